package com.hyphenate.easecallkit;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;
import com.hyphenate.easecallkit.utils.EaseCallState;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Starts one-to-one calls and holds the call state. The call goes over the IM SDK: the invite is a text message
 * with the call type, the RTC channel name and the caller's ext; answering and ending are command messages naming
 * the channel.
 */
public class EaseCallKit {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_USER = "username";
    public static final String EXTRA_EXT = "ext";
    /** Attributes of the call messages. */
    public static final String MSG_CALL_TYPE = "callType";
    public static final String MSG_CHANNEL = "channelName";
    public static final String MSG_EXT = "ext";
    public static final String ACTION_ANSWER = "answer";
    /** Refusing, cancelling or hanging up: the call ends on both sides. */
    public static final String ACTION_HANGUP = "hangup";

    private static EaseCallKit instance;
    private final EaseCallKitConfig callKitConfig = new EaseCallKitConfig();
    private EaseCallState callState = EaseCallState.CALL_IDLE;
    /** The running call's id, also its RTC channel name. */
    private String callID;
    private Class<?> callActivity;
    private EaseVideoCallActivity callScreen;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                String channel = message.getStringAttribute(MSG_CHANNEL, null);
                String type = message.getStringAttribute(MSG_CALL_TYPE, null);
                if (channel != null && type != null && callState == EaseCallState.CALL_IDLE) {
                    incomingCall(message, EaseCallType.valueOf(type), channel);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (callID == null || !callID.equals(message.getStringAttribute(MSG_CHANNEL, null))) {
                    continue;
                }
                if (ACTION_ANSWER.equals(((EMCmdMessageBody) message.getBody()).action())) {
                    callState = EaseCallState.CALL_ANSWERED;
                } else {
                    callEnded();
                }
            }
        }
    };

    public static synchronized EaseCallKit getInstance() {
        if (instance == null) {
            instance = new EaseCallKit();
        }
        return instance;
    }

    /** Hears call invites and signals; an invite opens the call screen cls as an incoming call. */
    public void init(Class<?> cls) {
        callActivity = cls;
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public EaseCallKitConfig getCallKitConfig() {
        return callKitConfig;
    }

    public EaseCallState getCallState() {
        return callState;
    }

    public void setCallState(EaseCallState callState) {
        this.callState = callState;
    }

    public String getCallID() {
        return callID;
    }

    public void setCallID(String callID) {
        this.callID = callID;
    }

    /** Sends the invite to user and opens the call screen cls; ignored while another call runs. */
    public void startSingleCall(EaseCallType type, String user, Map<String, Object> ext, Class<?> cls) {
        if (callState != EaseCallState.CALL_IDLE || user == null) {
            return;
        }
        Context context = EMClient.getInstance().getContext();
        if (context == null) {
            return;
        }
        callState = EaseCallState.CALL_OUTGOING;
        callID = UUID.randomUUID().toString();
        JSONObject extras = ext == null ? new JSONObject() : new JSONObject(ext);
        EMMessage invite = EMMessage.createTxtSendMessage(context.getString(type == EaseCallType.SINGLE_VIDEO_CALL
                ? R.string.ease_call_invite_video : R.string.ease_call_invite_voice), user);
        invite.setAttribute(MSG_CALL_TYPE, type.name());
        invite.setAttribute(MSG_CHANNEL, callID);
        invite.setAttribute(MSG_EXT, extras);
        EMClient.getInstance().chatManager().sendMessage(invite);
        open(context, type, user, extras, cls);
    }

    private void incomingCall(EMMessage invite, EaseCallType type, String channel) {
        Context context = EMClient.getInstance().getContext();
        if (context == null || callActivity == null) {
            return;
        }
        JSONObject extras = new JSONObject();
        try {
            extras = invite.getJSONObjectAttribute(MSG_EXT);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // A knowledge call's callee is its payer: VideoCallActivity bills it per minute while this call runs.
        JSONObject knowledge = extras.optJSONObject("Knowledge");
        UserCacheManager.aBoolean = knowledge != null && knowledge.has("knowledgeOrder");
        callState = EaseCallState.CALL_ALERTING;
        callID = channel;
        open(context, type, invite.getFrom(), extras, callActivity);
    }

    private void open(Context context, EaseCallType type, String user, JSONObject ext, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type.name());
        intent.putExtra(EXTRA_USER, user);
        HashMap<String, String> extras = new HashMap<>();
        for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
            String key = keys.next();
            extras.put(key, String.valueOf(ext.opt(key)));
        }
        intent.putExtra(EXTRA_EXT, extras);
        context.startActivity(intent);
    }

    /** The screen running the call: it closes when the peer ends the call. */
    public void setCallScreen(EaseVideoCallActivity screen) {
        callScreen = screen;
    }

    /** The callee answers the ringing call: the caller hears it. */
    public void answerCall(String user) {
        callState = EaseCallState.CALL_ANSWERED;
        sendCmd(user, callID, ACTION_ANSWER);
    }

    /** The call screen closes: the peer hears the call end, unless it ended the call itself. */
    public void endCall(EaseVideoCallActivity screen, String user, String channel) {
        if (callScreen == screen) {
            callScreen = null;
            sendCmd(user, channel, ACTION_HANGUP);
        }
    }

    /** The peer refused, cancelled or hung up. */
    private void callEnded() {
        callState = EaseCallState.CALL_IDLE;
        callID = null;
        UserCacheManager.aBoolean = false;
        if (callScreen != null) {
            EaseVideoCallActivity screen = callScreen;
            callScreen = null;
            screen.hangup();
        }
    }

    private void sendCmd(String user, String channel, String action) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setTo(user);
        message.addBody(new EMCmdMessageBody(action));
        message.setAttribute(MSG_CHANNEL, channel);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
