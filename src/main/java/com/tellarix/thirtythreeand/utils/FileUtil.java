/*
 * Turns folder paths and picked content Uris into usable local paths. getPath tries three sources
 * in order: the Uri's own path for file: or scheme-less Uris, the DATA column from the content
 * resolver, and then a byte copy into the app cache. Each later step runs only when the one before
 * gives nothing usable, and the two private helpers report their failures as null instead of
 * throwing.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** True when the folder exists or could be created. */
    public static boolean fileIsExist(String path) {
        File file = new File(path);
        // exists() comes first because mkdirs() returns false for a folder that is already there;
        // a plain file at path also counts as existing.
        return file.exists() || file.mkdirs();
    }

    /**
     * A local file path for a picked or cropped Uri: the path of a file: Uri, the media column of
     * a content: Uri, or else a copy of its content in the cache folder. Null when unreadable.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A null scheme means a bare path such as "/sdcard/a.jpg", which is returned as it is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = queryData(context, uri);
        // The column can be empty or name a file that is no longer on disk, so the file is checked
        // before its path is trusted.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A provider without the DATA column gives index -1, which yields null here.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            LogUtil.d("FileUtil.getPath query failed: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        // getLastPathSegment is decoded, so an encoded "a%2Fb" becomes "a/b" and would point into
        // a subfolder; the current time replaces such names.
        if (TextUtils.isEmpty(name) || name.contains("/")) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // The millisecond prefix keeps two picks with the same name apart, giving names like
        // "pick_<millis>_photo.jpg".
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
