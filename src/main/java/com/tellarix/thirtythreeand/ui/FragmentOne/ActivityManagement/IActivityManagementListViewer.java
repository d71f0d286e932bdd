/*
 * Callback through which a finished list load hands its parsed records to the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.List;

public interface IActivityManagementListViewer extends BaseViewer {


    void onActivityManagementListSuccess(List<ActivityManagementListBean> resultBeans);

}
