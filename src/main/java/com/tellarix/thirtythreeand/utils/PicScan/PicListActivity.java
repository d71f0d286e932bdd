/*
 * Opens a picture viewer and saves pictures to the device gallery. initView reads the display
 * type, start index, account id and URL list from the launching Intent, then adds one
 * ClassifyFragment1 into fl_home. takeVideo turns a picture URL into a file name. It then either
 * asks the media scanner about an existing file in DCIM/Camera or writes the bitmap there through
 * saveImageToGallery. getFileExtensionFromUrls is a static helper that isolates the last path
 * segment of a URL.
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

public class PicListActivity extends BaseActivity {
    @BindView(R.id.fl_home)
    FrameLayout flHome;
    private List<String> image_urls;
    private int type;
    private int index;
    /**
     * initView always replaces this starting value with the Intent's account_id or, when that
     * extra is absent, with the stored "card" string.
     */
    private String account_id = CmApplication.getInstance().getUid();

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        index = getIntent().getIntExtra("index", 0);
        account_id = getIntent().getStringExtra("account_id");
        if (account_id == null) {
            account_id = SpUtils.getString("card", "");
        }
        // The list comes from the "img_urls" extra and is null when the Intent does not carry it.
        image_urls = getIntent().getStringArrayListExtra("img_urls");
        // 开启事务
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        ClassifyFragment1 classifyFragment = new ClassifyFragment1(this, image_urls, index, account_id);

        // 将要显示的片段Fragment动态加载到布局中
        transaction.add(R.id.fl_home, classifyFragment);

        // 提交当前的事务
        transaction.commit();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_list;
    }

    @Override
    public void onError(int code, String errorMsg) {

    }

    /**
     * 保存图片，已存在时只通知图库
     *
     * @param name
     * @param bitmap
     */
    public void takeVideo(String name, Bitmap bitmap) {
        // The URL's last segment becomes the file name. A name without a dot, including the empty
        // string returned for an unusable URL, is replaced by the current time in milliseconds
        // plus ".jpg".
        String filename = getFileExtensionFromUrls(name);
        if (!filename.contains("."))
            filename = System.currentTimeMillis() + ".jpg";
        // In this branch the bitmap argument is not used. The broadcast only asks the scanner to
        // index the file already there, and the toast says the picture is already downloaded.
        if (new FileUtilsed().isFileExist(filename, "/DCIM/Camera/")) {
            String fileRealPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            File file = new File(fileRealPath, filename);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            ToastUtil.showCustomToast("图片已下载");
        } else {
            saveImageToGallery(bitmap, filename);// 保存图片到用户相册
        }
    }

    private String saveBitmap(Bitmap bm, String picName) {
        String FILE_NAME = "/DCIM/Camera";
        String fileRealPath = Environment.getExternalStorageDirectory().getAbsolutePath() + FILE_NAME;
        // 生成一个指定路径的文件夹对象
        File tfile = new File(fileRealPath);
        // 如果文件夹不存在，则创建文件夹
        if (!tfile.exists()) {
            // 创建文件夹
            tfile.mkdirs();
        }
        String path = fileRealPath + File.separator + picName;
        File f = new File(path);
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        sendBroadcast(intent);
        ToastUtil.showCustomToast("下载完成");
        return path;
    }


    class downloadMP3Thread1 extends Thread {
        private String item, name;

        public downloadMP3Thread1(String item, String name) {
            this.item = item;
            this.name = name;
        }

        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            if (httpDownloader.downloadFiles(item, "/DCIM/Camera/", name) == 0) {
                String fileRealPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
                File file = new File(fileRealPath, name);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        }
    }

    /**
     * Writes JPEG at quality 100 and overwrites a file of the same name. Write errors are only
     * logged, and then no scan broadcast or toast follows.
     */
    public void saveImageToGallery(Bitmap bmp, String picName) {
        // 首先保存图片
        String fileRealPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        // appDir is the same directory as tfile. If mkdirs cannot create it, the FileOutputStream
        // below throws and the catch block returns.
        File tfile = new File(fileRealPath);
        File appDir = new File(tfile, "");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, picName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still closes the stream before this return takes effect.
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
        // 通知系统图库扫描新文件
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        ToastUtil.showCustomToast("下载完成");
    }

    /**
     * Strips a fragment after the last '#', then a query after the last '?', then keeps what
     * follows the last '/'. It returns that only if every character is a letter, digit,
     * underscore, dot, hyphen, parenthesis or percent sign, and otherwise, or for null or empty
     * input, returns "". Example: "img/2/pic.png?w=1#top" becomes "img/2/pic.png?w=1", then
     * "img/2/pic.png", then "pic.png", which passes.
     */
    public static String getFileExtensionFromUrls(String url) {
        if (!TextUtils.isEmpty(url)) {
            int mIndex = url.lastIndexOf('#');
            // The test is > 0, so a '#' at the very start is kept; the pattern later rejects it
            // and the result is "".
            if (mIndex > 0) {
                url = url.substring(0, mIndex);
            }
            mIndex = url.lastIndexOf('?');
            if (mIndex > 0) {
                url = url.substring(0, mIndex);
            }
            mIndex = url.lastIndexOf('/');
            // Here >= 0 is used, so a URL ending in '/' leaves an empty segment, which the isEmpty
            // check turns into "".
            if (mIndex >= 0) {
                url = url.substring(mIndex + 1);
            }
            if (!url.isEmpty()) {
                // A name with a space, such as "my pic.jpg", fails here, and takeVideo then falls
                // back to a timestamp name.
                if (Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", url)) {
                    return url;
                }
            }
        }
        return "";
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ClassifyFragment.getInstance(PicListActivity.this, position, image_urls.get(position), image_urls.size(), account_id);

        }

        @Override
        public int getCount() {
            return image_urls.size();
        }

    }
}
