package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean;

import java.io.Serializable;

/**
 * A country or a nation (/api/account/get_country, /api/Account/get_minzu); zh is the shown name.
 */
public class CountryBean implements Serializable {
    private String name;
    private String zh;

    public String getName() {
        return name;
    }

    public String getZh() {
        return zh;
    }
}
