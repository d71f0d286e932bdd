/*
 * Holds the filter values for one search call to the jx_search_simple path. getUrl supplies the
 * path. Each public String field, tagged with @FieldName, carries one named parameter. The
 * constructor fills nineteen of the twenty fields, and three of those get fixed values rather than
 * the caller's arguments.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class FineSearchRequest extends BaseRequest {

    /**
     * Returns only a relative path. The host is not part of this class.
     */
    @Override
    public String getUrl() {
        return "/api/Secondary/jx_search_simple";
    }

    @FieldName("uid")
    public String uid;

    @FieldName("sex")
    public String sex;

    @FieldName("friendmd")
    public String friendmd;

    @FieldName("age")
    public String age;

    @FieldName("is_nearby")
    public String is_nearby;

    @FieldName("yearmoney")
    public String yearmoney;

    @FieldName("chatyou")
    public String chatyou;

    @FieldName("fat")
    public String fat;

    @FieldName("hangye")
    public String hangye;

    @FieldName("education")
    public String education;

    @FieldName("language")
    public String language;

    @FieldName("lifetype")
    public String lifetype;

    @FieldName("ismarry")
    public String ismarry;

    @FieldName("child")
    public String child;

    @FieldName("isanimal")
    public String isanimal;

    @FieldName("country")
    public String country;

    @FieldName("yexin")
    public String yexin;

    @FieldName("jwd")
    public String jwd;

    /**
     * position is not assigned by the constructor, so it stays null unless a caller sets this
     * public field after construction.
     */
    @FieldName("position")
    public String position;

    @FieldName("height")
    public String height;

    /**
     * The argument order differs from the field order: hangyes and heights come first and uid
     * third. Every value is a String, so positional mistakes are not caught at compile time.
     */
    public FineSearchRequest(String hangyes, String heights, String uid, String sexs, String friendmds, String ages, String is_nearbys, String yearmoneys, String chatyous, String fats, String countrys,String jwds,String educations,String yexins,String languages,String lifetypes,String ismarrys,String childs,String isanimals) {
        hangye = hangyes;
        height = heights;
        country = countrys;
        jwd = jwds;
        education = educations;
        yexin = yexins;
        // language, child and isanimal are sent as fixed values; the matching arguments are ignored
        language = "0";
        lifetype = lifetypes;
        ismarry = ismarrys;
        child = "0";
        isanimal = "2";
        this.uid = uid;
        sex = sexs;
        friendmd = friendmds;
        age = ages;
        this.is_nearby = is_nearbys;
        yearmoney = yearmoneys;
        chatyou = chatyous;
        fat = fats;
    }
}
