/*
 * Callbacks for loading one activity's details and for a completed dissolve request.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IManagementDetailsViewer  extends BaseViewer {


    void onManagementDetailsSuccess(ManagementDetailsBean resultBeans);

    void onManagementDelSuccess();
}
