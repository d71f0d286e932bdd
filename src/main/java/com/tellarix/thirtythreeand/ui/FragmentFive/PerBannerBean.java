package com.tellarix.thirtythreeand.ui.FragmentFive;

/**
 * One banner of the nearby-events screen (activitybanner): the picture and the event it opens.
 */
public class PerBannerBean {

    private String image;
    private String activity_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
