package com.hyphenate.easecallkit.Sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Counts the messages sent to a peer until the peer first replies (the stranger cap reads it).
 */
public class UserCacheManagers {

    public UserCacheManagers(Context context) {
        UserCacheManager.open(context);
    }

    public static UserCacheInfos getFromCache(String id) {
        SQLiteDatabase db = UserCacheManager.db();
        if (db == null || id == null) {
            return null;
        }
        Cursor c = db.query(SqliteHelper.T_SEND, new String[]{"fasong", "geshu"}, "id = ?", new String[]{id}, null, null, null);
        try {
            return c.moveToFirst() ? new UserCacheInfos(c.getInt(0) != 0, c.getInt(1)) : null;
        } finally {
            c.close();
        }
    }

    /** One more message sent to the peer. */
    public static void addSend(String id) {
        SQLiteDatabase db = UserCacheManager.db();
        if (db == null || id == null) {
            return;
        }
        ensure(db, id);
        db.execSQL("UPDATE " + SqliteHelper.T_SEND + " SET geshu = geshu + 1 WHERE id = ?", new Object[]{id});
    }

    /** The peer has sent a message: the cap no longer applies. */
    public static void setReplied(String id) {
        SQLiteDatabase db = UserCacheManager.db();
        if (db == null || id == null) {
            return;
        }
        ensure(db, id);
        db.execSQL("UPDATE " + SqliteHelper.T_SEND + " SET fasong = 1 WHERE id = ?", new Object[]{id});
    }

    private static void ensure(SQLiteDatabase db, String id) {
        ContentValues v = new ContentValues();
        v.put("id", id);
        db.insertWithOnConflict(SqliteHelper.T_SEND, null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
