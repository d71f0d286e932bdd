package com.tellarix.thirtythreeand.widget.AudioManagerView;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice clip at a time; a new clip or release stops the previous one. A playback error
 * ends the clip through the completion listener.
 */
public class MediaManager {
    private static MediaPlayer sPlayer;

    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        sPlayer = new MediaPlayer();
        sPlayer.setOnCompletionListener(listener);
        try {
            sPlayer.setDataSource(path);
            sPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            sPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A clip that cannot play ends at once.
            MediaPlayer failed = sPlayer;
            release();
            if (listener != null) listener.onCompletion(failed);
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
