/*
 * Holds prepaid membership data: a content string and a list of LstBean options, each with an id,
 * a name, three price strings, a day count and the int fields isSelect and is_lx. It is a plain
 * data holder with a getter and a setter for each field and no logic of its own.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import java.io.Serializable;
import java.util.List;

public class PrepaidMembersBean implements Serializable  {

    private String content;
    private List<LstBean> lst;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    public static class LstBean {

        /**
         * The int fields isSelect, tianshu and is_lx default to 0 until set. The String fields
         * default to null.
         */
        private int isSelect;
        private String id;
        private String name;
        /**
         * Prices are kept as strings, so any comparison or arithmetic needs parsing first.
         */
        private String price;
        private String old_price;//原价
        private int tianshu;//天数
        private String zhe_price;
        private int is_lx;

        public int getIs_lx() {
            return is_lx;
        }

        public void setIs_lx(int is_lx) {
            this.is_lx = is_lx;
        }

        public String getZhe_price() {
            return zhe_price;
        }

        public void setZhe_price(String zhe_price) {
            this.zhe_price = zhe_price;
        }

        public String getOld_price() {
            return old_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public int getTianshu() {
            return tianshu;
        }

        public void setTianshu(int tianshu) {
            this.tianshu = tianshu;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
