/*
 * Carries the profile and questionnaire answers for the add_result endpoint as string fields, each
 * tagged with @FieldName to give its parameter name. The constructor fills the fields from its
 * arguments. uid and city are not constructor arguments: uid comes from CmApplication when the
 * object is built, and city comes from the SpUtils key pcity. The field order below does not
 * matter for these initializers, because Java runs field initializers before the constructor body
 * no matter where they are written.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.request;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.utils.SpUtils;

/*
 * 编辑我的资料
 * */
public class QuestRequest extends CommonFileRequest {

    /**
     * Takes 36 strings in exactly the order QuestPresenter.Quest passes them. Because every
     * parameter is a String, a change in order here must be matched at the call site, or values
     * silently go out under the wrong field names.
     */
    public QuestRequest(
            String wjdc_iswc,//问卷调查是否完成
            String surname,
            String country,
            String provincecity,
            String sex,
            String birthday,
            String nation,
            String friendsex,
            String friendmd,
            String yhchild,
            String chatyou,
            String withsmoke,
            String workspace,
            String hangye,
            String education,
            String yexin,
            String likes,
            String myself,
            String yearmoney,
            String language,
            String lifetype,
            String ismarry,
            String height,
            String fat,
            String child,
            String wantachild,
            String isanimal,
            String yourfm,
            String paihang,
            String interesting,
            String sign,
            String othersay,
            String voice_price,
            String video_price,
            String avatar,
            String nickname
    ) {
        this.wjdc_iswc = wjdc_iswc;
        this.surname = surname;
        this.country = country;
        this.provincecity = provincecity;
        this.sex = sex;
        this.birthday = birthday;
        this.nation = "";
        this.friendsex = friendsex;
        this.friendmd = friendmd;
        this.yhchild = yhchild;
        this.chatyou = chatyou;
        this.withsmoke = withsmoke;
        this.workspace = workspace;
        this.hangye = hangye;
        this.education = education;
        this.yexin = yexin;
        this.likes = likes;
        this.myself = myself;
        this.yearmoney = yearmoney;
        this.language = "1";
        this.lifetype = lifetype;
        this.ismarry = ismarry;
        this.height = height;
        this.fat = fat;
        this.child = "1";
        this.wantachild = wantachild;
        this.isanimal = "1";
        this.yourfm = yourfm;
        this.paihang = paihang;
        this.interesting = interesting;
        this.sign = sign;
        this.othersay = othersay;
        this.voice_price = voice_price;
        this.avatar = avatar;
        this.nickname = nickname;
        this.video_price = video_price;
        // city has no parameter of its own. It is read from SpUtils at construction time and falls
        // back to an empty string when pcity was never stored.
        this.city = SpUtils.getString("pcity", "");
    }

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("wjdc_iswc")
    public String wjdc_iswc;//问卷调查是否完成
    @FieldName("surname")
    public String surname;
    @FieldName("country")
    public String country;
    @FieldName("provincecity")
    public String provincecity;
    /**
     * The only field filled from local storage rather than from an argument or CmApplication.
     */
    @FieldName("city")
    public String city;
    @FieldName("sex")
    public String sex;
    @FieldName("birthday")
    public String birthday;
    @FieldName("nation")
    public String nation;
    @FieldName("friendsex")
    public String friendsex;
    @FieldName("friendmd")
    public String friendmd;
    @FieldName("yhchild")
    public String yhchild;
    @FieldName("chatyou")
    public String chatyou;
    @FieldName("withsmoke")
    public String withsmoke;
    @FieldName("workspace")
    public String workspace;
    @FieldName("hangye")
    public String hangye;
    @FieldName("education")
    public String education;
    @FieldName("yexin")
    public String yexin;
    @FieldName("likes")
    public String likes;
    @FieldName("myself")
    public String myself;
    @FieldName("yearmoney")
    public String yearmoney;
    @FieldName("language")
    public String language;
    @FieldName("lifetype")
    public String lifetype;
    @FieldName("ismarry")
    public String ismarry;
    @FieldName("height")
    public String height;
    @FieldName("fat")
    public String fat;
    @FieldName("child")
    public String child;
    @FieldName("wantachild")
    public String wantachild;
    @FieldName("isanimal")
    public String isanimal;
    @FieldName("yourfm")
    public String yourfm;
    @FieldName("paihang")
    public String paihang;
    @FieldName("interesting")
    public String interesting;
    @FieldName("sign")
    public String sign;
    @FieldName("othersay")
    public String othersay;
    @FieldName("voice_price")
    public String voice_price;
    @FieldName("video_price")
    public String video_price;
    @FieldName("avatar")
    public String avatar;
    @FieldName("nickname")
    public String nickname;

    @Override
    public String getUrl() {
        return "/api/Account/add_result";
    }
}
