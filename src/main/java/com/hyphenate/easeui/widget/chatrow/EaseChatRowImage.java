/*
 * Bubble for image and video messages, and for any other type a file body shown as a picture.
 * onSetUpView picks the local copy when it exists, else the remote URL, and loads it with Glide;
 * videos also show their duration. onBubbleClick opens a viewer activity for images and videos,
 * passing the conversation and message ids.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.EaseShowVideoActivity;
import com.hyphenate.easeui.ui.EaseShowVideoActivitys;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseFileUtils;

/**
 * Image, GIF (sent as a file with a "gif" attribute) and video messages.
 */
public class EaseChatRowImage extends EaseChatRow {
    private ImageView imageView;
    private TextView durationView;

    public EaseChatRowImage(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.ease_row_image_content;
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.image);
        durationView = findViewById(R.id.tv_duration);
    }

    @Override
    protected void onSetUpView() {
        Object source;
        // Reset on each bind because rows are reused; only the video branch turns it back on.
        durationView.setVisibility(GONE);
        if (message.getType() == EMMessage.Type.IMAGE) {
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            source = pick(body.getLocalUri(), body.getRemoteUrl());
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
            // Videos show their thumbnail, not the video file itself.
            source = pick(body.getLocalThumbUri(), body.getThumbnailUrl());
            durationView.setVisibility(VISIBLE);
            durationView.setText(EaseDateUtils.toTime(body.getDuration()));
        } else {
            // Every type other than image and video is cast to a normal file body, as GIFs are
            // sent.
            EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
            source = pick(body.getLocalUri(), body.getRemoteUrl());
        }
        Glide.with(context).load(source).placeholder(R.drawable.ease_default_image).into(imageView);
    }

    /**
     * Prefers the local URI when its file exists, e.g. for a message sent from this device;
     * otherwise returns the remote URL.
     */
    private Object pick(Uri local, String remote) {
        if (EaseFileUtils.isFileExistByUri(context, local)) {
            return local;
        }
        return remote;
    }

    @Override
    protected void onBubbleClick() {
        Intent intent;
        if (message.getType() == EMMessage.Type.IMAGE) {
            intent = new Intent(context, EaseShowBigImageActivity.class);
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            // Own videos and received videos open different activities.
            intent = new Intent(context, isSender ? EaseShowVideoActivitys.class : EaseShowVideoActivity.class);
        } else {
            // File-body rows, such as GIFs, have no tap action here.
            return;
        }
        intent.putExtra("conversationId", message.conversationId());
        intent.putExtra("msgId", message.getMsgId());
        context.startActivity(intent);
    }
}
