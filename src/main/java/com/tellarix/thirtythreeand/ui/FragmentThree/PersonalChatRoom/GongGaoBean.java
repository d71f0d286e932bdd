/*
 * Holds two string values, gonggao and createtime, with plain getters and setters. Nothing is
 * parsed or validated.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

public class GongGaoBean {

    private String gonggao;
    private String createtime;

    public String getGonggao() {
        return gonggao;
    }

    public void setGonggao(String gonggao) {
        this.gonggao = gonggao;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
