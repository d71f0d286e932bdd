/*
 * Holds one record decoded from JSON: each public field takes the value of the JSON key named in
 * its @SerializedName, and images takes a JSON array of strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.cg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every scalar stays a String, so numeric or flag values must be parsed by whoever reads them;
 * Serializable lets a whole instance, images list included, go through Java object serialization.
 */
public class PyqCgBean implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("title")
    public String title;
    @SerializedName("is_gg")
    public String isGg;
    @SerializedName("video")
    public String video;
    @SerializedName("video_thumimg")
    public String videoThumimg;
    @SerializedName("height")
    public String height;
    @SerializedName("width")
    public String width;
    @SerializedName("linkage")
    public String linkage;
    @SerializedName("gg_url")
    public String ggUrl;
    @SerializedName("lat")
    public String lat;
    @SerializedName("zf_count")
    public String zfCount;
    @SerializedName("is_haoyou")
    public String isHaoyou;
    @SerializedName("createtime")
    public String createtime;
    @SerializedName("audio")
    public String audio;
    @SerializedName("audio_length")
    public String audioLength;
    @SerializedName("edit_video")
    public String editVideo;
    @SerializedName("edit_audio")
    public String editAudio;
    @SerializedName("edit_video_thumimg")
    public String editVideoThumimg;
    @SerializedName("is_del")
    public String isDel;
    @SerializedName("yc_wz")
    public String ycWz;
    /**
     * A missing key leaves this null rather than empty, so check it before iterating.
     */
    @SerializedName("images")
    public List<String> images;
}
