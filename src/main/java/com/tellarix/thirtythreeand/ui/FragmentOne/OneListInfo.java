/*
 * Holds one entry of the list delivered to IOneViewer, with every value stored as a String and a
 * nested VipShimingBean holding three more. Fields are private behind getters and setters, and
 * carry no @SerializedName. A reflective JSON decoder must therefore find keys spelled exactly
 * like these field names, such as vip_shiming and is_qyyh_switch. Renaming a field changes which
 * key fills it. Any key absent from the input leaves its field null.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

public class OneListInfo {

    private String nickname;
    private String avatar;
    /**
     * A String like the other fields, so any numeric use needs parsing.
     */
    private String position;
    private String age;
    private String provincecity;
    private String zhiye;
    private String othersay;
    private String juli;
    /**
     * Stays null when absent, so a call like getVip_shiming().getIs_hy() needs a null check first.
     */
    private VipShimingBean vip_shiming;
    private String id;
    private String ycwz;
    private String interesting;
    private String is_qyyh_switch;
    private String card;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getYcwz() {
        return ycwz;
    }

    public void setYcwz(String ycwz) {
        this.ycwz = ycwz;
    }

    public String getInteresting() {
        return interesting;
    }

    public void setInteresting(String interesting) {
        this.interesting = interesting;
    }

    public String getIs_qyyh_switch() {
        return is_qyyh_switch;
    }

    /**
     * The accessor names keep the field's underscore form unchanged.
     */
    public void setIs_qyyh_switch(String is_qyyh_switch) {
        this.is_qyyh_switch = is_qyyh_switch;
    }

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvincecity() {
        return provincecity;
    }

    public void setProvincecity(String provincecity) {
        this.provincecity = provincecity;
    }

    public String getZhiye() {
        return zhiye;
    }

    public void setZhiye(String zhiye) {
        this.zhiye = zhiye;
    }

    public String getOthersay() {
        return othersay;
    }

    public void setOthersay(String othersay) {
        this.othersay = othersay;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this entry.
     */
    public VipShimingBean getVip_shiming() {
        return vip_shiming;
    }

    public void setVip_shiming(VipShimingBean vip_shiming) {
        this.vip_shiming = vip_shiming;
    }

    /**
     * Static, so it can be created on its own without an enclosing OneListInfo instance.
     */
    public static class VipShimingBean {

        private String is_hy;
        private String is_rz;
        private String zhushi;

        public String getZhushi() {
            return zhushi;
        }

        public void setZhushi(String zhushi) {
            this.zhushi = zhushi;
        }

        public String getIs_rz() {
            return is_rz;
        }

        public void setIs_rz(String is_rz) {
            this.is_rz = is_rz;
        }

        /**
         * null when the nested key was missing from the input.
         */
        public String getIs_hy() {
            return is_hy;
        }

        public void setIs_hy(String is_hy) {
            this.is_hy = is_hy;
        }
    }
}
