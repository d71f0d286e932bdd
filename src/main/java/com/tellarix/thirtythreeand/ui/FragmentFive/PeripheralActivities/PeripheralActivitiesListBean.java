/*
 * Carries one event row of the list, with a plain getter and setter for each field, so an adapter
 * can read a row and code can also change one in place. Every field is a String, including the
 * flags and the price, so checks such as free or VIP compare text rather than numbers or booleans.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

/**
 * One event row of activelst. images is the first media URL, img the cover; price "免费" or "0" when free.
 */
public class PeripheralActivitiesListBean {

    private String id;
    private String name;
    private String images;
    private String img;
    private String starttime;
    /**
     * Not always numeric, because the free marker may be text; Double.parseDouble would throw on
     * it, so test for the free values before parsing.
     */
    private String price;
    private String nickname;
    private String avatar;
    /**
     * is_vip, is_rz and is_qyyh_switch are flag texts; compare them with equals, which also
     * handles a null field.
     */
    private String is_vip;
    private String is_rz;
    private String is_qyyh_switch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_rz() {
        return is_rz;
    }

    public void setIs_rz(String is_rz) {
        this.is_rz = is_rz;
    }

    public String getIs_qyyh_switch() {
        return is_qyyh_switch;
    }

    public void setIs_qyyh_switch(String is_qyyh_switch) {
        this.is_qyyh_switch = is_qyyh_switch;
    }
}
