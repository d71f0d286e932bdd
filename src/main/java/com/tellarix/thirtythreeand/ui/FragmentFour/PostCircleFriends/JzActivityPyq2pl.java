/*
 * Plays one video in its own screen. It takes the video path and a poster image URL from the
 * launching Intent, loads the poster with Glide, and streams the video through a local
 * HttpProxyCacheServer so that the data is cached while it plays. The proxy is created in onCreate
 * before setUp asks it for a URL, and it is shut down in onDestroy after all players are released.
 * During view setup the status bar is made transparent, and the left text view closes the screen.
 * A loading dialog can be shown or hidden, and handler1 dismisses it when any message arrives.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.common.LoadingDialogpyq;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.widget.JZMediaExo;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.internal.entity.SelectionSpec;

public class JzActivityPyq2pl extends AppCompatActivity {
    private MyJzvdStd videoPlayer;

    private TextView tvRight;
    private TextView tv_left;
    private String watermarkImage;
    private int widthpm;
    private int heightpm;
    private SelectionSpec mSpec;
    private LoadingDialogpyq loadingDialog;
    private boolean isPlay;
    private HttpProxyCacheServer httpProxyCacheServer;
    private ImageView ivavatar;
    private TextView tv_addressert;
    private LinearLayout ll_watermark_info;
    private String card;
    public ImmersionBar mImmersionBar;
    private String captureVideoPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The spec comes from getInstance, so setting the capture mode to CaptureMode.All changes
        // that returned instance, not a local copy.
        mSpec = SelectionSpec.getInstance();
        mSpec.captureMode=CaptureMode.All;  // photos or videos or mix
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz2pl);

        // This must run before setUp below, because setUp is given a URL from getProxyUrl on this
        // server.
        httpProxyCacheServer=new HttpProxyCacheServer(this);
        initView();
        // The "VideoBean" extra holds the video path or URL as a string, and "thumimg" holds the
        // poster image location.
        captureVideoPath=getIntent().getStringExtra("VideoBean");
        String thumimg = getIntent().getStringExtra("thumimg");

        // The poster goes into the player's poster view before playback starts, so it shows while
        // the first frames load.
        Glide.with(this).load(thumimg).skipMemoryCache(false).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(videoPlayer.posterImageView);
        // The player is given the proxied URL, an empty title and screen mode 0, and uses
        // JZMediaExo as its media engine class.
        videoPlayer.setUp(httpProxyCacheServer.getProxyUrl(captureVideoPath)
                ,  ""
                , 0
                , JZMediaExo.class);

        videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setVideoImageDisplayType(0);
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        // This is a static flag, so turning off saved progress applies to every Jzvd player, not
        // only this one.
        Jzvd.SAVE_PROGRESS = false;
        videoPlayer.startVideo();
    }

    private void initView() {
        videoPlayer=(MyJzvdStd)findViewById(R.id.jz_video);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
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

        // All players are released before their saved progress is cleared, and the progress is
        // keyed by the current URL, which here is the proxied URL.
        if (videoPlayer!=null){
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this,videoPlayer.jzDataSource.getCurrentUrl());
        }
        if (httpProxyCacheServer!=null){
            // The local proxy server is stopped last, after the player that read from it has been
            // released.
            httpProxyCacheServer.shutdown();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPlay=true;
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
        // bar, and keyboardEnable(true) lets the layout adjust when the soft keyboard opens.
        mImmersionBar
                .fitsSystemWindows(fitSystemWindow)
                .statusBarDarkFont(flag)    //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(true)
                .init();
    }
    public void showLoading() {
        // With no network, this only hides any dialog that is already open and returns without
        // showing a new one.
        if (!NetWorkUtil.isNetConnected(this)) {
            hideLoading();
            return;
        }
        // The previous dialog is dismissed before a new one is made, so only one loading dialog is
        // on screen at a time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialogpyq(this);
        loadingDialog.show();
    }
    /**
     * Any message dismisses the loading dialog and clears the other queued messages; the
     * no-argument Handler binds to the looper of the thread that builds the activity.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            handler1.removeCallbacksAndMessages(null);
        }
    };

    public void hideLoading() {
        if (loadingDialog != null) {
            // Pending messages are removed first, so the handler cannot dismiss the dialog again
            // later.
            handler1.removeCallbacksAndMessages(null);
            loadingDialog.dismiss();
        }
    }
}
