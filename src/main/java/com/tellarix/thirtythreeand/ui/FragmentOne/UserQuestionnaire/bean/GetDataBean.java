/*
 * A settable id/name pair for one questionnaire option; both parts are strings, so compare ids as
 * text.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean;

import java.io.Serializable;

/**
 * An option of the questionnaire (/api/Account/getdata).
 */
public class GetDataBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
