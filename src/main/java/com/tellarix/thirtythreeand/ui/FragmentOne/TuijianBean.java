/*
 * Holds uid, position and qhc as public strings with no behavior.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

public class TuijianBean {
    public String position;
    public String qhc;
    public String uid;
}
