/*
 * Declares two BaseViewer callbacks that both deliver an ArrayList of CircleFriendsListInfo; their
 * signatures are identical, so only the caller decides which one is used.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListInfo;

import java.util.ArrayList;

public interface ICircleFriendsListViewer extends BaseViewer {

    void CircleFriendsListSuccess(ArrayList<CircleFriendsListInfo> models);

    void CircleFriendsListSuccess1(ArrayList<CircleFriendsListInfo> models);
}
