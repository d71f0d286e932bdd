/*
 * A plain holder for eight String settings values, each read and written only through its own
 * getter and setter. No constructor sets them, so every field is null until its setter runs. The
 * field names are the same as the @FieldName keys in SettingMessgaRequest apart from uid, so one
 * object's values line up one-to-one with that request's fields.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Setting;

public class SettingInfo{

    /**
     * All eight values are kept as Strings, with no parsing or checking, so any text or null
     * stored here is passed on unchanged.
     */
    private String xt_message;
    private String guanzu;
    private String dianzan;
    private String pinglun;
    private String new_message;
    private String message_voice;
    private String me_guanzu;
    private String guanzu_me;

    public String getMe_guanzu() {
        return me_guanzu;
    }

    public void setMe_guanzu(String me_guanzu) {
        this.me_guanzu = me_guanzu;
    }

    public String getGuanzu_me() {
        return guanzu_me;
    }

    public void setGuanzu_me(String guanzu_me) {
        this.guanzu_me = guanzu_me;
    }

    public String getXt_message() {
        return xt_message;
    }

    public void setXt_message(String xt_message) {
        this.xt_message = xt_message;
    }

    public String getGuanzu() {
        return guanzu;
    }

    public void setGuanzu(String guanzu) {
        this.guanzu = guanzu;
    }

    public String getDianzan() {
        return dianzan;
    }

    public void setDianzan(String dianzan) {
        this.dianzan = dianzan;
    }

    public String getPinglun() {
        return pinglun;
    }

    public void setPinglun(String pinglun) {
        this.pinglun = pinglun;
    }

    public String getNew_message() {
        return new_message;
    }

    public void setNew_message(String new_message) {
        this.new_message = new_message;
    }

    public String getMessage_voice() {
        return message_voice;
    }

    public void setMessage_voice(String message_voice) {
        this.message_voice = message_voice;
    }
}
