package com.tellarix.thirtythreeand.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Blocking download into the external storage; call it off the main thread. */
public class HttpDownloader {

    /**
     * Saves url as dir/fileName under the external storage (dir like "/DCIM/Camera/").
     *
     * @return 0 when written, 1 when the file was already there, -1 on any error
     */
    public int downloadFiles(String url, String dir, String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + dir);
        File file = new File(folder, fileName);
        if (file.exists()) {
            return 1;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return -1;
        }
        HttpURLConnection conn = null;
        File part = new File(folder, fileName + ".part");
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() / 100 != 2) {
                return -1;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return part.renameTo(file) ? 0 : -1;
        } catch (IOException | RuntimeException e) {
            LogUtil.d("download failed: " + url + " " + e);
            part.delete();
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
