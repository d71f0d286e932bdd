package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Blocking: call off the main thread. */
public class SaveImageToSDcardUtil {

    /**
     * Downloads the picture at url and writes it as a JPEG to dir/fileName on the external
     * storage. Never null: true when written.
     */
    public Boolean ToSDCard(String url, String dir, String fileName) {
        Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return Boolean.FALSE;
        }
        if (bitmap == null) {
            return Boolean.FALSE;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return Boolean.FALSE;
        }
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return Boolean.FALSE;
        }
    }
}
