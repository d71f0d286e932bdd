package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the asset province.json: its name and cities (each with its districts).
 */
public class CityListBeans implements Serializable {
    private String name;
    private List<CityBean> city;

    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }

    /** The province's cities (JSON key "city"). */
    public List<CityBean> getCityList() {
        return city;
    }

    /** The text the options picker shows. */
    public String getPickerViewText() {
        return name;
    }
}
