/*
 * Minimal reply holding only a result code and a message, read through getters.
 */
package com.hyphenate.easeui.bean;

public class CodeBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
