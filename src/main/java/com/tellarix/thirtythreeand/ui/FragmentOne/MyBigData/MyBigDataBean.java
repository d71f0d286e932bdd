/*
 * Holds the big-data response as three sections of the same shape: zong, yue and zhou. Each
 * section is a nested static class with a String count and four doubles: tuijian, like_me, me_like
 * and me_jujue. The outer class and every nested class implement Serializable, so a whole instance
 * can be placed in an Intent or Bundle, and any field added later must also be serializable. The
 * getters and setters only read and write fields, with no validation.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData;

import java.io.Serializable;

/**
 * Nothing here fills the three sections by default, so an unset section is null and callers
 * reading one must null-check it.
 */
public class MyBigDataBean implements Serializable {
    private ZongBean zong;
    private YueBean yue;
    private ZhouBean zhou;

    public ZongBean getZong() {
        return zong;
    }

    public void setZong(ZongBean zong) {
        this.zong = zong;
    }

    public YueBean getYue() {
        return yue;
    }

    public void setYue(YueBean yue) {
        this.yue = yue;
    }

    public ZhouBean getZhou() {
        return zhou;
    }

    public void setZhou(ZhouBean zhou) {
        this.zhou = zhou;
    }

    /**
     * count is a String while the other four values are doubles, so a caller must parse count
     * before doing arithmetic with it.
     */
    public static class ZongBean implements Serializable {
        private String count;
        /**
         * Doubles default to 0.0 when not set, so a zero cannot be told apart from an absent
         * value.
         */
        private double tuijian;
        private double like_me;
        private double me_like;
        private double me_jujue;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public double getTuijian() {
            return tuijian;
        }

        public void setTuijian(double tuijian) {
            this.tuijian = tuijian;
        }

        public double getLike_me() {
            return like_me;
        }

        public void setLike_me(double like_me) {
            this.like_me = like_me;
        }

        public double getMe_like() {
            return me_like;
        }

        public void setMe_like(double me_like) {
            this.me_like = me_like;
        }

        public double getMe_jujue() {
            return me_jujue;
        }

        public void setMe_jujue(double me_jujue) {
            this.me_jujue = me_jujue;
        }
    }

    /**
     * Same fields and types as ZongBean, but a separate type, so a value of one cannot be assigned
     * where the other is expected.
     */
    public static class YueBean implements Serializable {
        private String count;
        private double tuijian;
        private double like_me;
        private double me_like;
        private double me_jujue;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public double getTuijian() {
            return tuijian;
        }

        public void setTuijian(double tuijian) {
            this.tuijian = tuijian;
        }

        public double getLike_me() {
            return like_me;
        }

        public void setLike_me(double like_me) {
            this.like_me = like_me;
        }

        public double getMe_like() {
            return me_like;
        }

        public void setMe_like(double me_like) {
            this.me_like = me_like;
        }

        public double getMe_jujue() {
            return me_jujue;
        }

        public void setMe_jujue(double me_jujue) {
            this.me_jujue = me_jujue;
        }
    }

    /**
     * Third copy of the same shape; a field added to one of the three classes is not added to the
     * others.
     */
    public static class ZhouBean implements Serializable {
        private String count;
        private double tuijian;
        private double like_me;
        private double me_like;
        private double me_jujue;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public double getTuijian() {
            return tuijian;
        }

        public void setTuijian(double tuijian) {
            this.tuijian = tuijian;
        }

        public double getLike_me() {
            return like_me;
        }

        public void setLike_me(double like_me) {
            this.like_me = like_me;
        }

        public double getMe_like() {
            return me_like;
        }

        public void setMe_like(double me_like) {
            this.me_like = me_like;
        }

        public double getMe_jujue() {
            return me_jujue;
        }

        public void setMe_jujue(double me_jujue) {
            this.me_jujue = me_jujue;
        }
    }
}
