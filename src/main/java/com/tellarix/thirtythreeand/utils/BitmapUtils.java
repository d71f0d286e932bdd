/*
 * Loads images as down-sampled Bitmaps, either from content or file URIs or from plain file paths.
 * Loading from a URI first decodes only the bounds, picks a sample size from the shorter side
 * against a limit of 600 by default, decodes again from a fresh stream and then rotates the result
 * to match the EXIF orientation. For that rotation it resolves a file path through MediaStore or,
 * from Android N on, reads EXIF through a file descriptor. Loading from a path samples the same
 * way but does not rotate. When the loaders catch an exception they print it and return null.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    public static Bitmap readBitmapFromFileDescriptor(ContentResolver mContentResolver, Uri fileUri) {
        return readBitmapFromFileDescriptor(mContentResolver, fileUri, 600, 600);
    }

    /**
     * A URI with no scheme or with the file scheme yields its path, and a content URI is looked up
     * through the MediaStore DATA column. Any other scheme, an empty cursor or a missing column
     * gives null.
     */
    public static String getFilePath(ContentResolver mContentResolver, Uri muri) {
        String filePath = null;
        if (muri == null) return filePath;
        String scheme = muri.getScheme();
        if (scheme == null)
            filePath = muri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = muri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The query can return null, hence the check, and the cursor is closed whether or not
            // a row was found.
            Cursor cursor = mContentResolver.query(muri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Rotates bitmap clockwise by 90, 180 or 270 degrees as its EXIF orientation says. Other
     * orientation values, flips included, and EXIF that cannot be read return the bitmap
     * unchanged.
     */
    public static Bitmap correctionOrientation(ContentResolver mContentResolver, Uri muri, Bitmap bitmap) {
        String filePath = getFilePath(mContentResolver, muri);
        ExifInterface exif = null;
        if (filePath != null) {
            try {
                exif = new ExifInterface(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                ParcelFileDescriptor parcelFileDescriptor = mContentResolver.openFileDescriptor(muri, "r");
                try {
                    exif = new ExifInterface(parcelFileDescriptor.getFileDescriptor());
                } finally {
                    // Closed in finally so the descriptor is released even when ExifInterface
                    // throws.
                    parcelFileDescriptor.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (exif != null) {
            int result = 0;
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = 270;
                    break;
            }
            if (result != 0){
                Matrix matrix = new Matrix();
                matrix.postRotate(result);
                // For 90 and 270 degrees the new bitmap has width and height swapped, and the true
                // flag filters the result while rotating.
                Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (bm != null) return bm;
            }
        }
        return bitmap;
    }

    /**
     * Decodes in two passes: with inJustDecodeBounds set, the first pass only fills outWidth and
     * outHeight and returns null. That pass consumes the stream, so a second stream is opened for
     * the real decode.
     */
    public static Bitmap readBitmapFromFileDescriptor(ContentResolver mContentResolver, Uri muri, int maxWidth, int maxHeight) {
        try {
            InputStream is = mContentResolver.openInputStream(muri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            //得到图片的大小
            Bitmap picture = BitmapFactory.decodeStream(is, null, options);
            //先调整大小，然后调整图像原有的旋转角度。
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
            is.close();
            is = mContentResolver.openInputStream(muri);
            picture = BitmapFactory.decodeStream(is, null, options);
            if (is != null)
                is.close();
            // The rotation runs after down-sampling, so it works on the smaller bitmap.
            picture = correctionOrientation(mContentResolver, muri, picture);
            return picture;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap readBitmapFromFileDescriptor(String filePath) {
        return readBitmapFromFileDescriptor(filePath, 600, 600);
    }

    /**
     * Both passes read through the same FileInputStream's descriptor, and no EXIF rotation is
     * applied to the result.
     */
    public static Bitmap readBitmapFromFileDescriptor(String filePath, int maxWidth, int maxHeight) {
        try {
            FileInputStream fis = new FileInputStream(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
            fis.close();
            return bitmap;
        } catch(Exception ex) {
            // Any exception, a missing file included, ends in a null result.
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Scale follows the shorter side of the decoded bounds. A 4000 x 3000 image with 600 limits
     * gives round(3000/600)=5, which decodes as 4.
     */
    private static int sampleSize(BitmapFactory.Options bounds, int maxWidth, int maxHeight) {
        float width = bounds.outWidth;
        float height = bounds.outHeight;
        int scale = 1;
        // If both sides fit, scale stays 1. A wide but short image can round to 0: 1000 x 200
        // against 600 gives round(200/600) = 0, which BitmapFactory treats as 1, so the image
        // decodes at full size.
        if (height > maxHeight || width > maxWidth) {
            // A square image takes the else branch and is scaled by its width.
            if (width > height){
                scale = Math.round(height / (float)maxHeight);
            } else {
                scale = Math.round(width / (float)maxWidth);
            }
        }
        return scale;
    }
}
