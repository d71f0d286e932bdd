/*
 * Orders beans by their message timestamp, oldest first, breaking ties by ids parsed as long, so
 * each id must be numeric.
 */
package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;

public class EaseBean implements Comparable<EaseBean> {

    public EMMessage message;
    public String id;
    public Boolean aBoolean;

    @Override
    public int compareTo(EaseBean o) {
        long sub = message.getMsgTime() - o.message.getMsgTime();
        if (sub == 0) {
            return Long.compare(Long.parseLong(id), Long.parseLong(o.id));
        }
        return Long.compare(sub, 0L);
    }
}
