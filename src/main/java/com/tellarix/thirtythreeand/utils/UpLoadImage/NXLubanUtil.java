/*
 * Downscales and re-encodes a picture file off the main thread through one shared instance.
 * compressImage calls onStart on the caller's thread, runs compress on a new thread, then posts
 * onSuccess with the new cache file, or onError, to the main looper. compress reads only the
 * bounds first, picks a power-of-two sample size, decodes once at that size and writes a JPEG.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import top.zibin.luban.OnCompressListener;

/**
 * Shrinks a picture before upload: longest side at most 1280 px, JPEG quality 80, written to the
 * cache folder. Runs in the background and reports on the main thread.
 */
public class NXLubanUtil {

    private static final int MAX_SIDE = 1280;
    private static NXLubanUtil instance;
    /**
     * Bound to the main looper, so listener calls land on the UI thread whichever thread builds
     * the instance.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized NXLubanUtil getInstance() {
        if (instance == null) {
            instance = new NXLubanUtil();
        }
        return instance;
    }

    public void compressImage(Context context, final String path, final OnCompressListener listener) {
        final File cacheDir = context.getApplicationContext().getCacheDir();
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress(path, cacheDir);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static File compress(String path, File cacheDir) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds no pixels are allocated and only outWidth and outHeight are
        // filled; they stay at or below 0 for an unreadable file.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sample = 1;
        // Doubles the sample until the longer side divided by it fits. For 4000x3000 the longer
        // side gives 4000, 2000 and then 1000, so the sample is 4 and the result is about 1000x750
        // pixels.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        File out = new File(cacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        return out;
    }
}
