/*
 * Carries the values for creating an activity as nineteen string fields and two lists of FileBean,
 * each tagged with a @FieldName key equal to its own name, and supplies the endpoint path through
 * getUrl. All fields are public and are set once by the constructor.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class CreateActivitysRequest extends CommonFileRequest {
    /**
     * Parameter order differs from field order: it starts with thum_images_lin, images, types and
     * dizhi, then uid through adds, then province, city, county, and ends with the two file lists.
     * Since nineteen of the twenty-one parameters are String, swapping two arguments compiles and
     * stores values under the wrong keys. Nothing is checked, so null is stored as given.
     */
    public CreateActivitysRequest(String thum_images_lin, String images, String types, String dizhi, String uid, String name, String activitype_id, String address, String starttime, String bmtime, String price, String tkrule, String num, String idcardtype, String content, String adds, String province, String city, String county, List<FileBean> files, List<FileBean> thum_images) {
        this.uid = uid;
        this.name = name;
        this.activitype_id = activitype_id;
        this.address = address;
        this.starttime = starttime;
        this.bmtime = bmtime;
        this.price = price;
        this.tkrule = tkrule;
        this.num = num;
        this.idcardtype = idcardtype;
        this.content = content;
        this.adds = adds;
        this.files = files;
        this.thum_images = thum_images;
        this.county = county;
        this.city = city;
        this.province = province;
        this.dizhi = dizhi;
        this.types = types;
        this.images = images;
        this.thum_images_lin = thum_images_lin;
    }

    @FieldName("uid")
    public String uid;
    @FieldName("name")
    public String name;
    @FieldName("activitype_id")
    public String activitype_id;

    @FieldName("address")
    public String address;
    @FieldName("starttime")
    public String starttime;

    @FieldName("bmtime")
    public String bmtime;
    @FieldName("price")
    public String price;
    @FieldName("tkrule")
    public String tkrule;
    @FieldName("num")
    public String num;

    @FieldName("idcardtype")
    public String idcardtype;

    @FieldName("content")
    public String content;
    @FieldName("adds")
    public String adds;

    /**
     * files and thum_images hold FileBean lists, while images and thum_images_lin are plain
     * strings under their own separate keys.
     */
    @FieldName("files")
    public List<FileBean> files;
    @FieldName("thum_images")
    public List<FileBean> thum_images;
    @FieldName("county")
    public String county;
    @FieldName("city")
    public String city;
    @FieldName("province")
    public String province;
    @FieldName("dizhi")
    public String dizhi;
    @FieldName("types")
    public String types;
    @FieldName("images")
    public String images;
    @FieldName("thum_images_lin")
    public String thum_images_lin;

    @Override
    public String getUrl() {
        // Returns a path with a leading slash and no host part.
        return "/api/Account/createactive";
    }
}
