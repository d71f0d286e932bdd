/*
 * Holds one chat room as ChatRoomListAdapter shows it: name, label, online count, lock state,
 * picture and picid. It also carries group fields such as qun_id, price, guize, days and etime,
 * which the adapter forwards on tap, and a nested QunBean in qunzu_info. All fields are private,
 * with plain getters and setters that do no checks, so any String left unset is null and picid
 * defaults to 0.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

public class ChatRoomListBean {

    /**
     * label : 旅游
     * createtime : 1568242916
     * user_num : 1356
     * name : 金融精英汇
     */

    private String label;
    private String createtime;
    /**
     * Kept as text; the adapter concatenates it into its online-count label.
     */
    private String user_num;

    /**
     * Returns the nested QunBean as stored, and the adapter passes it whole to onOnClick.
     */
    public QunBean getQunzu_info() {
        return qunzu_info;
    }

    public void setQunzu_info(QunBean qunzu_info) {
        this.qunzu_info = qunzu_info;
    }

    private String name;
    private QunBean qunzu_info;
    private String account_id;
    private String gonggao;
    private String qun_id;
    private String price;
    private String guize;
    private String days;
    private String etime;


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGuize() {
        return guize;
    }

    public void setGuize(String guize) {
        this.guize = guize;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    /**
     * in_qun backs both this pair and getIs_qun/setIs_qun.
     */
    public String getIn_qun() {
        return in_qun;
    }

    public void setIn_qun(String in_qun) {
        this.in_qun = in_qun;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    private String in_qun;
    private String is_black;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    /**
     * Reads the same in_qun field as getIn_qun, and setIs_qun overwrites it, so setting through
     * either name changes what both getters return. The adapter forwards this getter's value on
     * tap.
     */
    public String getIs_qun() {
        return in_qun;
    }

    public void setIs_qun(String is_qun) {
        this.in_qun = is_qun;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    /**
     * The adapter compares this as text against "0", "1" and "2" rather than parsing it as a
     * number.
     */
    private String is_lock;

    public int getPicid() {
        return picid;
    }

    public void setPicid(int picid) {
        this.picid = picid;
    }

    /**
     * The adapter uses only its remainder modulo 9, to pick the text colour; the default 0 gives
     * white text in a row's first slot.
     */
    private int picid;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The picture address that the adapter passes to GlideUtils for the slot's image.
     */
    private String pic;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGonggao() {
        return gonggao;
    }

    public void setGonggao(String gonggao) {
        this.gonggao = gonggao;
    }

    public String getQun_id() {
        return qun_id;
    }

    public void setQun_id(String qun_id) {
        this.qun_id = qun_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Nested group data carried in qunzu_info; every value, including the id and flags such as
     * is_rz and is_vip, is kept as a String.
     */
    public static class QunBean {
        /**
         * id : 43
         * avatar : /public/upload/face/20200805/165557b01cf2427e6872417ba9dd1b7c.jpg
         * is_rz : 0
         * is_vip : 0
         * hytime : 0
         */

        private String id;
        private String avatar;
        private String nickname;
        private String hytime;
        private String is_rz;
        private String is_vip;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHytime() {
            return hytime;
        }

        public void setHytime(String hytime) {
            this.hytime = hytime;
        }

        public String getIs_rz() {
            return is_rz;
        }

        public void setIs_rz(String is_rz) {
            this.is_rz = is_rz;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }
}
