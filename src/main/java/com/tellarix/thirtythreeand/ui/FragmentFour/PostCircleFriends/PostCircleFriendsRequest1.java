/*
 * Describes a circle-post request to /api/Account/addcircle carrying text fields plus an images
 * value and an integer width and height. Each is sent under its @FieldName name.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class PostCircleFriendsRequest1 extends CommonFileRequest {

  @FieldName("uid")
  public String uid;
  @FieldName("title")
  public String title;
  @FieldName("is_haoyou")
  public String is_haoyou;
  @FieldName("lat")
  public String lat;

  @FieldName("yc_wz")
  public String yc_wz;
  @FieldName("width")
  public int width;
  @FieldName("height")
  public int height;
  @FieldName("linkage")
  public String linkage;
  @FieldName("images")
  public String images;
  @FieldName("id")
  public String id;
  @FieldName("is_del")
  public String is_del;

  /**
   * The images field is filled from the edit_images string. width and height are primitives, so
   * they always have a value, 0 unless the caller passes one.
   */
  public PostCircleFriendsRequest1(String id,
      String is_del,String edit_images,String yc_wz, String uid, String title, String is_haoyou, String lat, List<FileBean> images,
      int width,int height, String linkage) {

    super();
    this.uid = uid;
    this.title = title;
    this.is_haoyou = is_haoyou;
    this.lat = lat;
    this.yc_wz = yc_wz;
    this.width = width;
    this.height = height;
    this.linkage = linkage;
    this.images = edit_images;
    this.id = id;
    this.is_del = is_del;
  }


  /**
   * Same endpoint as the other circle-post requests. Only the field set differs.
   */
  @Override
  public String getUrl() {
    return "/api/Account/addcircle";
  }

}
