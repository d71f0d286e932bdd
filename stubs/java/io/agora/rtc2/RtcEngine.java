// Stand-in for Agora RTC 4.x io.agora.rtc2.RtcEngine: no media or network here; joining a channel succeeds and no remote user ever joins, so the handler hears only its own join and leave.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Random;

public class RtcEngine {
    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mHandler;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mChannel;
    private long mJoinedAt;
    private int mChannelProfile;
    private int mClientRole;
    private boolean mAudioEnabled = true;
    private boolean mVideoEnabled;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /** Returns the one engine of the process, made on first call. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mMain.removeCallbacksAndMessages(null);
            sInstance.mChannel = null;
        }
        sInstance = null;
    }

    public int setChannelProfile(int profile) {
        mChannelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        mClientRole = role;
        return 0;
    }

    public int disableAudio() {
        mAudioEnabled = false;
        return 0;
    }

    public int disableVideo() {
        mVideoEnabled = false;
        return 0;
    }

    /** Joins at once (uid 0 gets a random id) and reports onJoinChannelSuccess on the main thread. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        final String channel = channelName;
        final int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        mChannel = channel;
        mJoinedAt = SystemClock.elapsedRealtime();
        mMain.post(() -> {
            if (mHandler != null) {
                mHandler.onJoinChannelSuccess(channel, uid, 0);
            }
        });
        return 0;
    }

    /** Leaves the joined channel, if any, and reports onLeaveChannel on the main thread. */
    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        mChannel = null;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mMain.post(() -> {
            if (mHandler != null) {
                mHandler.onLeaveChannel(stats);
            }
        });
        return 0;
    }
}
