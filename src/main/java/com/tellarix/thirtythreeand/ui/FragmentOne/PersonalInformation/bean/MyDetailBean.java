/*
 * Holds the current account's profile as plain strings: avatar, names, contact and location
 * fields, call prices, membership values and counters. Because every value is text, callers must
 * parse any numeric or flag value themselves. Only avatar, nickname, card and is_rz have setters
 * and can be changed in place; every other field has only a getter. Being Serializable, a filled
 * instance can be handed between screens in an Intent or Bundle.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean;

import java.io.Serializable;

/**
 * My centre (/api/Account/mycenter).
 */
public class MyDetailBean implements Serializable {
    /**
     * Every field starts as null and stays null when the response leaves it out, so check a value
     * before using it.
     */
    private String avatar;
    private String nickname;
    private String card;
    private String is_rz;
    private String mobile;
    private String sex;
    private String birthday;
    private String country;
    private String provincecity;
    private String nation;
    /**
     * Prices are strings, not numbers, so parse them before doing arithmetic; parsing empty text
     * throws.
     */
    private String video_price;
    private String voice_price;
    private String vip;
    private String hytime;
    private String fensi;
    private String guanzhu;
    private String yq_num;
    private String contents;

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

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getIs_rz() {
        return is_rz;
    }

    public void setIs_rz(String is_rz) {
        this.is_rz = is_rz;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getProvincecity() {
        return provincecity;
    }

    public String getNation() {
        return nation;
    }

    public String getVideo_price() {
        return video_price;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public String getVip() {
        return vip;
    }

    public String getHytime() {
        return hytime;
    }

    public String getFensi() {
        return fensi;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public String getYq_num() {
        return yq_num;
    }

    public String getContents() {
        return contents;
    }
}
