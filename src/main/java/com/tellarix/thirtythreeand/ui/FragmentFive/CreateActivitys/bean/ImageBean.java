/*
 * Plain holder pairing an image string with a video string, both public fields.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean;

public class ImageBean {
    public String image;
    public String video;
}
