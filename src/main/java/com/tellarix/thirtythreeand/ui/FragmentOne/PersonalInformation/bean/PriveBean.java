/*
 * Serializable holder for one video's id, title and price, all kept as strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean;

import java.io.Serializable;

public class PriveBean implements Serializable {
    public String id;//视频ID
    public String title;//视频名称
    public String price;//视频金额
}
