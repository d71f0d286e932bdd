/*
 * Bubble for voice, location and file messages as two text lines, a name and a detail. onSetUpView
 * fills them by message type, and onBubbleClick plays a voice clip or hands a file to another app.
 * One MediaPlayer is shared by all rows of this class through a static field, so starting any clip
 * releases the one before it.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseFileUtils;

/**
 * File, voice and location messages, shown as a line of text; a tap opens the file or plays the voice.
 */
public class EaseChatRowFile extends EaseChatRow {
    /**
     * Static, so at most one clip plays at a time across all rows; null when nothing is loaded.
     */
    private static MediaPlayer player;
    private TextView nameView;
    private TextView detailView;

    public EaseChatRowFile(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.ease_row_file_content;
    }

    @Override
    protected void onFindViewById() {
        nameView = findViewById(R.id.tv_file_name);
        detailView = findViewById(R.id.tv_file_size);
    }

    @Override
    protected void onSetUpView() {
        switch (message.getType()) {
            case VOICE:
                nameView.setText(R.string.ease_voice_prefix);
                // Length followed by a double-quote mark, e.g. a length of 12 shows as 12".
                detailView.setText(((EMVoiceMessageBody) message.getBody()).getLength() + "\"");
                break;
            case LOCATION:
                EMLocationMessageBody location = (EMLocationMessageBody) message.getBody();
                nameView.setText(location.getBuildingName());
                detailView.setText(location.getAddress());
                break;
            case FILE:
                EMNormalFileMessageBody file = (EMNormalFileMessageBody) message.getBody();
                nameView.setText(file.getFileName());
                String path = EaseFileUtils.getFilePath(context, file.getLocalUri());
                // Size comes from the local file on disk; an empty path gives 0, which leaves the
                // detail line blank and shows only the name.
                long size = path.isEmpty() ? 0 : new java.io.File(path).length();
                detailView.setText(size > 0 ? android.text.format.Formatter.formatShortFileSize(context, size) : "");
                break;
            default:
                nameView.setText("");
                detailView.setText("");
                break;
        }
    }

    @Override
    protected void onBubbleClick() {
        if (message.getType() == EMMessage.Type.VOICE) {
            play(((EMVoiceMessageBody) message.getBody()).getLocalUri());
        } else if (message.getType() == EMMessage.Type.FILE) {
            Uri uri = ((EMNormalFileMessageBody) message.getBody()).getLocalUri();
            // Opens only files present locally, and only if some app handles ACTION_VIEW;
            // otherwise the tap does nothing. The read grant lets that app read the URI.
            if (EaseFileUtils.isFileExistByUri(context, uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Releases the previous player first, even when the new file is missing, so tapping a missing
     * clip still stops the current one. prepare() blocks the calling thread until the clip is
     * ready.
     */
    private void play(Uri uri) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (!EaseFileUtils.isFileExistByUri(context, uri)) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(context, uri);
            player.prepare();
            player.start();
        } catch (Exception e) {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
