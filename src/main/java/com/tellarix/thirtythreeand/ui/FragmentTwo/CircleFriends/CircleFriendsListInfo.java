/*
 * A post holds its likers in dzr_name and its comments in pldata, and each comment holds its
 * replies in zi; ZiDTO maps its camelCase fields to the JSON keys through SerializedName. Every
 * width and height goes through LenientInt, so a size sent as a number, a numeric string, an empty
 * string or null still parses, with 0 for anything unreadable. For a missing key, Gson leaves
 * object fields null and int fields 0. Setters exist only for the post's id, title, zan_count,
 * ifzan and linkage, for a comment's zan_count and plifzan, and for both liker fields; everything
 * else keeps its parsed value.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one circle post (friendcircle, mycircle, pyqdetail). Field names are the JSON
 * keys; width and height are read as numbers ("" when there is no picture). It travels in intents,
 * so it and its parts are Serializable.
 */
public class CircleFriendsListInfo implements Serializable {

    private String id;
    private String title;
    private String audio;
    private String audio_length;
    /**
     * Declared as ArrayList, a Serializable class, so the post can go into an intent; dzr_name and
     * pldata are typed as List, but Gson fills them with ArrayList.
     */
    private ArrayList<String> images;
    private String video_thumimg;
    private String createtime;
    private String nickname;
    private String avatar;
    private String contents;
    private String zan_count;
    private String pl_count;
    private String zf_count;
    /**
     * An absent key leaves 0 because the adapter is not called at all, and "" or other text also
     * gives 0 through LenientInt.
     */
    @JsonAdapter(LenientInt.class)
    private int width;
    @JsonAdapter(LenientInt.class)
    private int height;
    private String is_hy;
    private String video;
    private String ifzan;
    private String yc_wz;
    private String linkage;
    private String account_id;
    private String gg_url;
    private String card;
    private String juli;
    private String is_gg;
    private String is_qyyh_switch;
    /** Year-month label of the post in mycircle. */
    private String year;
    /**
     * Null when the post has no likers key.
     */
    private List<DzrNameBean> dzr_name;
    /** Comments; the replies of each sit in zi. */
    private List<PldataBean> pldata;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAudio() { return audio; }
    public String getAudio_length() { return audio_length; }
    public ArrayList<String> getImages() { return images; }
    public String getVideo_thumimg() { return video_thumimg; }
    public String getCreatetime() { return createtime; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getContents() { return contents; }
    /**
     * Counts are kept as the strings the server sends, and no numeric check happens here.
     */
    public String getZan_count() { return zan_count; }
    public void setZan_count(String zan_count) { this.zan_count = zan_count; }
    public String getPl_count() { return pl_count; }
    public String getZf_count() { return zf_count; }
    /**
     * A value of 0 covers a missing, null, empty or non-numeric size as well as a real zero.
     */
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getIs_hy() { return is_hy; }
    public String getVideo() { return video; }
    public String getIfzan() { return ifzan; }
    public void setIfzan(String ifzan) { this.ifzan = ifzan; }
    public String getYc_wz() { return yc_wz; }
    public String getLinkage() { return linkage; }
    public void setLinkage(String linkage) { this.linkage = linkage; }
    public String getAccount_id() { return account_id; }
    public String getGg_url() { return gg_url; }
    public String getCard() { return card; }
    public String getJuli() { return juli; }
    public String getIs_gg() { return is_gg; }
    public String getIs_qyyh_switch() { return is_qyyh_switch; }
    public String getYear() { return year; }
    public List<DzrNameBean> getDzr_name() { return dzr_name; }
    /**
     * Null when the key is absent; each comment's replies are in its zi list.
     */
    public List<PldataBean> getPldata() { return pldata; }

    /** One liker. */
    public static class DzrNameBean implements Serializable {
        private String id;
        private String nickname;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
    }

    /** One comment; type "0" text, "1" pictures (url = comma list), "2" video. */
    public static class PldataBean implements Serializable {
        private String id;
        private String avatar;
        private String nickname;
        private String account_id;
        private String type;
        private String pid;
        private String pname;
        private String comment;
        private String createtime;
        private String zan_count;
        private String is_zz;
        private String is_hy;
        private String plifzan;
        private String temp_avatar;
        /**
         * Kept as one string, so splitting the comma list is left to the caller.
         */
        private String url;
        private String card;
        private String thum_image;
        @JsonAdapter(LenientInt.class)
        private int width;
        @JsonAdapter(LenientInt.class)
        private int height;
        /**
         * Replies to this comment; null when the key is absent.
         */
        private List<ZiDTO> zi;

        public String getId() { return id; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public String getAccount_id() { return account_id; }
        public String getType() { return type; }
        public String getPid() { return pid; }
        public String getPname() { return pname; }
        public String getComment() { return comment; }
        public String getCreatetime() { return createtime; }
        public String getZan_count() { return zan_count; }
        public void setZan_count(String zan_count) { this.zan_count = zan_count; }
        public String getIs_zz() { return is_zz; }
        public String getIs_hy() { return is_hy; }
        public String getPlifzan() { return plifzan; }
        public void setPlifzan(String plifzan) { this.plifzan = plifzan; }
        public String getTemp_avatar() { return temp_avatar; }
        public String getUrl() { return url; }
        public String getCard() { return card; }
        public String getThum_image() { return thum_image; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public List<ZiDTO> getZi() { return zi; }

        /** A reply: the comment fields plus the replied-to user's name and badges. */
        public static class ZiDTO implements Serializable {
            /**
             * ZiDTO uses public fields with explicit SerializedName keys, so renaming a Java field
             * does not change the JSON key it reads.
             */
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
            @SerializedName("comment")
            public String comment;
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
            @SerializedName("card")
            public String card;
            @SerializedName("thum_image")
            public String thum_image;
            /**
             * Uses the same lenient size parsing as the post and the comment.
             */
            @SerializedName("width")
            @JsonAdapter(LenientInt.class)
            public int width;
            @SerializedName("height")
            @JsonAdapter(LenientInt.class)
            public int height;
        }
    }

    /** Reads a number sent as a number or as a string; "" or text is 0. */
    public static class LenientInt extends TypeAdapter<Integer> {
        /**
         * Writes the value as a JSON number and turns null into 0, so the output never carries the
         * string forms that read accepts.
         */
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            out.value(value == null ? 0 : value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            // nextNull consumes the null token so the reader stays in step, and null reads as 0.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            }
            try {
                // nextString accepts both number and string tokens, so 640 and "640" read alike.
                // trim drops surrounding spaces, and the value is parsed as a double and then
                // cast, so "12.7" gives 12, "-3.9" gives -3, "1e10" clamps to Integer.MAX_VALUE
                // and "NaN" gives 0. A boolean, array or object makes nextString throw
                // IllegalStateException, which the catch below does not handle.
                return (int) Double.parseDouble(in.nextString().trim());
            } catch (NumberFormatException e) {
                // Covers "" and non-numeric text such as "abc", and both become 0.
                return 0;
            }
        }
    }
}
