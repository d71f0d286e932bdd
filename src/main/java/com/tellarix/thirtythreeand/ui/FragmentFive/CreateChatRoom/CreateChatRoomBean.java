/*
 * Plain holder with one id, name, image and selection flag per item. It has only getters and
 * setters and no logic.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

/**
 * A room label (qun_label) or a cover picture (ltsfm_list). isselect 1 marks the chosen label.
 */
public class CreateChatRoomBean {

    private int id;
    private String name;
    private String image;
    /**
     * An int field, so it defaults to 0, which reads as not chosen.
     */
    private int isselect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }
}
