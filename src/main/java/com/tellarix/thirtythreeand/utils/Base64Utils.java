/*
 * Converts between Bitmaps, Base64 text and plain strings using android.util.Base64 with DEFAULT
 * flags, so encoded output contains line breaks.
 */
package com.tellarix.thirtythreeand.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Utils {
    /**
     * Bitmap 转换成Base64编码 字符串
     */

    public static String bitmapToBase64(Bitmap bitmap) {

        // Stays null when bitmap is null or an IOException is thrown, and the caller sees that
        // null as the failure result.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 30 is lossy and drops any alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);/*此处压质量*/

                baos.flush();
                baos.close();

                // Reading after close still works, since closing a ByteArrayOutputStream has no
                // effect on its contents.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return result;

    }

    /**
     * base64编码字符串转换为Bitmap图片并返回图片
     */
    public static Bitmap base64ToBitmap(String base64Str){
        // Input that is not valid Base64 makes decode throw IllegalArgumentException, which is not
        // caught here, and decodeByteArray returns null for bytes that are not an image.
        byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        return bitmap;
    }
    /**
     * base64转换为String字符串
     */
    public static String base64ToString(String base64Str){
        byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
        // Bytes are turned into text with the platform default charset.
        return new String(decode);
    }
}
