/*
 * Success callbacks through which the activity-order presenter reports back: a page of orders, the
 * QuXiao, TuiKuan and Jc order actions, and one order's MyOrderDetail.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.bean.MyOrderDetail;

import java.util.List;

public interface IMyActivityOrderViewer extends BaseViewer {

    void onRecordListSuccess(List<MyActivityOrderBean> list);

    void onMyActivityOrderJcSuccess(String result);

    void onQuXiaoSuccess();

    void onTuiKuanSuccess();

    void onMyActivityOrderDetailSuccess(MyOrderDetail result);

}
