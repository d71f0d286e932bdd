/*
 * Recharge screen callbacks: MyDetailSuccess takes the parsed list, MySuccess the string returned
 * after order creation.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.bean.RechareBean;

import java.util.List;

public interface MyRechareViewer extends BaseViewer {

    void MyDetailSuccess(List<RechareBean>list);

    void MySuccess(String code);
}
