/*
 * Callbacks a presenter calls on this screen's view: two list results that both carry a
 * MyFansListBean, and a data-less onQXGuanZhuSuccess.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.MyFansListBean;

public interface IMyFansListViewer extends BaseViewer {

    void onRecordListSuccess(MyFansListBean myFansListBean);
    void onMyGuanZhuListSuccess(MyFansListBean myFansListBean);

    void onQXGuanZhuSuccess();
}
