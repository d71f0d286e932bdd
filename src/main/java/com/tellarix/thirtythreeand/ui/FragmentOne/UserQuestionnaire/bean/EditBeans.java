/*
 * Wraps the response as a code string plus a small ContentBean holding nickname, avatar and card.
 * Both outer fields are public, so they can be read or set without the getters.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean;

import java.io.Serializable;

/**
 * The envelope of /api/Account/userinfodetail read by hand: code and the user.
 */
public class EditBeans implements Serializable {

    public static class ContentBean implements Serializable {
        private String nickname;
        private String avatar;
        private String card;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCard() {
            return card;
        }
    }

    /**
     * Compare this as a string; it is null if the response had no code.
     */
    public String code;
    public ContentBean content;

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }
}
