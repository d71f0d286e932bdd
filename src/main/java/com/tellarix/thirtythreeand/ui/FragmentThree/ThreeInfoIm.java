package com.tellarix.thirtythreeand.ui.FragmentThree;

import java.util.List;

/**
 * Search hits grouped by conversation: the conversation id and its matching messages.
 */
public class ThreeInfoIm {
    private String id;
    private List<ThreeInfo> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ThreeInfo> getList() {
        return list;
    }

    public void setList(List<ThreeInfo> list) {
        this.list = list;
    }
}
