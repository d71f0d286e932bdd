/*
 * Success callbacks for prepaid membership data, the membership order, and balance, Alipay and
 * WeChat payments; Alipay's result is a String, WeChat's a PayBean.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IPrepaidMembersViewer extends BaseViewer{
    void onYePaySuccess(String message);

    void onPrepaidMembersSuccess(PrepaidMembersBean bean);
    void onZFBPaySuccess(String bean);
    void onWXPaySuccess(PayBean bean);

    void onPayMembersSuccess(PayMembersBean bean);
}
