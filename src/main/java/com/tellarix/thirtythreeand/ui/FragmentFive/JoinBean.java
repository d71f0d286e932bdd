/*
 * Data holder for a join response, with string is_black and user_num fields; JoinPrester passes
 * JoinBean.class to sendRequest and casts the content to it.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

public class JoinBean {

    private String is_black;
    private String user_num;

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
