/*
 * Drives a voice recording from touches on the record label inside a bottom popup. A press calls
 * start(), which prepares the AudioManager, notes the start time and begins a ticker on the main
 * looper. A release or cancel calls stop(), which either cancels the take or releases it, closes
 * the popup and reports it. mRecording and mStart are shared by the touch handler, the ticker and
 * the dismiss listener, and mRecording keeps a take from being ended twice.
 */
package com.tellarix.thirtythreeand.widget.AudioManagerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tellarix.thirtythreeand.R;

/**
 * Bottom recording panel: hold the button to record, release to finish. A recording under one
 * second is dropped; a finished one closes the panel and goes to the listener with its length.
 */
public class DialogManager {
    /**
     * Measured from the press in start() to the release in stop(); a shorter kept take is
     * cancelled, not reported.
     */
    private static final long MIN_MILLIS = 1000;
    private final Context mContext;
    private final AudioManager mAudioManager;
    private final AudioFinishRecorderListener mListener;
    private final PopupWindow mPopup;
    private final TextView mTvTime;
    private final TextView mTvRecord;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * elapsedRealtime at the press, read both by the ticker and by stop() for the final length, so
     * changes to the wall clock do not skew either.
     */
    private long mStart;
    /**
     * True only between a successful start() and the next stop() or dismiss; every path that ends
     * a take checks it first.
     */
    private boolean mRecording;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    /**
     * Shows whole elapsed seconds, e.g. 2,700 ms shows 2″; reposting every 500 ms keeps the text
     * within half a second of each boundary, and it stops by itself once mRecording is false.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) return;
            mTvTime.setText((SystemClock.elapsedRealtime() - mStart) / 1000 + "″");
            mHandler.postDelayed(this, 500);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public DialogManager(Context context, AudioManager audioManager, AudioFinishRecorderListener listener) {
        mContext = context;
        mAudioManager = audioManager;
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_audio_dialog, null);
        mPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Closing the popup by the cancel label, back or an outside touch while still holding
        // throws the take away.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mRecording) {
                    mRecording = false;
                    mAudioManager.cancel();
                }
            }
        });
        mTvTime = view.findViewById(R.id.tv_time);
        mTvRecord = view.findViewById(R.id.tv_record);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
        // Returning true on ACTION_DOWN is what keeps the later UP and CANCEL events coming to
        // this listener; ACTION_CANCEL discards the take and moves are ignored.
        mTvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        stop(true);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        stop(false);
                        return true;
                }
                return true;
            }
        });
    }

    private void start() {
        // On failure mRecording stays false, so the matching release does nothing in stop().
        if (mAudioManager == null || !mAudioManager.prepareAudio()) {
            Toast.makeText(mContext, "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        mRecording = true;
        mStart = SystemClock.elapsedRealtime();
        mTvRecord.setText("松开 结束");
        // Run once directly so 0″ shows at once; it then reposts itself.
        mTick.run();
    }

    private void stop(boolean keep) {
        if (!mRecording) return;
        mRecording = false;
        // Drops the pending tick so the time text stops changing.
        mHandler.removeCallbacks(mTick);
        mTvRecord.setText("按住 说话");
        long millis = SystemClock.elapsedRealtime() - mStart;
        // Example: a release after 800 ms cancels the take and shows the too-short message, while
        // an ACTION_CANCEL clears the text instead.
        if (!keep || millis < MIN_MILLIS) {
            mAudioManager.cancel();
            mTvTime.setText(keep ? "录音时间太短" : "");
            return;
        }
        // mRecording is already false here, so the dismiss that follows does not cancel the
        // finished file.
        mAudioManager.release();
        mPopup.dismiss();
        // Length in fractional seconds, e.g. 2,500 ms gives 2.5.
        if (mListener != null) mListener.onFinish(millis / 1000f, mAudioManager.getCurrentFilePath());
    }

    public void show(EditText anchor) {
        // The anchor only supplies the window; the panel spans the full width at the bottom of the
        // screen.
        mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
