/*
 * Full-screen video player. onCreate reads a video source from the "VideoBean" extra and an int
 * "type" (default 0), hides window decorations, and init sets up the player and starts playback at
 * once. Lifecycle callbacks pause, resume and release the GSYVideoManager and the orientation
 * helper, and onStart reapplies immersive UI flags each time the activity becomes visible. The
 * file also holds a URL-to-filename helper, an attachment download that registers a status
 * callback on an EMMessage, and a thread that downloads a file into DCIM/Camera and then asks the
 * media scanner to index it.
 */
package com.hyphenate.easeui.av;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.hyphenate.easeui.widget.StandardGSYVideoPlayers;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.internal.entity.SelectionSpec;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.regex.Pattern;

public class JzActivity extends AppCompatActivity {

    private String captureVideoPath;
    StandardGSYVideoPlayers videoPlayer;
    private int type;
    private OrientationUtils orientationUtils;
    TextView tvLeft;
    TextView tvRight;
    private SelectionSpec mSpec;
    public ImmersionBar mImmersionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The capture mode on the object from SelectionSpec.getInstance is set to All before
        // super.onCreate runs.
        mSpec = SelectionSpec.getInstance();
        mSpec.captureMode = CaptureMode.All;
        super.onCreate(savedInstanceState);
        //全屏设置，隐藏窗口所有装饰
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_jz);
        captureVideoPath = getIntent().getStringExtra("VideoBean");
        type = getIntent().getIntExtra("type", 0);
        setStatusBar(android.R.color.transparent, false, true);

        init();
    }


    /**
     * Creates the ImmersionBar once and reuses it. init() applies the chained settings, so they
     * must come before it.
     */
    public void setStatusBar(int color, boolean fitWindow, boolean changFont) {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.statusBarColor(color);
        } else {
            mImmersionBar.statusBarColor(color);
        }
        mImmersionBar
                .fitsSystemWindows(fitWindow)
                .statusBarDarkFont(changFont)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart reapplies the flags each time the activity comes back into view. On
        // KITKAT and later, IMMERSIVE_STICKY lets a swipe show the bars briefly; older versions
        // only get SYSTEM_UI_FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    /**
     * 初始化界面布局
     */
    private void init() {
        Intent intent = getIntent();
        videoPlayer = findViewById(R.id.video_player);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.GONE);
        //后退
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String source1 = captureVideoPath;//获取资源地址

        // The source is the raw "VideoBean" string, so a missing extra reaches setUp as null; the
        // title is empty.
        videoPlayer.setUp(source1, true, "");
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);


        // Playback starts as soon as the layout is set up, without waiting for a tap.
        videoPlayer.startPlayLogic();

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }





    public static String getFileExtensionFromUrls(String url) {

        if (!TextUtils.isEmpty(url)) {

            int fragment = url.lastIndexOf('#');

            if (fragment > 0) {
                url = url.substring(0, fragment);
            }
            int query = url.lastIndexOf('?');

            if (query > 0) {

                url = url.substring(0, query);
            }
            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;
            if (!filename.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", filename)) {

                return filename;
            }
        }
        return "";
    }
    /**
     * 下载文件
     */
    private void downloadVideo(EMMessage message) {
        // The callback is registered before downloadAttachment starts, so its events reach it;
        // progress values are logged under the tag "ease".
        message.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
                JzActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });

            }

            @Override
            public void onProgress(final int p, String status) {
                Log.d("ease", "video progress:" + p);
                JzActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });

            }

            @Override
            public void onError(int code, String error) {
            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(message);

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the player so playback follows the activity's
        // visibility.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by GSYVideoManager. The null check covers a destroy that
        // happens before init assigned orientationUtils.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the player's callbacks first keeps them from reaching this activity while it
        // finishes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
    public void initView() {
    }
    /**
     * An inner, non-static class, so run() can call the enclosing activity's sendBroadcast and
     * runOnUiThread.
     */
    class downloadMP3Thread1 extends Thread {
        private String item;
        private String name;

        public downloadMP3Thread1(String item, String name) {
            this.item = item;
            this.name = name;
        }

        //重写线程类的run方法
        public void run() {
            // Only result 0 is treated as success. Result 1 and any other value end the thread
            // with no message.
            int a = new HttpDownloader().downloadFiles(item, "/DCIM/Camera/", name);
            switch (a) {
                case 0:
                    String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();

                    String path = sdCard + "/DCIM/Camera";
                    // The target path is rebuilt here from external storage plus /DCIM/Camera, and
                    // is expected to match the folder given to downloadFiles.
                    File saveFile = new File(path, name);// 保存的确切位置
                    //保存图片后发送广播通知更新数据库
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(saveFile);
                    intent.setData(uri);
                    // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file
                    // so it shows up in the gallery.
                    sendBroadcast(intent);
                    // A Toast needs a Looper, so it is shown on the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(JzActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;

                case 1:
                    break;
            }
        }
    }


}
