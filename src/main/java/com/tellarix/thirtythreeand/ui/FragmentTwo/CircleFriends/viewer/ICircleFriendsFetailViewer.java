/*
 * Declares three callbacks a presenter can call on a BaseViewer: one hands over a
 * CircleFriendsListInfo with an int, two hand over a String.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListInfo;

public interface ICircleFriendsFetailViewer extends BaseViewer {

    void CircleFriendsListSuccess(CircleFriendsListInfo model, int times);

    void CircleFriendsDeteleSuccess(String str);

    void CircleFriendsDeteleplSuccess(String str);

}
