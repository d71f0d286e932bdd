/*
 * Describes a circle-post request to /api/Account/addcircle that carries text fields only. Each
 * @FieldName gives the parameter name its field is sent under.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class PostCircleFriendsRequest extends CommonFileRequest {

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
  @FieldName("linkage")
  public String linkage;
  @FieldName("id")
  public String id;
  @FieldName("is_del")
  public String is_del;

  /**
   * id and is_del come first and then yc_wz before uid, so the argument order does not follow the
   * field order. Callers must pass arguments by this signature.
   */
  public PostCircleFriendsRequest(String id,
      String is_del,String yc_wz, String uid, String title, String is_haoyou, String lat, List<FileBean> images, FileBean video,
      FileBean video_thumimg,FileBean images1,String edit_images, String linkage) {

    super();
    this.uid = uid;
    this.title = title;
    this.is_haoyou = is_haoyou;
    this.lat = lat;
    this.yc_wz = yc_wz;
    this.linkage = linkage;
    this.id = id;
    this.is_del = is_del;
  }


  /**
   * The shown request variants all return this same path. They differ only in which fields they
   * carry.
   */
  @Override
  public String getUrl() {
    return "/api/Account/addcircle";
  }

}
