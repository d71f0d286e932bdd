/*
 * Runs one call screen opened by EaseCallKit. onCreate reads the type and peer from the intent and
 * the channel from the kit's current call id, then registers itself with the kit so a hang-up from
 * the peer can close it. The RTC engine comes from EaseCallFloatWindow, and joining and leaving
 * are skipped when none is held. Closing the screen sends a hang-up to the peer and resets the kit
 * to idle, unless the call was minimised.
 */
package com.hyphenate.easecallkit.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.R;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.base.EaseCallFloatWindow;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.utils.EaseCallState;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import io.agora.rtc2.RtcEngine;

/**
 * One-to-one call screen: the peer's name and avatar, the call type and a hang-up button. The caller joins the
 * call's RTC channel at once; an incoming call rings with an answer button (hang-up refuses) and joins on the answer.
 */
public class EaseVideoCallActivity extends AppCompatActivity {
    protected EaseCallType callType = EaseCallType.SINGLE_VOICE_CALL;
    protected String username;
    protected TextView tvNick;
    protected TextView tvState;
    /**
     * Copied from the kit's call id at creation, so it stays set after the kit clears its own id.
     */
    private String channelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra(EaseCallKit.EXTRA_TYPE);
        if (type != null) {
            // valueOf throws on a name that is not an EaseCallType constant; the default voice
            // type is kept only when the extra is absent.
            callType = EaseCallType.valueOf(type);
        }
        username = getIntent().getStringExtra(EaseCallKit.EXTRA_USER);
        channelName = EaseCallKit.getInstance().getCallID();
        // Registering here lets the kit close this screen when the peer ends the call; a later
        // screen replaces this one in the kit.
        EaseCallKit.getInstance().setCallScreen(this);
        setContentView(R.layout.ease_call_activity);
        initView();
    }

    public void initView() {
        tvNick = findViewById(R.id.tv_call_nick);
        tvState = findViewById(R.id.tv_call_state);
        ImageView avatar = findViewById(R.id.iv_call_avatar);
        UserCacheInfo info = UserCacheManager.get(username);
        // Shows the cached nick, else the raw user name; the avatar is loaded only when one is
        // cached.
        tvNick.setText(info != null && info.getNickName() != null ? info.getNickName() : username);
        if (info != null && info.getAvatarUrl() != null) {
            GlideUtils.setImageCircle(info.getAvatarUrl(), avatar);
        }
        tvState.setText(callType == EaseCallType.SINGLE_VIDEO_CALL ? R.string.ease_call_video_calling : R.string.ease_call_voice_calling);
        findViewById(R.id.btn_call_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup();
            }
        });
        // Only an incoming call that still rings (CALL_ALERTING) waits for an answer; an outgoing
        // call joins the channel at once.
        if (EaseCallKit.getInstance().getCallState() != EaseCallState.CALL_ALERTING) {
            joinChannel();
            return;
        }
        // Saves the calling text so it can be restored once the invite text is replaced after the
        // answer.
        final CharSequence calling = tvState.getText();
        tvState.setText(callType == EaseCallType.SINGLE_VIDEO_CALL ? R.string.ease_call_invite_video : R.string.ease_call_invite_voice);
        final View answer = findViewById(R.id.btn_call_answer);
        answer.setVisibility(View.VISIBLE);
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the caller first, then hides the button so it cannot be pressed twice, and
                // joins the same channel the caller joined.
                EaseCallKit.getInstance().answerCall(username);
                answer.setVisibility(View.GONE);
                tvState.setText(calling);
                joinChannel();
            }
        });
    }

    private void joinChannel() {
        RtcEngine engine = EaseCallFloatWindow.getInstance().getRtcEngine();
        if (engine != null) {
            // Joins with no token and uid 0, which lets the engine assign the uid.
            engine.joinChannel(null, channelName, null, 0);
        }
    }

    /** Minimises the call: it keeps running while the user goes elsewhere. */
    public void showFloatWindow() {
        EaseCallFloatWindow.getInstance().show();
    }

    /** Leaves the channel and closes the screen; also when the peer ends the call. */
    public void hangup() {
        RtcEngine engine = EaseCallFloatWindow.getInstance().getRtcEngine();
        if (engine != null) {
            engine.leaveChannel();
            // The engine is destroyed after leaving, and dismiss drops the held reference, so a
            // later call needs a new engine set on EaseCallFloatWindow.
            RtcEngine.destroy();
        }
        EaseCallFloatWindow.getInstance().dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A minimised call may outlive this screen, so nothing is sent or reset then. Otherwise
        // endCall sends the hang-up only if the kit still lists this screen; when the peer ended
        // the call the kit has already cleared it, so no hang-up is echoed back.
        if (!EaseCallFloatWindow.getInstance().isShowing()) {
            EaseCallKit.getInstance().endCall(this, username, channelName);
            EaseCallKit.getInstance().setCallState(EaseCallState.CALL_IDLE);
            EaseCallKit.getInstance().setCallID(null);
        }
    }
}
