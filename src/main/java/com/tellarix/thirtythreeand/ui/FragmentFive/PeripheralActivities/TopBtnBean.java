/*
 * Holds one selectable option whose id, name and image are set at construction; isSelect is the
 * field a tab bar changes as the user taps.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

/**
 * An event type tab (activitylabel) or refund rule (tuik_rule). isSelect 1 marks the chosen tab.
 */
public class TopBtnBean {

    private String id;
    private String name;
    private String image;
    private int isSelect;

    public TopBtnBean(String id, String name, String image, int isSelect) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.isSelect = isSelect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsSelect() {
        return isSelect;
    }

    /**
     * Nothing here keeps a single option selected, so a caller changing the choice must reset the
     * old option to 0 and set the new one to 1.
     */
    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
