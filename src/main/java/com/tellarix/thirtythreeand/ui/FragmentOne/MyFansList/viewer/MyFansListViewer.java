/*
 * View callback that receives a MyDetailBean on success, with the shared BaseViewer members
 * inherited.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;

public interface MyFansListViewer extends BaseViewer {
    void MyFansListSuccess( MyDetailBean myDetailBean);
}
