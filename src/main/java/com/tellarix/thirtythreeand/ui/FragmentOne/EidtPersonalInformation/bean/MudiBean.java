package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean;

import java.io.Serializable;

/**
 * A friend-making purpose (/api/user/friend); isSelected is "1" when chosen.
 */
public class MudiBean implements Serializable {
    private String name;
    private String isSelected;

    public String getName() {
        return name;
    }

    public String getIsSelected() {
        return isSelected;
    }
}
