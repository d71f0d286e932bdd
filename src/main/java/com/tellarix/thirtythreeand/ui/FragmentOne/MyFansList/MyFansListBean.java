/*
 * Carries a total and a list of users, each with uid, nickname and avatar; Serializable so it can
 * be passed between screens.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList;

import java.io.Serializable;
import java.util.List;

/**
 * My fans or the people I follow: count and list.
 */
public class MyFansListBean implements Serializable {
    /**
     * A String set apart from lst, not computed from it, so it need not equal lst.size().
     */
    private String count;
    private List<LstBean> lst;

    public static class LstBean implements Serializable {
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

    public String getCount() {
        return count;
    }

    public List<LstBean> getLst() {
        return lst;
    }
}
