/*
 * Creates the local SQLite cache at schema version 1, with one table of user names, avatars and
 * cards, one of room names and avatars, and one of per-peer send counts. UserCacheManager holds
 * the single instance and hands out its writable database.
 */
package com.hyphenate.easecallkit.Sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of user and room names/avatars, and of the messages sent to each peer.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "user_cache.db";
    static final String T_USER = "user_cache";
    static final String T_QUN = "qun_cache";
    static final String T_SEND = "send_cache";

    public SqliteHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T_USER + " (id TEXT PRIMARY KEY, nick TEXT, avatar TEXT, card TEXT)");
        db.execSQL("CREATE TABLE " + T_QUN + " (id TEXT PRIMARY KEY, name TEXT, avatars TEXT, avatar TEXT, card TEXT)");
        // fasong and geshu default to 0, so a row inserted with only an id reads as no reply yet
        // and no messages sent; UserCacheManagers relies on this when it inserts a bare id before
        // updating it.
        db.execSQL("CREATE TABLE " + T_SEND + " (id TEXT PRIMARY KEY, fasong INTEGER NOT NULL DEFAULT 0, geshu INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
