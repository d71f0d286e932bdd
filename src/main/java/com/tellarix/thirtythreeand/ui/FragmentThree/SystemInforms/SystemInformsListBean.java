/*
 * Read-only model of one system notice: every field is a string, and the class has only getters
 * and no constructor that sets anything, so each value stays null unless something fills the
 * private fields reflectively.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

/**
 * A system notice (messagedetail).
 */
public class SystemInformsListBean {
    private String title;
    private String createtime;
    private String type;
    private String activity_id;
    private String uid;
    private String work_id;
    private String del;
    private String ltq_id;
    private String qun_name;

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getType() {
        return type;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getUid() {
        return uid;
    }

    public String getWork_id() {
        return work_id;
    }

    public String getDel() {
        return del;
    }

    public String getLtq_id() {
        return ltq_id;
    }

    public String getQun_name() {
        return qun_name;
    }
}
