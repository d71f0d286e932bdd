/*
 * Describes a video circle-post request to /api/Account/addcircle. Besides the text fields it
 * holds the video and its thumbnail as FileBean values and the video's width and height.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

public class PostCircleFriendsRequest2 extends CommonFileRequest {

  @FieldName("uid")
  public String uid;
  @FieldName("title")
  public String title;
  @FieldName("is_haoyou")
  public String is_haoyou;
  @FieldName("lat")
  public String lat;
  @FieldName("video")
  public FileBean video;
  @FieldName("video_thumimg")
  public FileBean video_thumimg;
  @FieldName("yc_wz")
  public String yc_wz;
  @FieldName("linkage")
  public String linkage;
  @FieldName("width")
  public int width;
  @FieldName("height")
  public int height;


  /**
   * yc_wz is the first argument and linkage the last. The others follow the field order, so
   * swapping two String arguments would not be caught at compile time.
   */
  public PostCircleFriendsRequest2(String yc_wz, String uid, String title, String is_haoyou, String lat, FileBean video,
      FileBean video_thumimg, int width,int height,String linkage) {
    super();
    this.uid = uid;
    this.title = title;
    this.is_haoyou = is_haoyou;
    this.lat = lat;
    this.video = video;
    this.video_thumimg = video_thumimg;
    this.yc_wz = yc_wz;
    this.linkage = linkage;
    this.width = width;
    this.height = height;
  }


  @Override
  public String getUrl() {
    return "/api/Account/addcircle";
  }

}
