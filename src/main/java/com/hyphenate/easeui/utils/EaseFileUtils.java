/*
 * Resolves uris to files: an existence check, a file-path lookup and persisting read access to a
 * picked document, each handling file and content schemes separately.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class EaseFileUtils {

    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated as a plain file path.
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            return !TextUtils.isEmpty(path) && new File(path).exists();
        }
        if ("content".equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // For content uris, existence means the provider opens a stream; a missing item or
                // denied access throws and yields false.
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        // Other schemes, such as http, report false.
        return false;
    }

    /** The file path behind uri, or "" when it has none. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        if ("content".equals(scheme)) {
            Cursor cursor = null;
            try {
                // Asks the provider for the DATA column; a provider without it, or with no stored
                // path, ends in "".
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    return path == null ? "" : path;
                }
            } catch (RuntimeException ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return "";
    }

    /** Keeps read access to a picked document after the picking screen returns. */
    public static void saveUriPermission(Context context, Uri uri, Intent intent) {
        if (uri == null || !"content".equals(uri.getScheme())) {
            return;
        }
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (intent != null) {
            // The mask leaves just the read flag, since READ & (x | READ) equals READ for any
            // intent flags x.
            flags &= intent.getFlags() | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        }
        try {
            context.getContentResolver().takePersistableUriPermission(uri, flags);
        } catch (SecurityException ignored) {
        }
    }
}
