/*
 * Callbacks a report screen implements: a no-argument success signal and delivery of a list of
 * ToReportBean items.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.ArrayList;

public interface IToReportViewer extends BaseViewer {
    void onGetToReportSuccess();

    void onGetListSuccess(ArrayList<ToReportBean> list);
}
