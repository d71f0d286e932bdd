/*
 * Plain holder pairing a url string with a boolean flag, both public fields.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean;

public class TpBean {
    public String url;
    public boolean aBoolean;
}
