// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): content that is a file. Here the local file's
// uri counts as the uploaded one: sending sets the remote url to it, and download has nothing to fetch.
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    final Uri localUri;
    String remoteUrl = "";

    EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return "";
    }

    public String getFileName() {
        String name = localUri.getLastPathSegment();
        return name == null ? "" : name;
    }

    void upload() {
        remoteUrl = localUri.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + localUri;
    }
}
