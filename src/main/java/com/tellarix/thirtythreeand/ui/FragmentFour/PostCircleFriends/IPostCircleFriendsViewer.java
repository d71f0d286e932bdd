/*
 * A viewer callback that receives one string on success, in addition to what BaseViewer declares.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IPostCircleFriendsViewer extends BaseViewer {
    void onPostCircleFriendsSuccess(String s);
}
