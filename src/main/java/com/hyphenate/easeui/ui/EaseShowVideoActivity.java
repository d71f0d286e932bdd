package com.hyphenate.easeui.ui;

import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;
import com.hyphenate.easeui.utils.EaseFileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a received video (extra msgId) to the chat screen, which plays it with the sender's ID as a watermark.
 */
public class EaseShowVideoActivity extends EaseBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMMessage message = EMClient.getInstance().chatManager().getMessage(getIntent().getStringExtra("msgId"));
        if (message != null && message.getType() == EMMessage.Type.VIDEO) {
            EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
            String remote = body.getRemoteUrl();
            String video = EaseFileUtils.isFileExistByUri(this, body.getLocalUri()) ? body.getLocalUri().toString() : remote;
            EventBus.getDefault().post(new ResouresInfoEventsederat(remote, video, message.getFrom()));
        }
        finish();
    }

    /** num: the video to play; content: its address; card: the sender's user id. */
    public static class ResouresInfoEventsederat {
        public String num;
        public String card;
        private final Object content;

        public ResouresInfoEventsederat(Object content, String num, String card) {
            this.content = content;
            this.num = num;
            this.card = card;
        }

        public Object getContent() {
            return content;
        }
    }
}
