// Stand-in for GSYVideoPlayer VideoAllCallBack: player event listener (the app only clears it).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
