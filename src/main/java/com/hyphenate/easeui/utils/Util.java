/*
 * Wraps EaseFileUtils.getFilePath so that a null uri, or a uri with no file path, throws
 * URISyntaxException instead of returning an empty string.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.Uri;

import java.net.URISyntaxException;

public class Util {

    public static String getFilePath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            throw new URISyntaxException("null", "no uri");
        }
        String path = EaseFileUtils.getFilePath(context, uri);
        if (path.isEmpty()) {
            throw new URISyntaxException(uri.toString(), "no file path");
        }
        return path;
    }
}
