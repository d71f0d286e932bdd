// Stand-in for GSYVideoPlayer OrientationUtils: holds the activity and player; there is no sensor to follow here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity mActivity;
    private StandardGSYVideoPlayer mPlayer;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mPlayer = player;
    }

    public void releaseListener() {
        mActivity = null;
        mPlayer = null;
    }
}
