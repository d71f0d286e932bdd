package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellarix.thirtythreeand.CmApplication;

/**
 * The app's key/value settings (session, flags, user details), kept in one SharedPreferences file ("testuid",
 * the file the chat layer reads the uid from) of the application context.
 */
public class SpUtils {

    private static final String FILE_NAME = "testuid";

    private static SharedPreferences sp() {
        return CmApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
