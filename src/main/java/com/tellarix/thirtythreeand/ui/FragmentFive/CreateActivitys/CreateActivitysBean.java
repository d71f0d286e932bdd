package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

/**
 * Answer of createactive: the id of the event just published.
 */
public class CreateActivitysBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
