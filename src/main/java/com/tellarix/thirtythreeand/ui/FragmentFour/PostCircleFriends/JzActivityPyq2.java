/*
 * Plays a video from the intent through a local caching proxy and shows a watermark layout with an
 * avatar and card text. The right-hand button saves a watermarked copy. It sets an app-wide busy
 * flag, then takeVideo reuses or downloads the file into a per-day DCIM folder and reads its pixel
 * size into widthSp and heightSp. takeVideo1 then renders the watermark layout to a scaled PNG
 * through createWatermarkImage. FFmpeg overlays that PNG on the video and writes a new mp4, which
 * is announced to the media scanner. The busy flag is cleared and the loading dialog hidden when
 * the download fails or FFmpeg finishes or errors.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.common.LoadingDialogpyq;
import com.tellarix.thirtythreeand.utils.FileUtilsed;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.DownloadUtil;
import com.tellarix.thirtythreeand.widget.JZMediaExo;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.internal.entity.SelectionSpec;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

public class JzActivityPyq2 extends AppCompatActivity {
    private HttpProxyCacheServer httpProxyCacheServer;
    private MyJzvdStd videoPlayer;
    /**
     * captureVideoPath is the "VideoBean" extra. It is the player source, the download URL and
     * also the FFmpeg input, unchanged.
     */
    private String captureVideoPath, watermarkImage;//视频路径，
    /**
     * These hold the video width and height as strings from MediaMetadataRetriever.
     * createWatermarkImage parses them, so they must be set before it runs.
     */
    private String widthSp, heightSp;
    /**
     * widthpm and heightpm are the screen size in pixels. width and height come from the intent
     * and size the poster image.
     */
    private int widthpm, heightpm, width, height;
    private LinearLayout ll_watermark_info;
    private ImageView ivavatar;
    private TextView tv_addressert;
    private String card;
    private TextView tvRight;
    private TextView tv_left;
    public ImmersionBar mImmersionBar;
    private boolean isPlay;
    private LoadingDialogpyq loadingDialog;
    /**
     * Any message this handler receives dismisses the loading dialog and drops every other pending
     * message and callback.
     */
    Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            loadingDialog.dismiss();
            handler1.removeCallbacksAndMessages(null);
        }
    };


    private SelectionSpec mSpec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        // The capture mode is set on the shared SelectionSpec singleton before super.onCreate.
        mSpec.captureMode = CaptureMode.All;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz2);
        httpProxyCacheServer = new HttpProxyCacheServer(this);

        videoPlayer = (MyJzvdStd) findViewById(R.id.jz_video);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setStatusBar(android.R.color.transparent, false, false);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        widthpm = wm.getDefaultDisplay().getWidth();
        heightpm = wm.getDefaultDisplay().getHeight();

        // Missing card or avatar extras fall back to values saved in SpUtils.
        card = getIntent().getStringExtra("card");
        String avatar = getIntent().getStringExtra("avatar");
        if (avatar == null){
            avatar = SpUtils.getString("user_head","");
        }
        if(card==null){
            card = SpUtils.getString("card","");
        }
        captureVideoPath = getIntent().getStringExtra("VideoBean");
        String thumimg = getIntent().getStringExtra("thumimg");
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        ll_watermark_info = findViewById(R.id.ll_watermark_info);
        tv_addressert = findViewById(R.id.tv_addressert);
        ivavatar = findViewById(R.id.ivavatar);
        GlideUtils.setImageCircle(avatar, ivavatar);
        // The card text becomes part of the watermark, because the whole layout is drawn into the
        // bitmap later.
        tv_addressert.setText("" + card + "");
        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                int height = ll_watermark_info.getHeight();
                int width = ll_watermark_info.getWidth();

            }
        });
        // The poster keeps the video's aspect ratio at screen width; for example, 720×1280 on a
        // 1080 px screen gives 1080×1920. The width extra must be nonzero, or the integer division
        // throws.
        Glide.with(this).load(thumimg).skipMemoryCache(false).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(widthpm, height * widthpm / width)
                .into(videoPlayer.posterImageView);
        // Playback goes through the proxy URL, so HttpProxyCacheServer caches the stream locally.
        videoPlayer.setUp(httpProxyCacheServer.getProxyUrl(captureVideoPath), "", 0, JZMediaExo.class);
        videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyJzvdStd.setVideoImageDisplayType(0);
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        // SAVE_PROGRESS is a static flag, so this affects every Jzvd player in the process.
        Jzvd.SAVE_PROGRESS = false;
        videoPlayer.startVideo();

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app-wide flag allows one download and watermark job at a time. It is cleared
                // in the FFmpeg onFinish and onError, or when the download fails.
                if (CmApplication.getInstance().asonggsp) {
                    ToastUtil.showCustomToast("有视频正在下载中,请稍后操作");
                } else {
                    showLoading();//显示下载弹窗
                    CmApplication.getInstance().asonggsp = true;
                    tvRight.setVisibility(View.GONE);
                    takeVideo();
                }
            }
        });
    }

    public void takeVideo() {
        String fileExtensionFromUrls;
        // An unusable URL yields "", and a name without a dot is replaced with "<millis>.mp4".
        fileExtensionFromUrls = getFileExtensionFromUrls(captureVideoPath);
        //视频名称
        if (!fileExtensionFromUrls.contains(".")) {
            fileExtensionFromUrls = System.currentTimeMillis() + ".mp4";
        }
        //路径
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "mp4" + System.currentTimeMillis() / (1000 * 60 * 60 * 24);
        File file = new File(path);
        File appDir = new File(file, "");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A file with the same name already in today's folder is reused, which skips the download.
        boolean fileExist = new FileUtilsed().isFileExist(fileExtensionFromUrls, "/DCIM/" + "mp4" + System.currentTimeMillis() / (1000 * 60 * 60 * 24));
        if (fileExist) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "mp4" + System.currentTimeMillis() / (1000 * 60 * 60 * 24) + "/" + fileExtensionFromUrls);
            widthSp = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            heightSp = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            takeVideo1();

        } else {
            // A copy is needed because the anonymous listener can only capture effectively final
            // locals.
            String finalFileExtensionFromUrls = fileExtensionFromUrls;
            DownloadUtil.get().download(captureVideoPath, Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "mp4" + System.currentTimeMillis() / (1000 * 60 * 60 * 24), fileExtensionFromUrls, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "mp4" + System.currentTimeMillis() / (1000 * 60 * 60 * 24) + "/" + finalFileExtensionFromUrls);
                    widthSp = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    heightSp = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                    takeVideo1();
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed() {
                    // Clearing the flag lets the user start another job after a failed download.
                    CmApplication.getInstance().asonggsp = false;
                    hideLoading();
                }
            });

        }


    }

    public void takeVideo1() {
        // Both conditions are true only when the path is null, so the early return happens only
        // for null.
        if (captureVideoPath == null && TextUtils.isEmpty(captureVideoPath)) {
            return;
        }
        // The output name uses millisecond time, so repeated saves do not collide.
        String vidoename = "video_" + System.currentTimeMillis() + ".mp4";

        // This needs widthSp and heightSp already set, and the watermark layout already laid out
        // with a nonzero size.
        watermarkImage = createWatermarkImage();
        // The output goes into the same per-day folder, written here as a fixed absolute path.
        String vidoeaddress = "/storage/emulated/0/DCIM/" + "mp4" + System.currentTimeMillis() / (1000 * 60 * 60 * 24)+ "/" + vidoename;
        String commend[];
        // -y overwrites the output. The first input is the source video and the second is the
        // watermark PNG. scale=0.0:0.0 keeps the PNG at its own size, and overlay=10:10 places it
        // 10 px from the top-left corner. superfast favours encoding speed.
        commend = new String[]{"ffmpeg",
                "-y", "-i",
                captureVideoPath,
                "-i",
                watermarkImage,
                "-filter_complex",
                "[0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=10:10",
                "-preset", "superfast",
                vidoeaddress};
        // The command runs asynchronously, and completion is reported only through the subscriber
        // callbacks below.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commend)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {

                        File file = new File(vidoeaddress);
                        // The scan broadcast makes the new file show up in the gallery.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri photoUri = Uri.fromFile(file);
                        intent.setData(photoUri);
                        sendBroadcast(intent);
                        ToastUtil.showCustomToast( "视频已下载");

                        CmApplication.getInstance().asonggsp = false;
                        hideLoading();
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // Progress is only logged; the loading dialog shows no percentage.
                        System.out.println("qqqqqqqqqqqqqqq" + progress);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String message) {
                        CmApplication.getInstance().asonggsp = false;
                        hideLoading();
                    }

                });
    }


    /**
     * The watermark scale is a video dimension divided by the screen width, capped at 1.7. If the
     * video width exceeds the screen height, the video height is used; the other two branches both
     * use the video width. For example, a 720×1280 video on a 1080×1920 screen gives 720 / 1080 ≈
     * 0.67, and 1920×1080 on 1080×2340 gives 1.78, capped to 1.7.
     */
    private String createWatermarkImage() {
        float v;
        float scale;
        // parseInt throws if the metadata lacks a width or height, because the string is then not
        // a number.
        if (Integer.parseInt(widthSp) > heightpm) {
            v = Integer.parseInt(heightSp) * 1.0f;
            scale = v / widthpm;
        } else if (Integer.parseInt(heightSp) > heightpm) {
            v = Integer.parseInt(widthSp) * 1.0f;
            scale = v / widthpm;
        } else {
            v = Integer.parseInt(widthSp) * 1.0f;
            scale = v / widthpm;
        }

        if (scale > 1.7f) {
            scale = 1.7f;
        }
        Bitmap bitmap;
        // createBitmap throws on a zero width or height, so the layout must already be measured.
        bitmap = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // This renders the on-screen watermark layout (avatar and card text) into the bitmap.
        ll_watermark_info.draw(c);
        //缩放水印
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        // filter=true uses bilinear filtering so the scaled watermark is smoothed.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // PNG keeps the alpha channel, so transparent parts of the layout stay clear in the
        // overlay.
        String watermarkImage = saveImageToGallerys(resizeBmp, "watermark_dataTake.png");
        return watermarkImage;
    }

    public String saveImageToGallerys(Bitmap bmp, String names) {
        // Each call creates a new folder under DCIM/mp4 named by the current millis, so the fixed
        // file name never overwrites an earlier one.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "mp4/" + System.currentTimeMillis();
        File appDir = new File(path);
        File file = new File(appDir, "");
        if (!file.exists()) {
            file.mkdirs();
        }
        File appDir1 = new File(file, names);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir1);
                /*
                 *  compress()方法，它接收3个参数，
                 *  第一个参数：压缩的格式，有JPEG, PNG, 和WEBP三种格式可供选择，PNG是无损的，所以这里填100了；
                 *  第二个参数：图片压缩后输出到的流。fos是上面已创建的FileOutputStream对象；
                 *  第三个参数：压缩后的图片质量，0-100,0代表图片质量最差，100代表图片质量最好；
                 */
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            // Write errors are only printed; the path below is returned whether or not the file
            // was written.
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appDir1.getAbsolutePath();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // releaseAllVideos is static and stops every Jzvd player, not only this one.
            Jzvd.releaseAllVideos();
            //清除数据缓存
            JZUtils.clearSavedProgress(JzActivityPyq2.this, videoPlayer.jzDataSource.getCurrentUrl());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        isPlay = true;
        // This pauses the current Jzvd player while the activity is in the background.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * @param backgroundId 状态栏背景颜色
     * @param ColorFont    true字体用黑色，false字体用白色
     */
    public void setStatusBar(int backgroundId, boolean a, boolean ColorFont) {
        // The ImmersionBar instance is created once and reused on later calls.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.statusBarColor(backgroundId);
        } else {
            mImmersionBar.statusBarColor(backgroundId);
        }
        // a is passed to fitsSystemWindows, and keyboardEnable lets the layout adjust when the
        // keyboard opens.
        mImmersionBar.fitsSystemWindows(a).statusBarDarkFont(ColorFont).keyboardEnable(true).init();
    }

    /**
     * 获取链接的文件名（去链接、去参数，取文件名）
     *
     * @param fileUrls 链接
     * @return 文件名
     */
    public String getFileExtensionFromUrls(String fileUrls) {
        // This strips the fragment, then the query, then everything up to the last slash; for
        // example, ".../dir/a.mp4?x=1#t" becomes "a.mp4". A '#' or '?' at position 0 is not
        // stripped because the check is index > 0.
        if (!TextUtils.isEmpty(fileUrls)) {
            int index = fileUrls.lastIndexOf('#');
            if (index > 0) {
                fileUrls = fileUrls.substring(0, index);
            }
            //去参数
            index = fileUrls.lastIndexOf('?');
            if (index > 0) {
                fileUrls = fileUrls.substring(0, index);
            }
            //去文件名
            int start;
            start = fileUrls.lastIndexOf('/');
            if (start >= 0) {
                fileUrls = fileUrls.substring(start + 1);
            }
            if (!fileUrls.isEmpty()) {
                // Only ASCII letters, digits and _ . - ( ) % are allowed; any other character,
                // such as a space, makes the result "".
                if (Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", fileUrls)) {
                    return fileUrls;
                }
            }
        }
        return "";
    }
    /**
     * 显示下载loading框
     */

    public void showLoading() {
        // When offline, no dialog is shown, and any existing one is dismissed.
        if (!NetWorkUtil.isNetConnected(this)) {
            hideLoading();
        } else {
            // The previous dialog is dismissed first so that replacing the field does not leave it
            // on screen.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialogpyq(this);
            loadingDialog.show();
        }
    }

    /**
     * 隐藏loading框
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            // Pending handler messages are also dropped, so a queued message cannot later dismiss
            // a newer dialog.
            handler1.removeCallbacksAndMessages(null);
            loadingDialog.dismiss();
        }
    }
}
