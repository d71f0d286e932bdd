/*
 * Callbacks for the nearby-activities list screen: one page of list rows, banner items, the label
 * buttons with an int type, and two separate ShezhiBean settings replies.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;

import java.util.List;

public interface IPeripheralActivitiesListViewer extends BaseViewer {
    void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> success);
    void onPeripheralBannerSuccess(List<PerBannerBean> success);
    void onBtnListSuccess(List<TopBtnBean> success,int type);
    void onStringSuccess(ShezhiBean string);
    void onHyStringSuccess(ShezhiBean string);
}
