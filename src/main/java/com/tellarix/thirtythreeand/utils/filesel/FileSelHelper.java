package com.tellarix.thirtythreeand.utils.filesel;

import android.content.Context;
import android.net.Uri;

import com.tellarix.thirtythreeand.utils.FileUtil;

import java.io.File;

public class FileSelHelper {

    /** The local file behind a chosen Uri, or null when it has none. */
    public static File getSelFileByUri(Context context, Uri uri) {
        String path = FileUtil.getPath(context, uri);
        return path == null ? null : new File(path);
    }
}
