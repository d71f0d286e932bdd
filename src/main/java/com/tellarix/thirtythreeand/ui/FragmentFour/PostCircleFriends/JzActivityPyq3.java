/*
 * Plays a video from a path passed in the launching Intent, with no caching proxy and no poster
 * image. onCreate first builds the views and the transparent status bar, then reads the screen
 * size from the WindowManager and the video's width and height from the Intent, and then starts
 * playback. The right text view is hidden, so the only action is the left one, which finishes the
 * activity. onPause pauses the player, and onDestroy releases all Jzvd players and then the
 * player's own media interface. handler1 restarts playback when any message arrives.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.JZMediaExo;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.internal.entity.SelectionSpec;

public class JzActivityPyq3 extends AppCompatActivity {
    private MyJzvdStd videoPlayer;
    private TextView tvRight;
    private TextView tv_left;
    private String watermarkImage;
    private int widthpm;
    private int heightpm;
    private SelectionSpec mSpec;
    public ImmersionBar mImmersionBar;
    private String captureVideoPath;
    private int width;
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        mSpec.captureMode=CaptureMode.All;  // photos or videos or mix
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz2);
        initView();
        // getDefaultDisplay returns the display size in pixels, which is stored in widthpm and
        // heightpm.
        WindowManager systemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        widthpm = systemService.getDefaultDisplay().getWidth();
        heightpm = systemService.getDefaultDisplay().getHeight();
        captureVideoPath=getIntent().getStringExtra("VideoBean");
        // If the "width" or "height" extra is missing, getIntExtra returns the default of 0.
        width=getIntent().getIntExtra("width",0);
        height=getIntent().getIntExtra("height",0);
        // The path goes straight to setUp with no proxy, so the video is read directly and not
        // cached.
        videoPlayer.setUp(captureVideoPath
                ,  ""
                , 0
                , JZMediaExo.class);

        videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setVideoImageDisplayType(0);
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        // This static flag turns off saved progress for all Jzvd players, so playback starts from
        // the beginning.
        Jzvd.SAVE_PROGRESS = false;
        videoPlayer.startVideo();
    }

    private void initView() {
        videoPlayer=(MyJzvdStd)findViewById(R.id.jz_video);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        // The right action is hidden here before the click handler is set on the left one.
        tvRight.setVisibility(View.GONE);
        setStatusBar(android.R.color.transparent, false, false);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer!=null){
            // Releases all players first, then releases this player's media interface only if one
            // is still present.
            Jzvd.releaseAllVideos();
        if (videoPlayer.mediaInterface!=null) {
            videoPlayer.mediaInterface.release();
        }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the active Jzvd player while the activity is in the background.
        Jzvd.goOnPlayOnPause();

    }

    /**
     * 设置状态栏颜色
     *
     * @param fitSystemWindow 是否预留出statusbar的位置
     */
    public void setStatusBar(int color, boolean fitSystemWindow, boolean flag) {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.statusBarColor(color);
        } else {
            mImmersionBar.statusBarColor(color);
        }
        // Because fitsSystemWindows is false, the content is drawn under the transparent status
        // bar.
        mImmersionBar
                .fitsSystemWindows(fitSystemWindow)
                .statusBarDarkFont(flag)    //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(true)
                .init();
    }
    /**
     * Any message starts the video again and clears the remaining queued messages; the Handler
     * binds to the looper of the thread that builds the activity.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            videoPlayer.startVideo();
            handler1.removeCallbacksAndMessages(null);
        }
    };

}
