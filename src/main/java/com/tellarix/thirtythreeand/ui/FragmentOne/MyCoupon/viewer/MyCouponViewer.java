/*
 * Callback contract for a coupon-list screen, which gets the parsed coupon beans alongside
 * anything BaseViewer declares.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.MycouponListBean;

import java.util.List;

public interface MyCouponViewer extends BaseViewer {

    //优惠卷列表
    void onCouponListSuccess(List<MycouponListBean> couponListBeans);

}
