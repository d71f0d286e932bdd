/*
 * Serializable holder for a settings reply; Gson fills id, type, status and is_rz from JSON keys
 * of the same names, all kept as strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShezhiBean implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("status")
    public String status;
    @SerializedName("is_rz")
    public String is_rz;


}
