/*
 * Gson maps the JSON info field here; getUpDate delivers the bean to onUpDateSuccess.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.google.gson.annotations.SerializedName;

public class TxBean {
    @SerializedName("info")
    public String info;
}
