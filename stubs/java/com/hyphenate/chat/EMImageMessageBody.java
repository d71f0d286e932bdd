// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): an image message's content; the image is its own thumbnail.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {
    private int width;
    private int height;

    EMImageMessageBody(Uri localUri) {
        super(localUri);
        if (localUri.getScheme() == null || "file".equals(localUri.getScheme())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localUri.getPath(), options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Gives the full image's own path, where the SDK keeps a separate thumbnail file.
     */
    public String thumbnailLocalPath() {
        return localUri.getPath();
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    public String getThumbnailSecret() {
        return "";
    }
}
