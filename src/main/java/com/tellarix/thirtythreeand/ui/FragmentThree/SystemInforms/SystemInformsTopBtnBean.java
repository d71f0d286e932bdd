package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

/**
 * A tab of the notices screen: its type id, title, icon, unread count and whether it is selected (1).
 */
public class SystemInformsTopBtnBean {
    private final int id;
    private final String name;
    private final int icon;
    private final int number;
    private int isSelect;

    public SystemInformsTopBtnBean(int id, String name, int icon, int number, int isSelect) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.number = number;
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getNumber() {
        return number;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
