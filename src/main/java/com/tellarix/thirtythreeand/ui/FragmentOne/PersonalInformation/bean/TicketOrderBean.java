/*
 * Models one ticket order and, for room statistics, also the totals and the list of individual
 * purchases held in orderinfo, each purchase being a nested QunBean. Prices and times are strings,
 * so callers parse them. All private fields have getters only. The public aBoolean is the only
 * field a caller can write, and it is serialized with the rest, so the expanded state travels with
 * a copy passed through an Intent.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A ticket order, or a room's ticket statistics (zsl orders, zje total, orderinfo the orders); aBoolean is the local expanded flag.
 */
public class TicketOrderBean implements Serializable {
    private String ordernum;
    private String name;
    private String qun_name;
    private String price;
    private String paytype;
    private String paytime;
    private String createtime;
    private String etime;
    private String is_tousu;
    private String zsl;
    private String zje;
    /**
     * This is null when the response has no orderinfo, so check it before iterating.
     */
    private List<QunBean> orderinfo;

    /** One ticket bought for the room. */
    public static class QunBean implements Serializable {
        private String nickname;
        private String avatar;
        private String ordernum;
        private String price;
        private String paytime;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getPrice() {
            return price;
        }

        public String getPaytime() {
            return paytime;
        }
    }

    /**
     * It defaults to false, so every row starts collapsed until code sets it.
     */
    public boolean aBoolean;

    public String getOrdernum() {
        return ordernum;
    }

    public String getName() {
        return name;
    }

    public String getQun_name() {
        return qun_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEtime() {
        return etime;
    }

    public String getIs_tousu() {
        return is_tousu;
    }

    public String getZsl() {
        return zsl;
    }

    public String getZje() {
        return zje;
    }

    public List<QunBean> getOrderinfo() {
        return orderinfo;
    }
}
