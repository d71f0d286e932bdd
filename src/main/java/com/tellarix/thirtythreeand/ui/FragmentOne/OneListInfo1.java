/*
 * Response envelope with code, msg and time as strings around a content list of OneListInfo.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import java.util.ArrayList;

public class OneListInfo1 {
    public String code;
    public String msg;
    public String time;
    public ArrayList<OneListInfo> content;
}
