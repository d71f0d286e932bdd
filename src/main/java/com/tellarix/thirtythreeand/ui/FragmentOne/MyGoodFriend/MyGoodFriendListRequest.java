/*
 * Request for the friends list: getUrl supplies the path, and the uid field is sent under the name
 * "uid".
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyGoodFriendListRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {
        return "/api/Secondary/my_friends_list";
    }

    public MyGoodFriendListRequest(String uid) {
        this.uid = uid;
    }
}
