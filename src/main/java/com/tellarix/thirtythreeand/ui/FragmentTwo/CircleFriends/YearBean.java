/*
 * Gson maps the JSON keys year and months onto a year string and its month strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearBean {

    @SerializedName("year")
    public String year;
    @SerializedName("months")
    public List<String> months;
}
