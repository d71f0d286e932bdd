/*
 * Results the friend list screen receives: the friend list, and the sign-up list for an activity,
 * each as its own bean.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IMyGoodFriendListViewer extends BaseViewer {

    void onMyGoodFriendListSuccess(MyGoodFriendListBean myGoodFriendListBean);
    void onActivitybmListSuccess(ActivitybmListBean activitybmListBean);
}
