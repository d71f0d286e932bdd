/*
 * Declares the FieldName-tagged fields of an audio post to "/api/Account/addcircle"; turning those
 * fields into a request body is left to CommonFileRequest.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

/**
 * 一个什么都不会的文件请求，直接上数据和上传的文件
 */

public class PostCircleFriendsRequest3 extends CommonFileRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("title")
    public String title;
    @FieldName("is_haoyou")
    public String is_haoyou;
    @FieldName("lat")
    public  String lat;
    /**
     * audio holds the file to upload as a FileBean, while audio_length travels as plain text.
     */
    @FieldName("audio")//文件
    public FileBean audio;
    @FieldName("audio_length")
    public String audio_length;

    @FieldName("yc_wz")
    public String yc_wz;
    @FieldName("linkage")
    public String linkage;
    @FieldName("id")
    public String id;
    @FieldName("is_del")
    public String is_del;
    @FieldName("edit_audio")
    public String edit_audio;

    /**
     * Argument order differs from field order: id, is_del and edit_audio come first, and file is
     * stored in audio.
     */
    public PostCircleFriendsRequest3(String id,String is_del,String edit_audio,   String yc_wz,String uid, String title,String is_haoyou, String lat, FileBean file, String audio_length, String linkage) {
        this.uid = uid;
        this.title = title;
        this.is_haoyou = is_haoyou;
        this.lat = lat;
        this.audio = file;
        this.audio_length = audio_length;
        this.yc_wz = yc_wz;
        this.linkage = linkage;

        this.id = id;
        this.is_del = is_del;
        this.edit_audio = edit_audio;

    }



    @Override
    public String getUrl() {
        return "/api/Account/addcircle";
    }

}
