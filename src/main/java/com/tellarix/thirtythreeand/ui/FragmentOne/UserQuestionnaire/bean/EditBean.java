/*
 * Holds one user's full profile and questionnaire answers as returned by the server. Scalar
 * answers are kept as strings, including numeric ones such as age, height and prices, so callers
 * must parse them. Single-choice answers such as workspace, position and education are nested
 * WorkspaceBean objects holding an id and a name. Multi-choice answers and photos are lists. The
 * class has getters and no setters, so an instance does not change through its own methods once
 * filled.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile and questionnaire answers (/api/Account/userinfodetail).
 */
public class EditBean implements Serializable {
    /**
     * Every string field is null when the response leaves it out, so check it before comparing or
     * parsing.
     */
    private String uid;
    private String nickname;
    private String avatar;
    private String card;
    private String age;
    private String sex;
    private String birthday;
    private String country;
    private String province;
    private String city;
    private String nation;
    private String xingzuo;
    /**
     * Flag-like fields such as is_rz, is_hy and is_qyyh_switch are strings, not booleans, so
     * compare them as text.
     */
    private String is_rz;
    private String is_hy;
    private String is_qyyh_switch;
    private String wjdc_iswc;
    /**
     * Call prices arrive as text, so parse them before doing arithmetic.
     */
    private String video_price;
    private String voice_price;
    private String interesting;
    private String othersay;
    private String friendsex;
    private String friendmd;
    private String yhchild;
    private String chatyou;
    private String withsmoke;
    private String yearmoney;
    private String language;
    private String lifetype;
    private String isanimal;
    private String fat;
    private String child;
    private String wantachild;
    private String yourfm;
    private String paihang;
    private String yexin;
    private String height;
    private String ismarry;
    private String zhufang;
    private String chuxing;
    private String xiyan;
    private String hejiu;
    private String yjlh;
    private String isblack;
    /**
     * The same WorkspaceBean type carries three different single-choice answers. A null object
     * means no choice is present, so guard before calling getName.
     */
    private WorkspaceBean workspace;
    private WorkspaceBean position;
    private WorkspaceBean education;
    /**
     * Multi-choice answers are held as lists of id/name pairs; either list may be null or empty.
     */
    private List<WorkspaceBean> likes;
    private List<WorkspaceBean> myself;
    /**
     * Each photo entry is a plain string, one per picture, kept in list order.
     */
    private List<String> photo;
    private List<String> pyq_photo;

    /** A chosen option: id and name. */
    public static class WorkspaceBean implements Serializable {
        /**
         * This has the same id/name shape as a GetDataBean option, so a chosen answer can be
         * matched to an option by comparing id strings.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Getters return the stored reference itself, so a caller that changes a returned list changes
     * this bean.
     */
    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard() {
        return card;
    }

    public String getAge() {
        return age;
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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getNation() {
        return nation;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public String getIs_rz() {
        return is_rz;
    }

    public String getIs_hy() {
        return is_hy;
    }

    public String getIs_qyyh_switch() {
        return is_qyyh_switch;
    }

    public String getWjdc_iswc() {
        return wjdc_iswc;
    }

    public String getVideo_price() {
        return video_price;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public String getInteresting() {
        return interesting;
    }

    public String getOthersay() {
        return othersay;
    }

    public String getFriendsex() {
        return friendsex;
    }

    public String getFriendmd() {
        return friendmd;
    }

    public String getYhchild() {
        return yhchild;
    }

    public String getChatyou() {
        return chatyou;
    }

    public String getWithsmoke() {
        return withsmoke;
    }

    public String getYearmoney() {
        return yearmoney;
    }

    public String getLanguage() {
        return language;
    }

    public String getLifetype() {
        return lifetype;
    }

    public String getIsanimal() {
        return isanimal;
    }

    public String getFat() {
        return fat;
    }

    public String getChild() {
        return child;
    }

    public String getWantachild() {
        return wantachild;
    }

    public String getYourfm() {
        return yourfm;
    }

    public String getPaihang() {
        return paihang;
    }

    public String getYexin() {
        return yexin;
    }

    public String getHeight() {
        return height;
    }

    public String getIsmarry() {
        return ismarry;
    }

    public String getZhufang() {
        return zhufang;
    }

    public String getChuxing() {
        return chuxing;
    }

    public String getXiyan() {
        return xiyan;
    }

    public String getHejiu() {
        return hejiu;
    }

    public String getYjlh() {
        return yjlh;
    }

    public String getIsblack() {
        return isblack;
    }

    public WorkspaceBean getWorkspace() {
        return workspace;
    }

    public WorkspaceBean getPosition() {
        return position;
    }

    public WorkspaceBean getEducation() {
        return education;
    }

    public List<WorkspaceBean> getLikes() {
        return likes;
    }

    public List<WorkspaceBean> getMyself() {
        return myself;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public List<String> getPyq_photo() {
        return pyq_photo;
    }
}
