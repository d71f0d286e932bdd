/*
 * Works without a screen: it looks up the message named by msgId, posts its video address on the
 * default EventBus when it is a video message, and finishes.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;
import com.hyphenate.easeui.utils.EaseFileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a video I sent (extra msgId) to the chat screen, which plays it without a watermark.
 */
public class EaseShowVideoActivitys extends EaseBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMMessage message = EMClient.getInstance().chatManager().getMessage(getIntent().getStringExtra("msgId"));
        if (message != null && message.getType() == EMMessage.Type.VIDEO) {
            EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
            // The local copy is used when its uri still resolves, otherwise the remote url.
            String video = EaseFileUtils.isFileExistByUri(this, body.getLocalUri()) ? body.getLocalUri().toString() : body.getRemoteUrl();
            EventBus.getDefault().post(new ResouresInfoEventsederatnew(video));
        }
        // Reached for missing or non-video messages too, in which case nothing is posted.
        finish();
    }

    /**
     * Event carrying only the chosen address, in num.
     */
    public static class ResouresInfoEventsederatnew {
        public String num;

        public ResouresInfoEventsederatnew(String num) {
            this.num = num;
        }
    }
}
