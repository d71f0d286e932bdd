/*
 * Read-only reply model in which code and msg report the outcome and content carries whichever of
 * the prices, order id, status and balance the reply holds.
 */
package com.hyphenate.easeui.bean;

/**
 * Reply of get_yuyinset, get_vid_info, create_ff_order and koufei.
 */
public class AsdBean {
    private String code;
    private String msg;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Every value is kept as a string, so callers parse prices and balance themselves; fields a
     * reply lacks stay null.
     */
    public static class ContentBean {
        private String status;
        private String voice_price;
        private String video_price;
        private String id;
        private String price;
        private String balance;

        public String getStatus() {
            return status;
        }

        public String getVoice_price() {
            return voice_price;
        }

        public String getVideo_price() {
            return video_price;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getBalance() {
            return balance;
        }
    }
}
