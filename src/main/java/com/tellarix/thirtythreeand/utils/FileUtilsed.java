package com.tellarix.thirtythreeand.utils;

import android.os.Environment;

import java.io.File;

public class FileUtilsed {

    /** True when fileName exists in dir (like "/DCIM/Camera/") of the external storage. */
    public boolean isFileExist(String fileName, String dir) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + dir);
        return new File(folder, fileName).exists();
    }
}
