/*
 * Mirrors a response envelope: code, msg and time as strings plus a content list of ContentBean
 * rooms, all in public fields with no accessors.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import java.util.List;

public class QunChatRoomListBean {


    /**
     * code : 200
     * msg : 成功
     * time : 1568551562
     */

    public String code;
    public String msg;
    public String time;
    public List<ContentBean> content;

    /**
     * Unlike ChatRoomListBean, it has no pic, picid or price fields, and it adds avatar1, riqi,
     * gonggao_date and jinyog_swith, all as strings.
     */
    public static class ContentBean {
        /**
         * createtime : 1568244134
         * account_id : 10086
         * gonggao : 第1个公告
         * jinyog_swith : 0
         * id : 10
         * is_lock : 1
         * name : 视频创作群
         * user_num : 1388
         * in_qun : 0
         * riqi : 2019-09-12
         * gonggao_date : 08:27
         * qun_id : 40
         * label : 视频
         */

        public String createtime;
        public String avatar1;
        public String account_id;
        public String gonggao;
        public String jinyog_swith;
        public String id;
        public String is_lock;
        public String name;
        public String user_num;
        public String in_qun;
        public String riqi;
        public String gonggao_date;
        public String qun_id;
        public String label;
    }
}
