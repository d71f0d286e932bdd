/*
 * Callbacks the details view implements on top of BaseViewer. Only AddMessageSuccess receives a
 * value, an int code.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface ICircleFriendsDetailsViewer extends BaseViewer {

    void DianZhanSuccess();

    void ZhuanFaSuccess();

    void AddMessageSuccess(int code);
}
