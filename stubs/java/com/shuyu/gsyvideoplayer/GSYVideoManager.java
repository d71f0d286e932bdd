// Stand-in for GSYVideoPlayer GSYVideoManager: tracks the player that is playing so it can be released.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sCurrent;

    /** Called by a player when it starts; the previous one is released. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (sCurrent != null && sCurrent != player) {
            sCurrent.release();
        }
        sCurrent = player;
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }
}
