/*
 * Fetches one URL asynchronously through a shared OkHttp client and streams the body into a file.
 * Every listener callback is posted to the main looper, so the listener may touch views. download
 * builds the request on the caller's thread. OkHttp then runs onResponse on its own worker thread,
 * which copies the body in 8 KB chunks, posts a progress value each time the whole percent
 * changes, and posts success once the file is closed. A bad URL, a network failure, a non-2xx
 * reply or missing body, and an I/O error while copying all end in failed, which posts
 * onDownloadFailed.
 */
package com.tellarix.thirtythreeand.widget;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into saveDir/fileName, reporting percent progress, success or failure on the
 * main thread.
 */
public class DownloadUtil {
    /**
     * Created lazily by get, which is synchronized so two threads cannot create two instances.
     */
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static synchronized DownloadUtil get() {
        if (instance == null) instance = new DownloadUtil();
        return instance;
    }

    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-http(s)
            // URL; that case reports failure through the same main-thread path instead of throwing
            // to the caller.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            failed(listener);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // The response is closed here because the finally below is not reached on this
                // path.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    failed(listener);
                    return;
                }
                File dir = new File(saveDir);
                // The mkdirs result is not checked; if the directory cannot be made,
                // FileOutputStream throws and the IOException branch reports failure.
                if (!dir.exists()) dir.mkdirs();
                final File file = new File(dir, fileName);
                // This is -1 when the server sends no length; every percent is then 0, so only one
                // progress value (0) is posted.
                long total = body.contentLength();
                // Starting at -1 makes the first chunk always post a progress value.
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // The product sum*100 is computed in long, so large files do not overflow.
                        // For example, total 200000 and sum 24576 give 2457600 / 200000 = 12
                        // percent.
                        final int percent = total > 0 ? (int) (sum * 100 / total) : 0;
                        // Posting only when the whole percent changes limits a download to at most
                        // 101 progress posts, not one per chunk.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(percent);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // The partial file is removed so no truncated download is left under fileName.
                    file.delete();
                    failed(listener);
                    return;
                } finally {
                    response.close();
                }
                // Reached only after try-with-resources has closed both streams, so the listener
                // receives a complete file.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(file);
                    }
                });
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }
}
