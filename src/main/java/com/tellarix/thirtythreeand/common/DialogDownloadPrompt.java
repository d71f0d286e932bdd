/*
 * Bottom-anchored dialog that saves the image at a given URL into an "images" folder under the
 * app's external downloads directory and into the system gallery. onCreate sizes and dims the
 * window, creates the RxPermissions helper and wires the two text views. Tapping the save view
 * calls requestPermission, which runs newThread once permission is granted. newThread downloads
 * and decodes the image on a worker thread, writes a JPEG, inserts it into MediaStore and
 * broadcasts a media scan. It then posts a toast through runOnUiThread and cancels the dialog. The
 * activity passed in serves as the permission host and as the context for storage, the content
 * resolver, broadcasts and UI posts.
 */
package com.tellarix.thirtythreeand.common;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DialogDownloadPrompt extends Dialog {

    /**
     * Source address read on the worker thread; it is handed to java.net.URL, so a malformed value
     * throws MalformedURLException, an IOException, and ends in the failure toast branch.
     */
    private String imageUrl;

    /**
     * Kept as an AppCompatActivity because RxPermissions is built from it and runOnUiThread is
     * needed to move toasts off the worker thread.
     */
    private AppCompatActivity mContext;
    /**
     * Created in onCreate, which runs when the dialog is first shown, so requestPermission must
     * not be called before show().
     */
    private RxPermissions mRxPermissions;

    public DialogDownloadPrompt(AppCompatActivity context, String url) {
        super(context, R.style.dialog);
        imageUrl = url;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_download_prompt);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height at bottom gravity; the 0.72 dim amount only takes effect
        // because FLAG_DIM_BEHIND is added after the attributes are set.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.dimAmount = 0.72f;
        window.setAttributes(wl);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        mRxPermissions = new RxPermissions(mContext);

        TextView view = (TextView) this.findViewById(R.id.tv_save_pic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 权限
                 */
                requestPermission();
            }
        });
        TextView camera = (TextView) this.findViewById(R.id.tv_cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    /**
     * Requests both storage permissions in one call; RxPermissions emits a single Boolean that is
     * true only when every requested permission is granted, so a partial grant starts no download
     * and shows no toast.
     */
    public void requestPermission() {
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    newThread();
                }
            }
        });
    }

    /**
     * The download and save run off the main thread because openConnection().getInputStream()
     * blocks on network I/O, which Android does not allow on the UI thread.
     */
    private void newThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imageUrl);
                    //得到输入流
                    InputStream inputStream = url.openConnection().getInputStream();
                    // decodeStream returns null for data it cannot decode rather than throwing, so
                    // undecodable content reaches the failure toast in the else branch.
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // 首先保存图片
                    File appDir = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "images");
                    // Nothing is written unless FileUtil reports the images folder as present
                    // and the image decodes. Otherwise the failure toast is shown.
                    boolean appDirExist = FileUtil.fileIsExist(appDir.getAbsolutePath());
                    if (appDirExist && bitmap != null) {
                        // The file name is the current time in milliseconds, so a reading of 1234
                        // gives 1234.jpg; two saves in the same millisecond would target the same
                        // file.
                        File file = new File(appDir.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
                        FileOutputStream fos = new FileOutputStream(file);

                        // JPEG at quality 60. The gallery insert, scan broadcast, toast and close
                        // of the dialog only happen when compress reports success. A failed
                        // compress shows no toast.
                        boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                        fos.close();
                        if (compressed) {
                            // The written JPEG is decoded again from disk so that MediaStore
                            // receives the compressed image; insertImage stores another copy in
                            // the gallery, titled with the file's name.
                            Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bm, file.getName(), null);
                            //通知媒体扫描该文件
                            Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            i.setData(Uri.fromFile(file));
                            mContext.sendBroadcast(i);
                            //在主线程提示
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToastApplication("\u4fdd\u5b58\u6210\u529f");
                                }
                            });
                            cancel();
                        }
                    } else {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastApplication("\u4fdd\u5b58\u5931\u8d25");
                            }
                        });
                    }
                } catch (IOException e) {
                    // Network or file errors are logged and the failure toast is shown.
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToastApplication("\u4fdd\u5b58\u5931\u8d25");
                        }
                    });
                }
            }
        }).start();
    }

}
