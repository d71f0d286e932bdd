// Stand-in for Agora RTC 4.x io.agora.rtc2.RtcEngine: no media or network here. The channels are kept in process, and the
// handler hears onUserJoined / onUserOffline when another user joins or leaves its channel. That other user is the other
// side of a call in the IM stand-in, whose app does not run in this process: it is in a channel from its call invite on
// (a message to the current user whose "channelName" attribute names the channel) or from its "answer" command, and it
// leaves on any other command naming the channel.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RtcEngine {
    private static final String CHANNEL_ATTRIBUTE = "channelName";
    /** Channel name to the IM users in it and their uids. */
    private static final Map<String, Map<String, Integer>> CHANNELS = new HashMap<>();
    private static RtcEngine sInstance;

    static {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    String channel = message.getStringAttribute(CHANNEL_ATTRIBUTE, null);
                    if (channel != null && "answer".equals(((EMCmdMessageBody) message.getBody()).action())) {
                        otherJoined(channel, message.getFrom());
                    } else if (channel != null) {
                        otherLeft(channel, message.getFrom());
                    }
                }
            }
        });
    }

    private final IRtcEngineEventHandler mHandler;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mChannel;
    private String mUser;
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
            if (sInstance.mChannel != null) {
                users(sInstance.mChannel).remove(sInstance.mUser);
            }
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

    /**
     * Joins at once as the current IM user (uid 0 gets a random id) and reports onJoinChannelSuccess, then
     * onUserJoined for each user already there, on the main thread.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        final String channel = channelName;
        final int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        mChannel = channel;
        mUser = EMClient.getInstance().getCurrentUser();
        mJoinedAt = SystemClock.elapsedRealtime();
        mMain.post(() -> {
            if (mHandler != null) {
                mHandler.onJoinChannelSuccess(channel, uid, 0);
            }
        });
        synchronized (RtcEngine.class) {
            Map<String, Integer> users = users(channel);
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                for (EMMessage message : conversation.getAllMessages()) {
                    if (message.direct() == EMMessage.Direct.RECEIVE && channel.equals(message.getStringAttribute(CHANNEL_ATTRIBUTE, null))) {
                        users.put(message.getFrom(), uidOf(message.getFrom()));
                    }
                }
            }
            for (int other : users.values()) {
                tell(other, true);
            }
            users.put(mUser, uid);
        }
        return 0;
    }

    /** The IM users in the channel (for the tests that play the other side). */
    public static synchronized Set<String> getChannelUsers(String channel) {
        return new HashSet<>(users(channel).keySet());
    }

    private static Map<String, Integer> users(String channel) {
        Map<String, Integer> users = CHANNELS.get(channel);
        if (users == null) {
            users = new HashMap<>();
            CHANNELS.put(channel, users);
        }
        return users;
    }

    private static int uidOf(String user) {
        return user.hashCode() & Integer.MAX_VALUE;
    }

    private static synchronized void otherJoined(String channel, String user) {
        if (users(channel).put(user, uidOf(user)) == null && sInstance != null && channel.equals(sInstance.mChannel)) {
            sInstance.tell(uidOf(user), true);
        }
    }

    private static synchronized void otherLeft(String channel, String user) {
        Integer uid = users(channel).remove(user);
        if (uid != null && sInstance != null && channel.equals(sInstance.mChannel)) {
            sInstance.tell(uid, false);
        }
    }

    /** Reports another user's joining or leaving (quit) on the main thread. */
    private void tell(final int uid, final boolean joined) {
        mMain.post(() -> {
            if (mHandler != null && joined) {
                mHandler.onUserJoined(uid, 0);
            } else if (mHandler != null) {
                mHandler.onUserOffline(uid, 0);
            }
        });
    }

    /** Leaves the joined channel, if any, and reports onLeaveChannel on the main thread. */
    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        synchronized (RtcEngine.class) {
            users(mChannel).remove(mUser);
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
