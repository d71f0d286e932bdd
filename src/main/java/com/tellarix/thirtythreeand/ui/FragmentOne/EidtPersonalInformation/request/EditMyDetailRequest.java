/*
 * Carries the fields of a profile edit, including an attached FileBean, to the
 * /api/Account/edit_userinfo endpoint on top of CommonFileRequest. Each field is tagged with its
 * @FieldName key, and the constructor fills every field except uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

public class EditMyDetailRequest extends CommonFileRequest {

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

    @FieldName("file")
    public FileBean file;

    @FieldName("voice_price")
    public String voice_price;

    @FieldName("video_price")
    public String video_price;

    /**
     * Takes the two prices first, unlike the field order, so callers must pass voice_price and
     * then video_price before nickname.
     */
    public EditMyDetailRequest(String voice_price, String video_price, String nickname, String country, String provincecity, String birthday, String sex, String nation, FileBean file) {
        this.nickname = nickname;
        this.country = country;
        this.provincecity = provincecity;
        this.birthday = birthday;
        this.sex = sex;
        this.nation = nation;
        this.file = file;
        this.voice_price = voice_price;
        this.video_price = video_price;
    }

    @Override
    public String getUrl() {
        return "/api/Account/edit_userinfo";
    }
}
