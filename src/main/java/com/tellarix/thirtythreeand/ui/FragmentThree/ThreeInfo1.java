/*
 * Serializable holder of six private string fields with no accessors: title, createtime, url,
 * type, name and avatarUrls.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import java.io.Serializable;

public class ThreeInfo1 implements Serializable {

    private String title;
    private String createtime;
    private String url;
    private String type;
    private String name;
    private String avatarUrls;
}
