package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean;

/**
 * One ticket validity option (effective_list): its label and its length in days.
 */
public class EffectiveBean {

    private String etime;
    private String days;

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
