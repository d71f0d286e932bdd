/*
 * Downloads a picture by URL on a new thread and writes it under the Pictures folder of external
 * storage through SaveImageToSDcardUtil. It then asks the media scanner to index the file and
 * shows one toast for success or another for failure.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.io.File;

/** Saves a shown picture into the gallery folder in the background and tells the user. */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, final String url) {
        // The application context outlives the caller, so the background thread never holds on to
        // an activity.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = System.currentTimeMillis() + ".jpg";
                String dir = Environment.DIRECTORY_PICTURES;
                if (new SaveImageToSDcardUtil().ToSDCard(url, dir, name)) {
                    // Rebuilds the same path that ToSDCard wrote to, so the scan broadcast points
                    // at the saved file.
                    File file = new File(new File(Environment.getExternalStorageDirectory(), dir), name);
                    app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtil.showCustomToast("图片已保存到相册");
                } else {
                    ToastUtil.showCustomToast("图片保存失败");
                }
            }
        }).start();
    }
}
