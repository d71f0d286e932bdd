package com.hyphenate.easecallkit;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.utils.EaseCallState;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Starts one-to-one calls and holds the call state.
 */
public class EaseCallKit {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_USER = "username";
    public static final String EXTRA_EXT = "ext";

    private static EaseCallKit instance;
    private final EaseCallKitConfig callKitConfig = new EaseCallKitConfig();
    private EaseCallState callState = EaseCallState.CALL_IDLE;
    private String callID;

    public static synchronized EaseCallKit getInstance() {
        if (instance == null) {
            instance = new EaseCallKit();
        }
        return instance;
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

    /** Opens the call screen cls for user; ignored while another call runs. */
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
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type.name());
        intent.putExtra(EXTRA_USER, user);
        HashMap<String, String> extras = new HashMap<>();
        if (ext != null) {
            for (Map.Entry<String, Object> e : ext.entrySet()) {
                extras.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        intent.putExtra(EXTRA_EXT, extras);
        context.startActivity(intent);
    }
}
