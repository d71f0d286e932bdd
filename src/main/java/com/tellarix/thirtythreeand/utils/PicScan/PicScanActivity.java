/*
 * Shows a list of image URLs, passed in the launching Intent, as pages of a ViewPager, with a page
 * counter in the title, left and right rotation of the current page, and a download action. The
 * integer "type" extra chooses the extra controls: local removal that posts an ImgeInfoEvent on
 * exit (1), server-side add and delete through OnePrester (2), a popup menu (0), or nothing (3).
 * For type 2, each server call shows loading, and its success callback reloads the list through
 * getDate. onGetListSuccess then refills image_urls and rebuilds the pager through initdate.
 * onPageSelected keeps the current page in curIndex, and most actions read image_urls at that
 * index.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.IMyPicsViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.FileUtilsed;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.UpLoadImage.ActivityAnimationUtils;
import com.tellarix.thirtythreeand.utils.UpLoadImage.DonwloadSaveImg;
import com.tellarix.thirtythreeand.utils.UpLoadImage.ImageUtil;
import com.tellarix.thirtythreeand.utils.UpLoadImage.ImgeInfoEvent;
import com.tellarix.thirtythreeand.utils.UpLoadImage.SaveImageToSDcardUtil;
import com.tellarix.thirtythreeand.widget.VIVPMenuPop1;
import com.nx.viewlibrary.RoundProgressBar.RoundProgressBar;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IMyPicsViewer so that OnePrester can report delete, upload, list and error results
 * back through the callback methods below.
 */
public class PicScanActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, IMyPicsViewer {
    private LinearLayout lay_return_pic_scan;
    private LinearLayout lay_rotate_right;
    private LinearLayout lay_rotate_left;
    private ViewPager vp_scan;
    private List<String> image_urls;
    /**
     * Reset to 90 on every page change and never changed otherwise, so each rotate click turns the
     * shown bitmap by exactly 90 degrees more than its current state.
     */
    private int rotateDegree = 90;
    /**
     * Shared by both rotate handlers; setRotate replaces any earlier rotation, so the matrix
     * itself never accumulates and the turn builds up in the bitmap instead.
     */
    private Matrix matrix = new Matrix();
    private ImageAdapter adapter;
    private TextView title;
    /**
     * Page to open on, taken from the "position" extra and reset to curIndex after a reload so the
     * rebuilt pager returns to the same index.
     */
    private int curPostion;
    private ImageView del;
    private RelativeLayout top;
    private LinearLayout back;
    private RelativeLayout rl_bootm;
    private TextView tv_add;
    private TextView tv_del;
    private int type;
    private String uid;
    private LinearLayout lay_download;
    public int progress = 0;
    /**
     * Starts true and is set false only inside the initdate loop, so with an empty list it stays
     * true and the rotate buttons do nothing.
     */
    public boolean isvisible = true;                // 记录显示隐藏状态的变量
    private RoundProgressBar roundProgressBar;      // 圆形进度条组件
    private LinearLayout mLlBottom;
    private String status = "1";//标示，供自己和别人看自己

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_scan;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        uid = CmApplication.getInstance().getUid();
        type = getIntent().getIntExtra("type", 0);
        image_urls = getIntent().getStringArrayListExtra("img_urls");
        LogUtil.e("Wang", "img_urls====" + image_urls);
        curPostion = getIntent().getIntExtra("position", 0);
        mLlBottom = findViewById(R.id.ll_bottom);
        // A missing "status" extra gives null, and "1".equals(null) is false, so the bottom bar is
        // hidden unless "1" is passed explicitly.
        status = (getIntent().getStringExtra("status"));
        if ("1".equals(status)) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.GONE);
        }
        roundProgressBar = findViewById(R.id.roundProgressBar);
        roundProgressBar.setTextColor(Color.WHITE);
        roundProgressBar.setCricleColor(Color.parseColor("#55000000"));                    //设置进度外层圆圈颜色
        roundProgressBar.setCricleProgressColor(Color.WHITE);                              //设置圆圈进度颜色
        roundProgressBar.setRoundWidth(15);                                              //设置进度条的宽度
        roundProgressBar.setTextSize(36);
        lay_return_pic_scan = findViewById(R.id.lay_return_pic_scan);
        lay_return_pic_scan.setOnClickListener(this);
        lay_rotate_right = findViewById(R.id.lay_rotate_right);
        lay_rotate_right.setOnClickListener(this);
        lay_rotate_left = findViewById(R.id.lay_rotate_left);
        lay_rotate_left.setOnClickListener(this);
        lay_download = findViewById(R.id.lay_download);
        lay_download.setOnClickListener(this);
        vp_scan = findViewById(R.id.vp_scan);
        top = (RelativeLayout) findViewById(R.id.rl_top);
        top.setVisibility(View.VISIBLE);
        back = (LinearLayout) findViewById(R.id.ll_back);
        title = findViewById(R.id.tv_title);
        rl_bootm = findViewById(R.id.rl_bootm);
        tv_add = findViewById(R.id.tv_add);
        tv_del = findViewById(R.id.tv_del);
        // Always starts at "1/N", even for a later start position; onPageSelected corrects the
        // text once the pager moves.
        title.setText("1/" + image_urls.size());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the adapter's list rather than image_urls so the receiver gets the list
                // after any removals made on this screen.
                if (type == 1) {
                    EventBus.getDefault().post(new ImgeInfoEvent(adapter.getImage_urls()));
                }
                finish();
            }
        });

        del = findViewById(R.id.iv_del);
        del.setVisibility(View.GONE);
        if (type == 1) {
            del.setVisibility(View.VISIBLE);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing the last remaining image clears the list, posts a null event
                    // instead of an empty list, and closes the screen.
                    if (image_urls.size() == 1) {
                        image_urls.clear();
                        EventBus.getDefault().post(new ImgeInfoEvent(null));
                        finish();
                    } else {
                        // The URL and the adapter's view at the same index are removed together so
                        // the two lists stay aligned. The title is reset and the pager jumps to
                        // page 0, so deleting page 2 of 3 shows "1/2" on the first image.
                        image_urls.remove(vp_scan.getCurrentItem());
                        title.setText("1/" + image_urls.size());
                        adapter.getData().remove(vp_scan.getCurrentItem());
                        //通知数据改变
                        adapter.notifyDataSetChanged();
                        vp_scan.setCurrentItem(0);
                    }
                }
            });
        } else if (type == 2) {
            rl_bootm.setVisibility(View.VISIBLE);
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != image_urls && image_urls.size() > 0) {
                        // Request code 1001 is the one handled in onActivityResult, which sends
                        // the picked files to the server.
                        PhotoUtil.openAlbum(PicScanActivity.this, 1001, 1);
                    }
                }
            });
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != image_urls && image_urls.size() > 0) {
                        showLoading();
                        // Deletes the URL at curIndex on the server; success arrives in
                        // onGetDelSuccess, which reloads the whole list.
                        OnePrester.getInstance().getMyPicsDel(uid, image_urls.get(curIndex), PicScanActivity.this);
                    }
                }
            });
        } else if (type == 0) {
            del.setVisibility(View.VISIBLE);
            del.setBackgroundResource(0);
            del.setImageResource(R.drawable.icon_more);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String image_url = image_urls.get(curIndex);
                    VIVPMenuPop1 dialog = new VIVPMenuPop1(PicScanActivity.this);
                    dialog.show();
                }
            });
        } else if (type == 3) {
            del.setVisibility(View.GONE);
        }
        initdate();
    }

    /**
     * Builds a new adapter on every call, so it serves both first display and the rebuild after a
     * server reload. Images are loaded by index into adapter.getData(), so that list must hold one
     * ImageView per URL in the same order. The offscreen limit of 9 keeps up to nine pages on each
     * side alive, so rotated bitmaps survive nearby swipes.
     */
    public void initdate() {
        adapter = new ImageAdapter(this, image_urls);
        vp_scan.setAdapter(adapter);
        vp_scan.setOnPageChangeListener(this);
        vp_scan.setCurrentItem(curPostion);
        vp_scan.setOffscreenPageLimit(9);
        for (int i = 0; i < image_urls.size(); i++) {
            GlideUtils.setImages(Uri.parse(image_urls.get(i)), (ImageView) adapter.getData().get(i));
            // Hidden on the first pass of the loop, which also unlocks rotation through isvisible.
            roundProgressBar.setVisibility(View.GONE);
            isvisible = false;
        }
        // The pager ends on the requested position; onPageSelected updates the title when it
        // differs from the first page.
        vp_scan.setCurrentItem(curPostion);
    }

    /**
     * Shows loading and requests the list again; the result comes back in onGetListSuccess, or in
     * onError on failure.
     */
    public void getDate() {
        showLoading();
        OnePrester.getInstance().getMyPicsList(uid, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    // uris is only checked for being non-empty; the file paths are what get
                    // uploaded.
                    List<Uri> uris = Matisse.obtainResult(data);
                    List<String> paths = Matisse.obtainPathResult(data);
                    if (uris != null && uris.size() > 0) {
                        // Cleared first so that only this pick is uploaded, not files left over
                        // from an earlier one.
                        fileList.clear();
                        for (int i = 0; i < paths.size(); i++) {
                            FileBean fileBean = new FileBean();
                            fileBean.setUrls(paths.get(i));
                            fileList.add(fileBean);
                        }
                        showLoading();
                        // Sends the picked files together with the current page's URL; success
                        // arrives in onGetUpdateSuccess, which triggers a reload.
                        OnePrester.getInstance().getMyPic(uid, fileList, image_urls.get(curIndex), PicScanActivity.this);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * ViewPaper切换回调方法
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Index of the page last reported by onPageSelected; the add, delete, menu and download
     * actions all read image_urls at this index.
     */
    private int curIndex = 0;

    /**
     * ViewPaper切换回调方法
     */
    @Override
    public void onPageSelected(int position) {
        // A new page starts from a fresh 90-degree step, whatever rotation was applied on the
        // previous page.
        rotateDegree = 90;
        int preIndex = curIndex;
        if (null != image_urls) {
            // The pager's index is zero-based, so the third of five pages shows "3/5".
            int index = vp_scan.getCurrentItem() + 1;
            String formatString = index + "/" + image_urls.size();
            title.setText(formatString);
        }
        curIndex = position;
    }

    /**
     * ViewPaper切换回调方法
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_rotate_right:
                // Rotation is ignored until initdate has requested the images.
                if (isvisible == false) {
                    matrix.setRotate(rotateDegree);
                    Drawable mDrawable = adapter.getData().get(vp_scan.getCurrentItem()).getDrawable();
                    if (mDrawable != null) {
                        Bitmap mBitmap = ImageUtil.drawableToBitmap(mDrawable);
                        // createBitmap with the matrix returns a rotated copy and swaps width and
                        // height for a 90-degree turn; a 400x300 image becomes 300x400. The true
                        // flag filters the pixels while they are transformed.
                        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                        adapter.getData().get(vp_scan.getCurrentItem()).setImageBitmap(mBitmap);
                    }
                }
                break;
            case R.id.lay_rotate_left:
                if (isvisible == false) {
                    // The negative angle turns the image the other way by the same step.
                    matrix.setRotate(-rotateDegree);
                    Drawable mDrawable = adapter.getData().get(vp_scan.getCurrentItem()).getDrawable();
                    if (mDrawable != null) {
                        Bitmap mBitmap = ImageUtil.drawableToBitmap(mDrawable);
                        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                        adapter.getData().get(vp_scan.getCurrentItem()).setImageBitmap(mBitmap);
                    }
                }
                break;
            case R.id.lay_return_pic_scan:
                ActivityAnimationUtils.finish(this);
                break;
            case R.id.ll_back:
                ActivityAnimationUtils.finish(this);
                break;
            case R.id.lay_download:
                // Downloads the image of the page recorded in curIndex; the saving is handled by
                // DonwloadSaveImg.
                String url = image_urls.get(curIndex);
                if (!url.contains("/uploads")) {
                    url = image_urls.get(curIndex);
                }
                DonwloadSaveImg.donwloadImg(this, url);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetDelSuccess() {
        hideLoading();
        // Reloads from the server instead of editing the local list, so the pager reflects what
        // the server now holds.
        getDate();
    }

    @Override
    public void onGetUpdateSuccess(List<String> list) {
        hideLoading();
        getDate();
    }

    @Override
    public void onGetListSuccess(ArrayList<String> list) {
        hideLoading();
        // Cleared in place and then refilled; an empty or null result leaves an empty list.
        image_urls.clear();
        if (list != null && list.size() > 0) {
            image_urls.addAll(list);
        }
        // After initdate rebuilds the adapter, the pager reopens at the old index, and ViewPager
        // clamps it if the new list is shorter. onPageSelected is then called directly to refresh
        // the title and curIndex.
        curPostion = curIndex;
        initdate();
        onPageSelected(vp_scan.getCurrentItem());
    }

    /**
     * 下载图片
     */
    private void getDownLoad() {
        // Saves the current image on a background thread into a "kh" folder under a name with a
        // random UUID, so repeated saves never overwrite each other. The result toast is shown
        // back on the main thread in onPostExecute.
        AsyncTask<String, Void, Object> task = new AsyncTask<String, Void, Object>() {

            // 执行后台耗时操作前的准备工作
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Object doInBackground(String... params) {
                SaveImageToSDcardUtil saveImageSD = new SaveImageToSDcardUtil();
                String randomUUID = UUID.randomUUID().toString();
                Boolean result = saveImageSD.ToSDCard(image_urls.get(curIndex).contains("/uploads") ? image_urls.get(curIndex) : image_urls.get(curIndex), "kh", "kh-" + randomUUID + ".jpg");
                return result;
            }

            // 后台执行之后，可以根据需要进行相应的操作，
            // 终于在这边进行了异步保存网络图片到本地功能
            @Override
            protected void onPostExecute(Object result) {
                Boolean resultOfsaveBitmapToSDCard = (Boolean) result;
                // The Boolean returned by ToSDCard is unboxed here to pick the success or failure
                // message.
                if (resultOfsaveBitmapToSDCard) {
                    Toast.makeText(getApplicationContext(), "已成功保存到本地文件", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "保存本地失敗", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(result);
            }

        };
        // 执行异步任务
        task.execute(image_urls.get(curIndex));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the ll_back listener: for type 1 it posts the current list, then it closes the
        // screen and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                EventBus.getDefault().post(new ImgeInfoEvent(adapter.getImage_urls()));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(int what, String Errmag) {
        // Shared failure path for every OnePrester request; it clears the loading state started by
        // the caller and shows the server's message.
        hideLoading();
        ToastUtil.showCustomToast(Errmag);
    }

    /**
     * Uses the file name taken from the current URL to check /DCIM/Camera/ first. If the file
     * exists, only a media scan is broadcast so the gallery lists it; otherwise a background
     * thread downloads it.
     */
    public void takeVideo() {
        //先判断有没有要下载的文件，先用文件名去里面找
        String videoName = getFileExtensionFromUrls(image_urls.get(curIndex));
        if (new FileUtilsed().isFileExist(videoName, "/DCIM/Camera/")) {
            String s = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            File file = new File(s, videoName);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            ToastUtil.showCustomToast("图片已下载");
        } else {
            downloadMP3Thread1 thread = new downloadMP3Thread1(image_urls.get(curIndex), videoName);
            thread.start();
            ToastUtil.showCustomToast("下载完成");
        }
    }

    /**
     * Runs the HTTP download off the main thread; a result of 0 from downloadFiles is treated as
     * success and triggers a media scan of the saved file.
     */
    class downloadMP3Thread1 extends Thread {
        private String item;
        private String name;

        public downloadMP3Thread1(String item, String name) {
            this.item = item;
            this.name = name;
        }

        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            int result1 = httpDownloader.downloadFiles(item, "/DCIM/Camera/", name);
            if (result1 == 0) {
                String s = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
                File file = new File(s, name);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        }
    }

    public static String getFileExtensionFromUrls(String url) {
        if (!TextUtils.isEmpty(url)) {
            int queryIndex = url.lastIndexOf('#');
            // The check is > 0, so a '#' or '?' at index 0 is not stripped, and the name then
            // fails the pattern.
            if (queryIndex > 0) {
                url = url.substring(0, queryIndex);
            }
            queryIndex = url.lastIndexOf('?');
            if (queryIndex > 0) {
                url = url.substring(0, queryIndex);
            }
            queryIndex = url.lastIndexOf('/');
            if (queryIndex >= 0) {
                url = url.substring(queryIndex + 1);
            }
            if (!url.isEmpty()) {
                if (Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", url)) {
                    return url;
                }
            }
        }
        return "";
    }
}
