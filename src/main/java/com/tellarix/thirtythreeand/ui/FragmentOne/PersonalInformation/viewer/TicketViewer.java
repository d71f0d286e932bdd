/*
 * Success callback that TicketOrderPresenter uses for both the order list and the order
 * statistics, each delivered as a list.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;

import java.util.List;

/**
 * 订单记录
 */
public interface TicketViewer extends BaseViewer {
    void onRecordListSuccess(List<TicketOrderBean> list);
}
