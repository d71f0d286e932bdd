/*
 * Sign-up data for one activity: two counts kept as Strings and the list of people who signed up,
 * each with uid, nickname and avatar.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import java.io.Serializable;
import java.util.List;

/**
 * Who signed up for an activity (/api/Account/show_per).
 */
public class ActivitybmListBean implements Serializable {
    /**
     * alreadynum and remain arrive as text and are not tied to alreadylst in this class; parse
     * them before doing any arithmetic.
     */
    private String alreadynum;
    private String remain;
    private List<AlreadylstBean> alreadylst;

    public static class AlreadylstBean implements Serializable {
        private String uid;
        private String nickname;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public String getAlreadynum() {
        return alreadynum;
    }

    public String getRemain() {
        return remain;
    }

    public List<AlreadylstBean> getAlreadylst() {
        return alreadylst;
    }
}
