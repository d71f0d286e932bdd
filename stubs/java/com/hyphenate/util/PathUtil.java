// Stands in for the Hyphenate IM SDK (com.hyphenate.util): the SDK's local folders for images and videos.
// The folders are returned as path strings (the callers pass them to new File(dir, name) or keep a String).
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public String getImagePath() {
        return dir("image");
    }

    public String getVideoPath() {
        return dir("video");
    }

    private String dir(String name) {
        Context context = EMClient.getInstance().getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(new File(base, "hyphenate"), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
