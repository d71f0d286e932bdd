package com.tellarix.requestlib;

import android.net.Uri;

/**
 * A file to upload: read from uri, sent under name.
 */
public class PostFileInfo {
    public Uri uri;
    public String name;
}
