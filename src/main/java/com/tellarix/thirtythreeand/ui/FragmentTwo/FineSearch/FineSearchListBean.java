package com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch;

import java.io.Serializable;

/**
 * A fine-search hit from /api/Secondary/jx_search_simple: the user's id and avatar.
 */
public class FineSearchListBean implements Serializable {
    private int id;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }
}
