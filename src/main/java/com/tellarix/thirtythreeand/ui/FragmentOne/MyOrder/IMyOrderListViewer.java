/*
 * Callback for a loaded page of orders; failures come through the inherited viewer methods.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.List;

public interface IMyOrderListViewer extends BaseViewer {

    void onRecordListSuccess(List<MyOrderListBean> list);
}
