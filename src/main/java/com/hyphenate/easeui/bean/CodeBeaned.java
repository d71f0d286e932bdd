package com.hyphenate.easeui.bean;

/**
 * Reply of pd_friend when the two users are friends: content.is_hy "1" = the caller is a member (VIP).
 */
public class CodeBeaned {
    public String code;
    public ContentBean content;

    public static class ContentBean {
        public String is_hy;
    }
}
