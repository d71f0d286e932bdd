// Stand-in for VideoCompressor VideoCompress: there is no transcoder here, so the video is copied unchanged to the destination and success (or failure) is reported on the main thread, after the call returns.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, final CompressListener listener) {
        listener.onStart();
        boolean copied;
        try {
            // The copy runs on the calling thread and blocks until it ends, unlike
            // VideoCompressor, which compresses in a background AsyncTask; here only the result
            // callbacks are posted to the main thread.
            copy(srcPath, destPath);
            copied = true;
        } catch (IOException | RuntimeException e) {
            copied = false;
        }
        final boolean ok = copied;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onProgress(100f);
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        });
    }

    private static void copy(String srcPath, String destPath) throws IOException {
        File dest = new File(destPath);
        File dir = dest.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException(dir + ": cannot create directory");
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
