/*
 * Plays one video full screen with the platform VideoView. The address comes from the VideoBean
 * extra, playback starts at once, the back button closes the screen, and leaving the screen pauses
 * playback.
 */
package com.hyphenate.easeui.av;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;

/**
 * Plays a video of a chat record (extra VideoBean: its address).
 */
public class JzActivitysHxs extends EaseBaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_jz_hxs);
        setFitSystemForTheme(true, R.color.black, false);
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("VideoBean");
        // With no address nothing plays and only the back button works.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the screen is left; nothing here resumes playback on return.
        videoView.pause();
    }
}
