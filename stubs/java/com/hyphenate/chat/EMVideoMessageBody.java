// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a video message's content (file, thumbnail, duration).
package com.hyphenate.chat;

import android.net.Uri;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final Uri localThumbUri;
    private final int duration;
    private String thumbnailUrl = "";

    EMVideoMessageBody(Uri localUri, Uri localThumbUri, int duration) {
        super(localUri);
        this.localThumbUri = localThumbUri;
        this.duration = duration;
    }

    public Uri getLocalThumbUri() {
        return localThumbUri;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getThumbnailSecret() {
        return "";
    }

    /** Length as given when the message was made. */
    public int getDuration() {
        return duration;
    }

    @Override
    void upload() {
        super.upload();
        thumbnailUrl = localThumbUri.toString();
    }
}
