package com.hyphenate.easecallkit.Sqlite;

/**
 * Per-peer send state: whether the peer has ever replied (fasong) and how many messages were sent to them (geshu).
 */
public class UserCacheInfos {
    private final boolean fasong;
    private final int geshu;

    UserCacheInfos(boolean fasong, int geshu) {
        this.fasong = fasong;
        this.geshu = geshu;
    }

    public boolean isFasong() {
        return fasong;
    }

    public int getGeshu() {
        return geshu;
    }
}
