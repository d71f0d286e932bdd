/*
 * Holds the two order lists of one knowledge-order response, and every entry has the same text
 * fields. SfOrderBean adds nothing to FfOrderBean, so both lists carry identical fields and an
 * SfOrderBean can be passed wherever an FfOrderBean is expected. Every value is a string,
 * including price and total_price, so any sum or comparison needs parsing first.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Knowledge orders (/api/secondary/zhishi_order): ff_order paid by me, sf_order paid to me.
 */
public class KnowBean implements Serializable {
    /**
     * Either list may be null when unset. The getters return the stored lists themselves, so edits
     * by callers change this bean.
     */
    private List<FfOrderBean> ff_order;
    private List<SfOrderBean> sf_order;

    /** An order I paid. */
    public static class FfOrderBean implements Serializable {
        private String order_code;
        private String s_time;
        private String e_time;
        private String price;
        private String lang;
        private String total_price;
        private String name;
        private String avatar;
        private String type;
        private String user_id;

        public String getOrder_code() {
            return order_code;
        }

        public String getS_time() {
            return s_time;
        }

        public String getE_time() {
            return e_time;
        }

        public String getPrice() {
            return price;
        }

        public String getLang() {
            return lang;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }
    }

    /** An order paid to me. */
    public static class SfOrderBean extends FfOrderBean {
    }

    public List<FfOrderBean> getFf_order() {
        return ff_order;
    }

    public List<SfOrderBean> getSf_order() {
        return sf_order;
    }
}
