/*
 * Holds the detail of one event for display and for passing between screens. It has only getters,
 * so every value comes from deserialization and nothing here changes it afterwards. Because it is
 * Serializable, a whole bean with its lists can go into an Intent or Bundle, but each field's
 * runtime value must then be serializable too.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import java.io.Serializable;
import java.util.List;

/**
 * One event as activedetail answers it. images are the media URLs (pictures or one video),
 * thum_image their covers at the same index; idcardtype 1 anyone, 2 members only; alreadylst who
 * signed up; status "1" while sign-up is open; is_guanzhu/is_bm "1" when the user follows / has
 * signed up.
 */
public class EventDetailsBean implements Serializable {

    private String id;
    private String account_id;
    private String name;
    private String activitype_id;
    private String activitype_name;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Numbers such as price, num, alreadynum and remain are kept as text, so parse them before
     * doing arithmetic; Integer.parseInt throws NumberFormatException on null or non-numeric
     * input.
     */
    private String price;
    private String tkrule;
    private String tkrule_name;
    private String num;
    private String content;
    private String adds;
    private String starttime;
    private String bmtime;
    private String card;
    private String nickname;
    private String avatar;
    /**
     * status and the is_ flags are Strings, so compare them with "1".equals(value), which also
     * gives false when the field is null.
     */
    private String status;
    private String is_guanzhu;
    private String is_bm;
    private String alreadynum;
    private String remain;
    /**
     * This is a primitive, so a bean built without this value holds 0, which matches neither 1 nor
     * 2.
     */
    private int idcardtype;
    /**
     * images and thum_image are matched by index, but nothing here checks that they have the same
     * length, so check both sizes before reading a cover for a media URL.
     */
    private List<String> images;
    private List<String> thum_image;
    private List<AlreadylstBean> alreadylst;

    /**
     * This is Serializable because alreadylst is serialized along with the outer bean; an element
     * that was not serializable would make writing the whole bean throw NotSerializableException.
     */
    public static class AlreadylstBean implements Serializable {
        private String id;
        private String nickname;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public String getId() {
        return id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getName() {
        return name;
    }

    public String getActivitype_id() {
        return activitype_id;
    }

    public String getActivitype_name() {
        return activitype_name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getTkrule() {
        return tkrule;
    }

    public String getTkrule_name() {
        return tkrule_name;
    }

    public String getNum() {
        return num;
    }

    public String getContent() {
        return content;
    }

    public String getAdds() {
        return adds;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getBmtime() {
        return bmtime;
    }

    public String getCard() {
        return card;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_guanzhu() {
        return is_guanzhu;
    }

    public String getIs_bm() {
        return is_bm;
    }

    public String getAlreadynum() {
        return alreadynum;
    }

    public String getRemain() {
        return remain;
    }

    public int getIdcardtype() {
        return idcardtype;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getThum_image() {
        return thum_image;
    }

    /**
     * Returns the list itself, not a copy, so changes to it show in this bean; it is null if the
     * field was never filled.
     */
    public List<AlreadylstBean> getAlreadylst() {
        return alreadylst;
    }
}
