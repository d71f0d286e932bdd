/*
 * Plays one video full screen. onCreate binds the title bar, reads the Name and Videofile extras
 * from the launching intent and hands them to the MyJzvdStd player, which is set up, switched to
 * full screen and started at once. The player reports its state through OnVideoState, which starts
 * a one-second Handler tick that counts in currentSecond while isPause is false. A pause or an
 * error lets that tick lapse. Back, the title bar's left view and the player's own back view each
 * finish the activity, and onPause and onDestroy pass pausing and releasing to Jzvd's static
 * calls.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.OnVideoStateListener;

public class VideoInfosTwoActivity extends AppCompatActivity implements  View.OnClickListener, OnVideoStateListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvright;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private MyJzvdStd videoPlayer;
    private ImageView thumbIv;
    private ImageView videoBack;
    private LinearLayout batteryTimeLayout;
    private RelativeLayout topLayout;
    private TextView videotitle;

    private String Name;
    private String Videofile;
    private String backgroundImage;

    /**
     * Created with the activity on the main thread, so posted ticks run on the UI thread; it is
     * shared by timeRunable and onBackPressed.
     */
    private Handler mhandle = new Handler();
    private boolean isPause = false;
    private long currentSecond = 0;
    private int state;
    private long duration;
    private String time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_info_two);
        CmActivityManager.getInstance().addActivitie(this);
        // Binding must follow setContentView so the tv_left, tv_right and tv_title lookups
        // succeed, and initView runs after it because it writes to tvTitle and tvLeft.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        Name = getIntent().getStringExtra("Name");
        Videofile = getIntent().getStringExtra("Videofile");
        tvTitle.setText(Name);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a43, 0, 0, 0);
        videoPlayer = findViewById(R.id.jz_video);
        onVideoPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void onVideoPlayer() {
        JZUtils.hideStatusBar(this);
        JZUtils.hideSystemUI(this);

        thumbIv = videoPlayer.findViewById(R.id.poster);

        batteryTimeLayout = videoPlayer.findViewById(R.id.battery_time_layout);
        topLayout = videoPlayer.findViewById(R.id.layout_top);
        videoBack = videoPlayer.findViewById(R.id.back);
        videoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videotitle = videoPlayer.findViewById(R.id.title);
        videoPlayer.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        // setUp supplies the video source and title that startVideo plays, so it has to come
        // first.
        videoPlayer.setUp(Videofile, Name, 0, JZMediaSystem.class);
        videoPlayer.gotoFullscreen();
        videoPlayer.startVideo();
    }

    /**
     * Relies on thumbIv, batteryTimeLayout and videoPlayer set in onVideoPlayer, so it must run
     * after initView.
     */
    public void setPlay() {
        if (!TextUtils.isEmpty(backgroundImage)) {
            FrameLayout surfaceContainer = videoPlayer.findViewById(R.id.surface_container);
            thumbIv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    videoPlayer.onTouch(surfaceContainer, event);
                    return false;
                }
            });
            thumbIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs after every layout pass, so whenever the player leaves the poster
                    // INVISIBLE it is made VISIBLE again; a GONE poster is left as it is.
                    if (thumbIv.getVisibility() == View.INVISIBLE) {
                        thumbIv.setVisibility(View.VISIBLE);
                    }
                }
            });
            GlideUtils.setImages(backgroundImage, thumbIv);
        }
        videoPlayer.findViewById(R.id.fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // screen: 0 = full screen, 1 = normal
                if (screen == 0) {
                    videoPlayer.gotoNormalScreen();
                    screen = 1;
                } else {
                    videoPlayer.gotoFullscreen();
                    screen = 0;
                }
                // The battery and time bar is hidden after every toggle, in either direction.
                batteryTimeLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    @OnClick(R.id.tv_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        JZUtils.hideSystemUI(this);
    }

    @Override
    public void onBackPressed() {
        setPause(false);
        mhandle.removeCallbacks(timeRunable);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Release runs only if the player view was found; the player's own mediaInterface is
        // released after Jzvd releases all videos.
        if (videoPlayer != null) {
            Jzvd.releaseAllVideos();
            if (videoPlayer.mediaInterface != null)
                videoPlayer.mediaInterface.release();
        }
        super.onDestroy();
    }


    /**
     * Starts at 1, so the first fullscreen tap in setPlay calls gotoFullscreen and sets it to 0,
     * and the next tap calls gotoNormalScreen.
     */
    int screen = 1;

    @Override
    public void OnVideoState(int state) {
        this.state = state;
        // 1 = playing, 2 = paused, 3 = error
        switch (state) {
            case 1:
                // The tick runs once immediately, reading isPause before the setPause(false)
                // below, and reposts itself only if isPause was already false.
                timeRunable.run();
                duration = videoPlayer.mediaInterface.getDuration();
                setPause(false);
                break;
            case 2:
                setPause(true);
                break;
            case 3:
                setPause(true);
                break;
        }
    }

    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            // Adds one per tick; for example, three ticks while unpaused take currentSecond from 0
            // to 3, about three seconds of playback.
            currentSecond = currentSecond + 1;
            if (!isPause) {
                mhandle.postDelayed(this, 1000);
            }
        }
    };

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }
}
