/*
 * Callbacks that MpPrester invokes: one for order creation with its order number and the caller's
 * type, then one for each payment request; failures arrive through onError.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;

public interface ICreateMpViewer extends BaseViewer {

    void onCreateMpSuccess(String ordernum,String type);

    void onWXPaySuccess(PayBean payBean);

    void onZFBPaySuccess(String orderInfo);

    void onYePaySuccess(String orderInfo);
}
