/*
 * Wraps a Uri as an upload named by its last path segment, which is null when the Uri has no path.
 */
package com.tellarix.requestlib;

import android.content.Context;
import android.net.Uri;

public class PostFileUtils {

    public static PostFileInfo getPostFileByUri(Context context, Uri uri) {
        PostFileInfo info = new PostFileInfo();
        info.uri = uri;
        info.name = uri.getLastPathSegment();
        return info;
    }
}
