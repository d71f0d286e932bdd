package com.tellarix.thirtythreeand.widget.AudioManagerView;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Voice recorder writing AAC (.m4a) files into one folder; wellPrepared is told once recording runs.
 */
public class AudioManager {
    private final String mDir;
    private MediaRecorder mRecorder;
    private String mCurrentFilePath;
    private AudioStateListener mListener;

    public interface AudioStateListener {
        void wellPrepared();
    }

    public AudioManager(String dir) {
        mDir = dir;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /** Starts a new recording; false when the recorder could not start. */
    public boolean prepareAudio() {
        release();
        File dir = new File(mDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, UUID.randomUUID().toString() + ".m4a");
        mCurrentFilePath = file.getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mCurrentFilePath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            cancel();
            return false;
        }
        if (mListener != null) mListener.wellPrepared();
        return true;
    }

    /** Stops recording and keeps the file. */
    public void release() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException ignored) {
                // stop right after start has no data
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    /** Stops recording and deletes the file. */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
