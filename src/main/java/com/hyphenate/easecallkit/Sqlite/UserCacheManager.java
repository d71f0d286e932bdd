/*
 * Reads and writes the user and room tables of the SQLite cache through one process-wide
 * SqliteHelper. A constructor call, here or in UserCacheManagers, must open the helper first;
 * until then every read returns null and every save does nothing. Saves replace any row with the
 * same id. aBoolean is a separate flag that EaseCallKit sets and clears.
 */
package com.hyphenate.easecallkit.Sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;

/**
 * Name/avatar cache for users and rooms. The constructor opens the shared database; the accessors are static.
 */
public class UserCacheManager {
    /** Set while a paid (knowledge) call is billed per minute. */
    public static boolean aBoolean = false;

    /**
     * Shared by every caller; open creates it once and nothing here closes it.
     */
    private static SqliteHelper helper;

    public UserCacheManager(Context context) {
        open(context);
    }

    static synchronized SqliteHelper open(Context context) {
        if (helper == null && context != null) {
            // The application context is preferred so the helper does not hold on to an activity;
            // the first non-null context wins and later ones are ignored.
            helper = new SqliteHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return helper;
    }

    static synchronized SQLiteDatabase db() {
        // Returns null until open has created the helper, which is why each reader and writer
        // checks for null.
        return helper == null ? null : helper.getWritableDatabase();
    }

    public static UserCacheInfo get(String id) {
        SQLiteDatabase db = db();
        if (db == null || id == null) {
            return null;
        }
        Cursor c = db.query(SqliteHelper.T_USER, new String[]{"nick", "avatar", "card"}, "id = ?", new String[]{id}, null, null, null);
        try {
            if (c.moveToFirst()) {
                // The user table has no member-avatar column, so the info gets an empty string
                // there.
                return new UserCacheInfo(id, c.getString(0), c.getString(1), "", c.getString(2));
            }
            return null;
        } finally {
            c.close();
        }
    }

    public static UserCacheInfo getQun(String id) {
        SQLiteDatabase db = db();
        if (db == null || id == null) {
            return null;
        }
        Cursor c = db.query(SqliteHelper.T_QUN, new String[]{"name", "avatar", "avatars", "card"}, "id = ?", new String[]{id}, null, null, null);
        try {
            if (c.moveToFirst()) {
                return new UserCacheInfo(id, c.getString(0), c.getString(1), c.getString(2), c.getString(3));
            }
            return null;
        } finally {
            c.close();
        }
    }

    public static void save(String id, String nickName, String avatarUrl, String card) {
        SQLiteDatabase db = db();
        if (db == null || id == null) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("nick", nickName);
        v.put("avatar", avatarUrl);
        v.put("card", card);
        // CONFLICT_REPLACE swaps the whole row, so a null nick or avatar passed here clears the
        // earlier value instead of keeping it.
        db.insertWithOnConflict(SqliteHelper.T_USER, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Saves a room: its name, member avatars (stored comma-joined), first avatar and card. */
    public static void save(String id, String name, String[] avatarUrls, String avatarUrl, String card) {
        SQLiteDatabase db = db();
        if (db == null || id == null) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("name", name);
        // For example, {"a.png","b.png"} is stored as a.png,b.png, and a null array stores the
        // empty string.
        v.put("avatars", avatarUrls == null ? "" : TextUtils.join(",", avatarUrls));
        v.put("avatar", avatarUrl);
        v.put("card", card);
        db.insertWithOnConflict(SqliteHelper.T_QUN, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static String getMyNickName() {
        UserCacheInfo me = get(EMClient.getInstance().getCurrentUser());
        // Falls back to the empty string when the current user has no cached row or no nick; get
        // also returns null when the current user id is null.
        return me == null || me.getNickName() == null ? "" : me.getNickName();
    }
}
