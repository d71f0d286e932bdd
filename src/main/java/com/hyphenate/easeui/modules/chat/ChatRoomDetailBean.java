/*
 * Plain holder for the decoded room reply: contents, list with the room's own fields, and user
 * with one entry per member. Every room field, including price, days and etime, is kept as a
 * String, so callers must parse any numbers themselves. UserBean.type is the only value that can
 * be changed after decoding, which lets a caller mark entries as member cells or as buttons.
 */
package com.hyphenate.easeui.modules.chat;

import java.util.List;

/**
 * Reply of /api/account/qun_info: the room (list) and its members (user).
 */
public class ChatRoomDetailBean {
    private String contents;
    private ListBean list;
    private List<UserBean> user;

    public String getContents() {
        return contents;
    }

    public ListBean getList() {
        return list;
    }

    public List<UserBean> getUser() {
        return user;
    }

    /**
     * The room record; ids such as qun_id and account_id are strings, not numbers.
     */
    public static class ListBean {
        private String id;
        private String qun_id;
        private String account_id;
        private String name;
        private String group_new_name;
        private String label;
        private String gonggao;
        private String er_shen;
        private String is_lock;
        private String price;
        private String etime;
        private String days;

        public String getId() {
            return id;
        }

        public String getQun_id() {
            return qun_id;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getName() {
            return name;
        }

        public String getGroup_new_name() {
            return group_new_name;
        }

        public String getLabel() {
            return label;
        }

        public String getGonggao() {
            return gonggao;
        }

        public String getEr_shen() {
            return er_shen;
        }

        public String getIs_lock() {
            return is_lock;
        }

        public String getPrice() {
            return price;
        }

        public String getEtime() {
            return etime;
        }

        public String getDays() {
            return days;
        }
    }

    public static class UserBean {
        private String account_id;
        private String name;
        private String avatar;
        private String card;
        /** 1 = shown as a member cell, 0 = the add/remove buttons. */
        private int type;

        public String getAccount_id() {
            return account_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCard() {
            return card;
        }

        public int getType() {
            return type;
        }

        /**
         * The only setter in these reply types. Being an int, type is 0 until it is set or
         * decoded, and 0 means a button cell under the field's own comment.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
