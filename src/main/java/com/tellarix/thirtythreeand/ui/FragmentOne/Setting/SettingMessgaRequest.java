/*
 * Builds a request that sends a uid and eight settings values to the message-settings path, each
 * under the key given in its @FieldName annotation. BaseRequest supplies the sending logic and
 * calls getUrl for the path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Setting;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SettingMessgaRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @FieldName("xt_message")
    public String xt_message;
    @FieldName("guanzu")
    public String guanzu;
    @FieldName("dianzan")
    public String dianzan;
    @FieldName("pinglun")
    public String pinglun;
    @FieldName("new_message")
    public String new_message;
    @FieldName("message_voice")
    public String message_voice;
    @FieldName("me_guanzu")
    public String me_guanzu;
    @FieldName("guanzu_me")
    public String guanzu_me;

    /**
     * All nine parameters are Strings in a fixed order, so swapping two arguments still compiles
     * but sends each value under the other key.
     */
    public SettingMessgaRequest(String uid, String xt_message, String guanzu, String dianzan, String pinglun, String new_message, String message_voice, String me_guanzu, String guanzu_me) {
        this.uid = uid;
        this.xt_message = xt_message;
        this.guanzu = guanzu;
        this.dianzan = dianzan;
        this.pinglun = pinglun;
        this.new_message = new_message;
        this.message_voice = message_voice;
        this.me_guanzu = me_guanzu;
        this.guanzu_me = guanzu_me;
    }

    @Override
    public String getUrl() {
        // The path is relative and carries no query string; the field values travel separately
        // under their annotated keys.
        return "/api/Secondary/message_set";
    }
}
