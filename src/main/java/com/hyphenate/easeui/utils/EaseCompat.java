/*
 * Uri and file-name helpers: builds a shareable uri for a file, reads a uri's display name, and
 * tells video files apart by name suffix.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class EaseCompat {
    /**
     * Must equal the authority of the FileProvider declared in the app manifest for getUriForFile
     * to succeed.
     */
    public static final String FILE_PROVIDER = "com.tellarix.thirtythreeand.fileProvider";
    private static final String[] VIDEO_EXTS = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".webm", ".wmv", ".flv", ".m4v", ".mpeg", ".mpg", ".ts"};

    /** A content uri for file through the app's file provider, or a file uri when there is none. */
    public static Uri getUriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, FILE_PROVIDER, file);
        } catch (RuntimeException e) {
            // FileProvider throws when the file lies outside its configured paths, and a plain
            // file uri is returned instead.
            return Uri.fromFile(file);
        }
    }

    public static String getFileNameByUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (!TextUtils.isEmpty(name)) {
                        return name;
                    }
                }
            } catch (RuntimeException ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Fallback for non-content uris, a failed query or an empty name: the last path segment,
        // e.g. a path /sdcard/a/b.mp4 gives b.mp4 and a content uri with path /doc/42 gives 42.
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        return new File(path).getName();
    }

    public static boolean isVideoFile(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // Case-insensitive suffix match on the name only: Clip.MP4 is true, clip.mp4.txt is false.
        String lower = fileName.toLowerCase(Locale.ROOT);
        for (String ext : VIDEO_EXTS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
