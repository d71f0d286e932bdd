// Stand-in for yzq zxing ImageUtil: the file path behind a picked picture's Uri.
package com.yzq.zxinglibrary.decode;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public final class ImageUtil {
    private ImageUtil() {
    }

    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) return imageUri.getPath();
        if (DocumentsContract.isDocumentUri(context, imageUri)
                && "com.android.providers.media.documents".equals(imageUri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            return dataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
        }
        if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {
            return dataColumn(context, imageUri, null, null);
        }
        return imageUri.getPath();
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            // no such row or provider
        }
        return null;
    }
}
