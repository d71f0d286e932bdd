package com.tellarix.requestlib;

/**
 * The server's envelope: {"code":"200","msg":…,"content":…}. content holds the parsed bean, an
 * ArrayList of beans or the raw text, as the request asked.
 */
public class BaseResponse {
    private int code;
    private String msg;
    private Object content;

    public BaseResponse(int code, String msg, Object content) {
        this.code = code;
        this.msg = msg;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getContent() {
        return content;
    }
}
