/*
 * Shows a list of picture URLs full screen and lets the user replace or delete the one on screen.
 * initView reads the start index and URL list from the intent and puts a ClassifyFragment5 into
 * fl_home; that fragment calls getAdd or getdel with its current page. A replacement runs album
 * pick (request 1001), crop in ClipImageActivity14 (request 1020), a Glide load with JPEG
 * compression, a temp file and an upload through OnePrester. onGetUpdateSuccess then writes the
 * returned URL into image_urls and swaps in a fresh fragment, while a successful delete finishes
 * the activity.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity14;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.FileUtilsed;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class AddPicListActivity extends BaseActivity implements IMyPicsViewer {
    @BindView(R.id.fl_home)
    FrameLayout flHome;
    /**
     * Same list object the ClassifyFragment5 keeps, so set() calls here change what its pager
     * reads.
     */
    private List<String> image_urls;
    private int type, index;
    private FragmentTransaction transaction;
    private ClassifyFragment5 commentFragment;
    /**
     * Slot chosen in getAdd. savebitmap reads it for the URL being replaced, and
     * onGetUpdateSuccess reads it for where the new URL goes and which page to open.
     */
    private int index1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_list;
    }


    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        index = getIntent().getIntExtra("index", 0);
        image_urls = getIntent().getStringArrayListExtra("img_urls");
        transaction = getSupportFragmentManager().beginTransaction();
        commentFragment = new ClassifyFragment5(this, image_urls, index);
        transaction.add(R.id.fl_home, commentFragment);
        transaction.commit();//最后一步要提交
    }


    /**
     * Sends the uid and the URL at index. The loading view stays until onGetDelSuccess or onError
     * hides it.
     */
    public void getdel(int index) {
        showLoading();
        OnePrester.getInstance().getMyPicsDel(CmApplication.getInstance().getUid(), image_urls.get(index), this);
    }

    @Override
    public void onGetDelSuccess() {
        hideLoading();
        finish();
    }


    /**
     * Writes the first returned URL into the slot picked in getAdd, so o must hold at least one
     * element. A new fragment then replaces the one in the container and opens at index1.
     */
    @Override
    public void onGetUpdateSuccess(List<String> o) {
        hideLoading();
        transaction = getSupportFragmentManager().beginTransaction();
        image_urls.set(index1, o.get(0));
        commentFragment = new ClassifyFragment5(this, image_urls, index1);
        transaction.replace(R.id.fl_home, commentFragment);
        transaction.commit();//最后一步要提交

    }

    @Override
    public void onGetListSuccess(ArrayList<String> o) {
        hideLoading();

    }

    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }


    /**
     * Stores the slot before opening the album, because the pick comes back through
     * onActivityResult without it. Request code 1001 ties that result to this call.
     */
    public void getAdd(int index) {
        index1 = index;
        PhotoUtil.openAlbum(this, 1001, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two stages: 1001 is the album result, whose first path goes on to cropping, and 1020 is
        // the crop result, whose data URI is loaded and compressed.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> mSelected;
            List<String> paths = null;
            mSelected = Matisse.obtainResult(data);
            paths = Matisse.obtainPathResult(data);
            // Only the first selected path is used, and an empty or null selection does nothing.
            // Clearing fileList keeps earlier files out of the next upload.
            if (mSelected != null && mSelected.size() > 0) {
                fileList.clear();
                gotoClipActivity2(Uri.fromFile(new File(paths.get(0))));
            }
        } else if (requestCode == 1020 && resultCode == RESULT_OK) {
            final Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            bitmapFactory(uri);
        }
    }

    /**
     * Files for the next upload; on success savebitmap leaves exactly one entry in it.
     */
    private List<FileBean> fileList = new ArrayList<>();


    /**
     * Creates a unique JPEG temp file in the app's external pictures directory, named
     * JPEG_<yyyyMMdd_HHmmss>_ plus the random part createTempFile adds. Returns null when creation
     * throws.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Writes the bitmap to path as JPEG at quality 80. Only when compress reports success is the
     * file queued and uploaded along with the URL at index1; the presenter answers through
     * onGetUpdateSuccess or onError. An IOException is only printed.
     */
    public void savebitmap(Bitmap bitmap, String path) {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path))) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
                fileList.clear();
                bos.flush();

                FileBean fileBean = new FileBean();
                fileBean.setUrls(path);
                fileList.add(fileBean);
                getFragmentManager().popBackStack();

                showLoading();
                OnePrester.getInstance().getMyPic(CmApplication.getInstance().getUid(), fileList, image_urls.get(index1),this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the cropped image as a Bitmap through Glide, then shrinks its JPEG encoding to at most
     * 3000 KB before saving and uploading it.
     */
    public void bitmapFactory(Uri uri) {
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        //压缩图片
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            int options = 100;
                            // Size is counted in whole KB by integer division, so up to 3000 ×
                            // 1024 + 1023 bytes passes. The first pass encodes at 100 again, then
                            // at 90, 80 and so on. An image that needs two passes ends at quality
                            // 90, while options already reads 80.
                            while (baos.toByteArray().length / 1024 > 3000) { // 循环判断如果压缩后图片是否大于3000kb,大于继续压缩
                                baos.reset();// 重置baos即清空baos
                                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                                options -= 10;// 每次都减少10
                            }
                            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
                            // The decoded bitmap is encoded once more, at quality 80, by
                            // savebitmap.
                            Bitmap compressedBitmap = BitmapFactory.decodeStream(isBm);// 把ByteArrayInputStream数据生成图片

                            savebitmap(compressedBitmap, createImageFile().getPath());
                        }
                    }
                });

    }

    /**
     * Sends the picked image to ClipImageActivity14 with extra type 1, and its result returns
     * under request code 1020. A null uri is ignored.
     */
    public void gotoClipActivity2(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(AddPicListActivity.this, ClipImageActivity14.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, 1020);
    }


    /**
     * One page per URL, each a ClassifyFragment6 built from its position, URL and the list size.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {


        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ClassifyFragment6.getInstance(AddPicListActivity.this, position, image_urls.get(position), image_urls.size());
        }

        @Override
        public int getCount() {
            return image_urls.size();
        }
    }

    /**
     * Saves the image at file_url under /DCIM/Camera, named after the URL's file name. When that
     * name has no dot, including the empty name returned for an unusable URL, it uses <current
     * millis>.jpg instead. If FileUtilsed already finds the file there, only a media scan is
     * broadcast.
     */
    public void takeVideo(final String file_url) {
        String url = getFileExtensionFromUrls(file_url);
        if (!url.contains(".")) {
            url = System.currentTimeMillis() + ".jpg";
        }
        if (new FileUtilsed().isFileExist(url, "/DCIM/Camera/")) {
            String extStoreFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            File appDir = new File(extStoreFilePath, url);
            Uri uri = Uri.fromFile(appDir);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(uri);
            sendBroadcast(intent);
            ToastUtil.showCustomToast("图片已下载");

        } else {
            new downloadMP3Thread1(file_url, url).start();
            // This toast shows as soon as the thread starts, before the download has finished.
            ToastUtil.showCustomToast("下载完成");
        }
    }

    /**
     * Downloads off the main thread. When downloadFiles returns 0, it broadcasts a media scan for
     * the saved file so the gallery picks it up.
     */
    class downloadMP3Thread1 extends Thread {

        private String item, name;

        public downloadMP3Thread1(String file_url, String name) {
            this.item = file_url;
            this.name = name;

        }

        @Override
        public void run() {
            int num = new HttpDownloader().downloadFiles(item, "/DCIM/Camera/", name);
            if (num == 0) {
                String extStoreFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
                File appDir = new File(extStoreFilePath, name);
                Uri uri = Uri.fromFile(appDir);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                sendBroadcast(intent);

            }
        }
    }


    /**
     * Returns the last path segment, not only the extension, after dropping any #fragment and then
     * any ?query; a mark at index 0 is kept. For "a/b.jpg?x=1#top": cut at # gives "a/b.jpg?x=1",
     * cut at ? gives "a/b.jpg", and the segment is "b.jpg". Null, empty, or a name with characters
     * other than letters, digits, _ . - ( ) % gives "".
     */
    public static String getFileExtensionFromUrls(String url) {
        if (!TextUtils.isEmpty(url)) {
            int fragmentIndex = url.lastIndexOf('#');
            if (fragmentIndex > 0) {
                url = url.substring(0, fragmentIndex);
            }
            int queryIndex = url.lastIndexOf('?');
            if (queryIndex > 0) {
                url = url.substring(0, queryIndex);
            }
            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;
            if (!filename.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", filename)) {
                return filename;
            } else {
                return "";
            }
        }
        return "";
    }
}
