package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one circle post. Every scalar, including counts, width, height and lat, stays a
 * String and must be parsed before any arithmetic. Keys missing from the JSON leave fields null.
 */
public class CircleFriendsListInfo1 implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("audio")
    public String audio;
    @SerializedName("audio_length")
    public String audioLength;
    /**
     * images and thum_images are separate lists, and either one may be null when its key is
     * missing.
     */
    @SerializedName("images")
    public List<String> images;
    @SerializedName("video_thumimg")
    public String videoThumimg;
    @SerializedName("createtime")
    public String createtime;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("contents")
    public String contents;
    @SerializedName("hytime")
    public String hytime;
    @SerializedName("zan_count")
    public String zanCount;
    @SerializedName("pl_count")
    public String plCount;
    @SerializedName("zf_count")
    public String zfCount;
    /**
     * width and height come as strings, for example "720", and need parsing before they are used
     * as sizes.
     */
    @SerializedName("width")
    public String width;
    @SerializedName("height")
    public String height;
    @SerializedName("is_hy")
    public String isHy;
    @SerializedName("video")
    public String video;
    @SerializedName("ifzan")
    public String ifzan;
    @SerializedName("yc_wz")
    public String ycWz;
    @SerializedName("linkage")
    public String linkage;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("temp_avatar")
    public String tempAvatar;
    @SerializedName("gg_url")
    public String ggUrl;
    @SerializedName("lat")
    public String lat;
    @SerializedName("card")
    public String card;
    @SerializedName("juli")
    public String juli;
    @SerializedName("is_gg")
    public String isGg;
    @SerializedName("is_qyyh_switch")
    public String isQyyhSwitch;
    /**
     * dzr_name has no declared element type, so Gson fills it with its default objects such as
     * String, Double or LinkedTreeMap.
     */
    @SerializedName("dzr_name")
    public List<?> dzrName;
    /**
     * Each entry is a comment, and its nested replies sit in zi.
     */
    @SerializedName("pldata")
    public List<PldataDTO> pldata;
    @SerializedName("thum_images")
    public List<String> thumImages;

    /**
     * This class must stay Serializable because the outer post is Serializable. A non-serializable
     * element throws NotSerializableException when the post is serialized.
     */
    public static class PldataDTO implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("account_id")
        public String accountId;
        @SerializedName("type")
        public String type;
        @SerializedName("pid")
        public String pid;
        @SerializedName("comment")
        public String comment;
        @SerializedName("hytime")
        public String hytime;
        @SerializedName("createtime")
        public String createtime;
        @SerializedName("zan_count")
        public String zanCount;
        @SerializedName("is_zz")
        public String isZz;
        @SerializedName("is_hy")
        public String isHy;
        @SerializedName("plifzan")
        public String plifzan;
        @SerializedName("temp_avatar")
        public String tempAvatar;
        @SerializedName("url")
        public String url;
        @SerializedName("zi")
        public List<ZiDTO> zi;

        /**
         * Reply entry. It repeats the comment fields and adds pname, p_is_hy and p_is_zz. It is
         * Serializable for the same reason as its parent.
         */
        public static class ZiDTO implements Serializable{

            @SerializedName("pname")
            public String pname;
            @SerializedName("id")
            public String id;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("nickname")
            public String nickname;
            @SerializedName("account_id")
            public String accountId;
            @SerializedName("type")
            public String type;
            @SerializedName("pid")
            public String pid;
            @SerializedName("comment")
            public String comment;
            @SerializedName("hytime")
            public String hytime;
            @SerializedName("createtime")
            public String createtime;
            @SerializedName("zan_count")
            public String zanCount;
            @SerializedName("is_zz")
            public String isZz;
            @SerializedName("is_hy")
            public String isHy;
            @SerializedName("plifzan")
            public String plifzan;
            @SerializedName("p_is_hy")
            public String pIsHy;
            @SerializedName("p_is_zz")
            public String pIsZz;
            @SerializedName("temp_avatar")
            public String tempAvatar;
            @SerializedName("url")
            public String url;
        }
    }
}
