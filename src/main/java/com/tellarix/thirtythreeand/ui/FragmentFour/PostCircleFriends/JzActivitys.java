/*
 * Plays a video and saves a marked copy of it on request. onCreate fills the avatar and card
 * views, falling back to the stored user values, and starts playback. takeVideo picks the source:
 * an existing local path, an earlier download in today's folder, or a fresh download. It then
 * hands that source to watermark, which draws the info view to a PNG and runs ffmpeg to overlay
 * it. A busy flag on CmApplication is set when a save starts and is cleared by every failure or
 * ending callback.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.hyphenate.easeui.av.JzActivity;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.DownloadUtil;
import com.tellarix.thirtythreeand.widget.JZMediaExo;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.VIVPMenuPop;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plays a video (extras VideoBean, card, avatar). The right button opens VIVPMenuPop, whose save
 * item calls takeVideo: the video is downloaded to DCIM/mp4 plus the day number and saved again with the
 * avatar and ID card drawn at 10,10.
 */
public class JzActivitys extends AppCompatActivity {
    protected MyJzvdStd videoPlayer;
    protected TextView tvRight;
    /**
     * This is the on-screen view whose current drawing becomes the watermark, so it must be laid
     * out with a non-zero size when a save starts.
     */
    private LinearLayout ll_watermark_info;
    /** What is played. */
    protected String captureVideoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz2);
        videoPlayer = findViewById(R.id.jz_video);
        tvRight = findViewById(R.id.tv_right);
        ll_watermark_info = findViewById(R.id.ll_watermark_info);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        String card = getIntent().getStringExtra("card");
        String avatar = getIntent().getStringExtra("avatar");
        // Extras take priority; without them the stored user values are shown, and because the
        // mark is drawn from these views, it carries the same values.
        GlideUtils.setImageCircle(avatar != null ? avatar : SpUtils.getString("user_head", ""),
                findViewById(R.id.ivavatar));
        ((TextView) findViewById(R.id.tv_addressert)).setText(card != null ? card : SpUtils.getString("card", ""));
        captureVideoPath = getIntent().getStringExtra("VideoBean");
        tvRight.setOnClickListener(v -> new VIVPMenuPop(this).show());
        videoPlayer.setUp(captureVideoPath, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        // This is a static switch on Jzvd, so it turns off saved resume positions for every player
        // in the process, not only this one.
        Jzvd.SAVE_PROGRESS = false;
        videoPlayer.startVideo();
    }

    /** Where the saved copy is downloaded from. */
    protected String getDownloadUrl() {
        return captureVideoPath;
    }

    /** One save at a time (CmApplication.asonggsp). */
    public void takeVideo() {
        String url = getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The flag lives on the application object, so a save still running from another instance
        // of this screen also blocks this one.
        if (CmApplication.getInstance().asonggsp) {
            ToastUtil.showCustomToast("有视频正在下载中,请稍后操作");
            return;
        }
        // The flag is set before the branches below, so every way out of a save must clear it, or
        // later saves keep being refused.
        CmApplication.getInstance().asonggsp = true;
        if (new File(url).exists()) {
            watermark(url);
            return;
        }
        // This counts days since the epoch: 1,700,000,000,000 ms / 86,400,000 gives 19675, so the
        // folder is .../DCIM/mp419675, a folder directly in DCIM. A new UTC day means a new folder
        // and a fresh download.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/mp4"
                + System.currentTimeMillis() / (1000 * 60 * 60 * 24);
        String name = JzActivity.getFileExtensionFromUrls(url);
        // A name with no extension is replaced by a timestamp name, which never matches an earlier
        // file, so the cache check below can only hit for names taken from the URL.
        if (!name.contains(".")) {
            name = System.currentTimeMillis() + ".mp4";
        }
        File local = new File(dir, name);
        if (local.exists()) {
            watermark(local.getAbsolutePath());
            return;
        }
        DownloadUtil.get().download(url, dir, name, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The flag stays set here; watermark or its ffmpeg callbacks clear it.
                watermark(file.getAbsolutePath());
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                CmApplication.getInstance().asonggsp = false;
                ToastUtil.showCustomToast("下载失败");
            }
        });
    }

    private void watermark(String video) {
        // This width sizes the mark; extractMetadata may return null, and parseInt then throws
        // NumberFormatException.
        int videoWidth = getResources().getDisplayMetrics().widthPixels;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(video);
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        } catch (RuntimeException e) {
            // no metadata: the mark keeps its screen size
        }
        File dir = new File(video).getParentFile();
        String mark = createWatermarkImage(videoWidth, dir);
        String output = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        if (mark == null) {
            CmApplication.getInstance().asonggsp = false;
            return;
        }
        // The video keeps its size and the PNG, already scaled in Java, is placed 10 pixels in
        // from the top and left. -y overwrites an existing output, and superfast trades file size
        // for encoding speed.
        String[] command = {"ffmpeg", "-y", "-i", video, "-i", mark, "-filter_complex",
                "[0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=10:10",
                "-preset", "superfast", output};
        // The command runs asynchronously; finish, cancel and error each clear the flag, and only
        // finish shows a message to the user.
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Asks the media scanner to index the new file so that gallery apps can list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(output))));
                ToastUtil.showCustomToast("视频已下载");
                CmApplication.getInstance().asonggsp = false;
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                CmApplication.getInstance().asonggsp = false;
            }

            @Override
            public void onError(String message) {
                CmApplication.getInstance().asonggsp = false;
            }
        });
    }

    /** The avatar and card view as a PNG, scaled by video width / screen width (at most 1.7). */
    private String createWatermarkImage(int videoWidth, File dir) {
        // A zero width or height means the view is not laid out or has no size; returning null
        // makes watermark stop and clear the flag.
        if (ll_watermark_info.getWidth() == 0 || ll_watermark_info.getHeight() == 0) {
            return null;
        }
        // Worked example on a 720-pixel-wide screen: a 1080-wide video gives 1.5, a 1920-wide one
        // gives 2.67, capped to 1.7, and a 480-wide one gives 0.67, so the mark shrinks on small
        // videos.
        float scale = Math.min(videoWidth * 1f / getResources().getDisplayMetrics().widthPixels, 1.7f);
        // ARGB_8888 keeps transparency, and PNG stores it, so only what the view draws covers the
        // video.
        Bitmap bitmap = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        ll_watermark_info.draw(new Canvas(bitmap));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(dir, "watermark_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on both paths; a write failure returns null, so
        // ffmpeg never runs.
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players, then the media engine if one was created.
        Jzvd.releaseAllVideos();
        if (videoPlayer.mediaInterface != null) {
            videoPlayer.mediaInterface.release();
        }
    }
}
