/*
 * Shows a set of image URLs by adding a ClassifyFragment2 to the fl_home container, built from the
 * intent extras read in initView. It also offers helpers that put images into the external
 * DCIM/Camera folder. takeVideo derives a file name from a URL with getFileExtensionFromUrls, then
 * either rescans an existing file or writes the given bitmap through saveImageToGallery. Once a
 * file is written, the save paths broadcast ACTION_MEDIA_SCANNER_SCAN_FILE so the media store
 * indexes it.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.FileUtilsed;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

public class PicListActivitypl extends BaseActivity {

    @BindView(R.id.fl_home)
    FrameLayout flHome;
    private int type;
    private List<String> image_urls;
    /**
     * initView replaces this value with the "account_id" extra, or with the stored "card" string
     * when that extra is absent, and passes it on to the fragments.
     */
    private String account_id=CmApplication.getInstance().getUid();
    /**
     * Start position from the "index" extra (default 0), handed to ClassifyFragment2.
     */
    private int index;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_list;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        index = getIntent().getIntExtra("index", 0);
        account_id=getIntent().getStringExtra("account_id");
        // getStringExtra returns null when the extra is absent, so the saved "card" value is used
        // instead, with "" as its default.
        if(account_id==null){
            account_id=SpUtils.getString("card","");
        }
        image_urls = getIntent().getStringArrayListExtra("img_urls");
        // The fragment gets this activity, the URL list, the start index and the account. commit
        // schedules the add on the main thread rather than running it at once.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ClassifyFragment2 fragment = new ClassifyFragment2(PicListActivitypl.this, image_urls,index,account_id);
        ft.add(R.id.fl_home, fragment);
        ft.commit();
    }

    @Override
    public void onError(int code, String msg) {

    }


    public void takeVideo(String url, final Bitmap failAction) {
        FileUtilsed utils = new FileUtilsed();
        String finalName;
        String name = getFileExtensionFromUrls(url);
        if (name.contains(".")) {
            finalName = name;
        } else {
            finalName = System.currentTimeMillis() + ".jpg";
        }
        String dpath = "/DCIM/Camera/";
        if (utils.isFileExist(finalName, dpath)) {
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            File fromFile = new File(sdPath, finalName);
            Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(fromFile);
            intent2.setData(uri);
            sendBroadcast(intent2);
            ToastUtil.showCustomToast("图片已下载");
        } else {
            saveImageToGallery(failAction, finalName);
        }
    }

    /**
     * Downloads a URL into /DCIM/Camera/ under the given name with HttpDownloader. Only when
     * downloadFiles returns 0 does it ask the media scanner to index the file, using the enclosing
     * activity's sendBroadcast.
     */
    class downloadMP3Thread1 extends Thread {
        public downloadMP3Thread1(String Url, String finalName) {
            this.item = Url;
            this.name = finalName;
        }

        private String item;
        private String name;

        @Override
        public void run() {
            String path = "/DCIM/Camera/";
            int result = (new HttpDownloader()).downloadFiles(item, path, name);
            if (result == 0) {
                String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
                File fromFile = new File(sdPath, name);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(fromFile);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        }


    }

    /**
     * Writes the bitmap as PNG to DCIM/Camera/name, creating the folder first if needed; PNG is
     * lossless, so the 100 has no effect. It then broadcasts a scan, shows a toast and returns the
     * full file path.
     */
    private String saveBitmap(Bitmap bitmap, String name) {
        File file;
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        file = new File(sdPath);
        if (!file.exists()) {
            file.mkdirs();
        }


        sdPath = sdPath + File.separator + name;
        File CameraPicture = new File(sdPath);
        try {
            // createNewFile leaves an existing file in place; the stream opened below truncates it
            // either way.
            CameraPicture.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(CameraPicture);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(CameraPicture);
        intent.setData(uri);
        sendBroadcast(intent);
        ToastUtil.showCustomToast("下载完成");
        return sdPath;
    }

    /**
     * Writes the bitmap as JPEG at quality 100, replacing any file of that name. Write errors are
     * only printed, and then neither the scan broadcast nor the toast runs.
     */
    public void saveImageToGallery(Bitmap bitmap, String name) {
        File file;
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        file = new File(sdPath);

        File appDir = new File(file, "");


        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file2 = new File(appDir, name);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file2);
            // 写入到sdcard
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 通知图库更新文件
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file2.getPath())));
        sendBroadcast(intent);
        ToastUtil.showCustomToast("下载完成");
    }

    public static String getFileExtensionFromUrls(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Remove fragment and query
            int end = url.lastIndexOf('#');
            // Only a positive index cuts, so a '#' or '?' at position 0 stays in the string.
            if (end > 0) {
                url = url.substring(0, end);
            }
            end = url.lastIndexOf('?');
            if (end > 0) {
                url = url.substring(0, end);
            }
            // Find the last slash
            int lastSlashIndex = url.lastIndexOf('/');

            if (lastSlashIndex >= 0) {

                url = url.substring(lastSlashIndex + 1);
            }

            if (!url.isEmpty()) {
                if (Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", url)) {
                    return url;
                }
            }
        }
        return "";
    }

    /**
     * Pager adapter with one page per entry in image_urls. Each page is a ClassifyFragment3 built
     * with its position, its URL, the total count and account_id.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ClassifyFragment3.getInstance(PicListActivitypl.this, position, image_urls.get(position), image_urls.size(),account_id);
        }

        @Override
        public int getCount() {
            return image_urls.size();
        }
    }

}
