/*
 * Builds the same profile-edit request to /api/Account/edit_userinfo as EditMyDetailRequest, but
 * with no file field, for edits that send no FileBean. The uid again comes from the application at
 * construction.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.base.CommonFileRequest;

public class EditMyDetailRequest1 extends CommonFileRequest {

    /**
     * Set when the object is built, not passed in.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("nickname")
    public String nickname;

    @FieldName("country")
    public String country;

    @FieldName("provincecity")
    public String provincecity;

    @FieldName("birthday")
    public String birthday;

    @FieldName("sex")
    public String sex;

    @FieldName("nation")
    public String nation;

    @FieldName("voice_price")
    public String voice_price;

    @FieldName("video_price")
    public String video_price;

    /**
     * The argument order puts voice_price and video_price before nickname, matching
     * EditMyDetailRequest without its trailing file.
     */
    public EditMyDetailRequest1(String voice_price, String video_price, String nickname, String country, String provincecity, String birthday, String sex, String nation) {
        this.nickname = nickname;
        this.country = country;
        this.provincecity = provincecity;
        this.birthday = birthday;
        this.sex = sex;
        this.nation = nation;
        this.voice_price = voice_price;
        this.video_price = video_price;
    }

    @Override
    public String getUrl() {
        return "/api/Account/edit_userinfo";
    }
}
