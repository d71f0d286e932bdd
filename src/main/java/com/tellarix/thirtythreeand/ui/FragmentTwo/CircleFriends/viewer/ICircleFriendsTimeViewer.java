/*
 * Declares a single BaseViewer callback through which the view receives a List of YearBean
 * entries.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.YearBean;

import java.util.List;

public interface ICircleFriendsTimeViewer  extends BaseViewer {

    void CircleFriendsTimeSuccess(List<YearBean> list);
}
