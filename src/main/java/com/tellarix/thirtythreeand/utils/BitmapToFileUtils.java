/*
 * Writes a Bitmap as a quality-100 JPEG into a sub-folder named "33" of the public
 * external-storage directory the caller names, and returns the file's absolute path. It returns
 * null when external storage is not mounted, when the folder cannot be created or when writing
 * throws an IOException.
 */
package com.tellarix.thirtythreeand.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapToFileUtils {


    // 独立类或工具类方法（可直接调用）
    public static String saveBitmapToFile(Bitmap bitmap, String directoryType, String fileName) {
        // 检查外部存储是否可写
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        // 使用传入的目录类型（如 Environment.DIRECTORY_PICTURES）
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(directoryType),
                "33" // 自定义子目录名称
        );

        // 创建目录（如果不存在）
        if (!storageDir.exists()) {
            // mkdirs also creates missing parent folders, and a false result means the folder
            // could not be made, so the method gives up.
            if (!storageDir.mkdirs()) {
                return null;
            }
        }

        // 生成默认文件名（如果未指定）
        if (fileName == null || fileName.isEmpty()) {
            // The default name is the second-resolution timestamp followed directly by a random
            // number from 0 to 9999 with no padding, so "IMG_", the timestamp, then 42 and ".jpg"
            // is a possible result.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date());
            int randomNum = (int) (Math.random() * 10000);
            fileName = "IMG_" + timeStamp + randomNum + ".jpg";
        }

        // An existing file with the same name is overwritten.
        File imageFile = new File(storageDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            // The data is always JPEG, even when a caller-supplied fileName has another extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return imageFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
