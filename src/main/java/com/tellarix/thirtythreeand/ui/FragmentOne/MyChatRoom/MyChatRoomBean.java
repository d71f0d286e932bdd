/*
 * Holds the two room lists from the my-rooms response as plain Serializable data, so it can travel
 * in an Intent or Bundle; both lists share one element type, MyBean.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

import java.io.Serializable;
import java.util.List;

/**
 * My chat rooms (/api/account/my_lt_list): my = created by me, jiaru = joined.
 */
public class MyChatRoomBean implements Serializable {
    /**
     * There are getters only, so these fields stay null unless something outside the class fills
     * them, such as a reflective JSON parser.
     */
    private List<MyBean> my;
    private List<MyBean> jiaru;

    /** A room: avatar holds members' avatars, avatar1 the room picture. */
    public static class MyBean implements Serializable {
        private String qun_id;
        private String name;
        private String label;
        /**
         * Kept as text; the adapter hands it to DateUtils.getformatDate for display.
         */
        private String createtime;
        private String avatar1;
        private List<String> avatar;

        public String getQun_id() {
            return qun_id;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAvatar1() {
            return avatar1;
        }

        public List<String> getAvatar() {
            return avatar;
        }
    }

    public List<MyBean> getMy() {
        return my;
    }

    public List<MyBean> getJiaru() {
        return jiaru;
    }
}
