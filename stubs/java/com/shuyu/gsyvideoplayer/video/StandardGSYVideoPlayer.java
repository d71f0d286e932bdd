// Stand-in for GSYVideoPlayer StandardGSYVideoPlayer: a plain view with cover, title and back button that keeps the url and play state; no video is decoded here.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;

    private final FrameLayout mThumbContainer;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private String mUrl;
    private boolean mCacheWithPlay;
    private boolean mTouchWidget = true;
    private int mState = STATE_NORMAL;
    private VideoAllCallBack mCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(mBackButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * cacheWithPlay is only stored here; nothing is downloaded or cached while playing, as the
     * library does.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitleTextView.setText(title);
        mState = STATE_NORMAL;
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        if (view != null) {
            mThumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /**
     * Only stored: this view handles no swipe gestures, while the library uses the flag for its
     * seek, volume and brightness swipes.
     */
    public void setIsTouchWiget(boolean touch) {
        mTouchWidget = touch;
    }

    /**
     * Stored but never called, unlike the library, which reports prepare, pause, completion and
     * other player events through it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.setCurrent(this);
        mState = STATE_PLAYING;
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mState == STATE_PAUSE) {
            mState = STATE_PLAYING;
        }
    }

    /** Stops playing and returns to the cover. */
    public void release() {
        mState = STATE_NORMAL;
    }
}
