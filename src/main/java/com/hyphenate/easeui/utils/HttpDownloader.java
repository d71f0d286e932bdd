package com.hyphenate.easeui.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into dir/fileName.
 */
public class HttpDownloader {

    /** @return 0 downloaded, 1 already there, -1 failed */
    public int downloadFiles(String urlStr, String dir, String fileName) {
        File folder = new File(dir);
        File file = new File(folder, fileName);
        if (file.exists()) {
            return 1;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return -1;
        }
        Request request = new Request.Builder().url(urlStr).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return -1;
            }
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return 0;
        } catch (Exception e) {
            file.delete();
            return -1;
        }
    }
}
