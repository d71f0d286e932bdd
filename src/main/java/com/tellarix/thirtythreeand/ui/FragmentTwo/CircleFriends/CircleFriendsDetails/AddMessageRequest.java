/*
 * Holds the values for one request to /api/Account/addpl. The constructor copies its ten arguments
 * into public fields, each field's @FieldName annotation gives the key it is tied to, and getUrl
 * returns the endpoint path.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class AddMessageRequest extends BaseRequest {

    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;
    @FieldName("comment")
    public String comment;
    @FieldName("pid")
    public String pid;
    @FieldName("type")
    public String type;
    @FieldName("url")
    public String url;
    @FieldName("thum_image")
    public String thum_image;
    @FieldName("width")
    public int width;
    @FieldName("height")
    public int height;
    @FieldName("p_uid")
    public String p_uid;

    /**
     * Arguments follow the field order. width and height are primitive ints, so a missing size has
     * to be passed as a number such as 0 rather than null. No argument is checked, so null strings
     * go straight into the fields.
     */
    public AddMessageRequest(String id, String uid, String comment, String pid, String type, String url, String thum_image, int width, int height, String p_uid) {
        this.id = id;
        this.uid = uid;
        this.comment = comment;
        this.pid = pid;
        this.type = type;
        this.url = url;
        this.thum_image = thum_image;
        this.width = width;
        this.height = height;
        this.p_uid = p_uid;
    }

    @Override
    public String getUrl() {
        // Returns a path with no host, so whatever sends the request has to supply the base
        // address.
        return "/api/Account/addpl";
    }
}
