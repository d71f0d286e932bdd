/*
 * Holds one search hit as strings: id, nickname, card and avatar. Because it is Serializable, a
 * hit can be passed to another screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SearchList;

import java.io.Serializable;

/**
 * A user found by ID (/api/Account/search_user).
 */
public class SearchListInfo implements Serializable {
    private String id;
    private String nickname;
    private String card;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCard() {
        return card;
    }

    public String getAvatar() {
        return avatar;
    }
}
