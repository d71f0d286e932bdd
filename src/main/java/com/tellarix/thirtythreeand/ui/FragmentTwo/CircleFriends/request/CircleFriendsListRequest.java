/*
 * Carries the paging, filter and search values for a circle-friends list and chooses between two
 * endpoints based on the flag it was built with. The viewing user's id comes from SpUtils, while
 * the listed uid comes from the caller.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.utils.SpUtils;

/**
 * 朋友圈 列表
 */
public class CircleFriendsListRequest extends BaseRequest {
    /**
     * Unlike the other requests, which ask the application, this reads SpUtils under the key "uid"
     * with "" passed as the default.
     */
    @FieldName("my_uid")
    public String my_uid = SpUtils.getString("uid", "");

    /**
     * Supplied by the caller and sent alongside my_uid, so the two values may differ.
     */
    @FieldName("uid")
    public String uid;

    @FieldName("type")
    public String type;

    @FieldName("jwd")
    public String jwd;

    @FieldName("page")
    public int page;

    @FieldName("lastid")
    public String lastid;

    @FieldName("page_size")
    public int page_size;

    // Only selects the endpoint; not sent as a parameter
    public String flag;

    @FieldName("search")
    public String search;

    @FieldName("new_version")
    public String new_version;

    public CircleFriendsListRequest(String search, String lastid, String uid, String type, String jwd, int page, int pageSize, String flag) {
        this.uid = uid;
        this.type = type;
        this.jwd = jwd;
        this.page = page;
        this.lastid = lastid;
        this.page_size = pageSize;
        this.flag = flag;
        this.search = search;
        // new_version is fixed at "1" for every caller.
        this.new_version = "1";

    }


    @Override
    public String getUrl() {

        // flag must not be null, since equals is called on it: "3" selects friendcircle, and any
        // other value, such as "1" or "", selects mycircle.
        if (flag.equals("3")) {
            return "/api/Account/friendcircle";
        } else {
            return "/api/Account/mycircle";
        }

    }


}
