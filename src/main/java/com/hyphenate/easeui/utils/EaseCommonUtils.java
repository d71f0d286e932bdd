/*
 * Message helpers for lists: a storage-mounted check and a one-line digest chosen by message type.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;

public class EaseCommonUtils {

    public static boolean isSdcardExist() {
        // Only a read-write mount counts; a read-only mount reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The one-line summary of a message shown in conversation lists. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                // A text message with an em_expression_id attribute shows the dynamic-expression
                // label instead of its body.
                if (message.getStringAttribute("em_expression_id", null) != null) {
                    return context.getString(R.string.ease_dynamic_expression);
                }
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return context.getString(R.string.ease_picture);
            case VOICE:
                return context.getString(R.string.ease_voice_prefix);
            case VIDEO:
                return context.getString(R.string.ease_video);
            case LOCATION:
                return context.getString(R.string.ease_location_prefix);
            case FILE:
                // A file message whose ext has a "gif" key is summarised as a picture.
                return context.getString(message.ext().containsKey("gif") ? R.string.ease_picture : R.string.ease_file);
            default:
                // Any other type gives an empty string, as a null message does.
                return "";
        }
    }
}
