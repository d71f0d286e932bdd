package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.MycouponListBean;

/**
 * EventBus event: the coupon picked in the coupon list for the VIP purchase.
 */
public class PayCouponEvent {
    private int type;
    private MycouponListBean bean;

    public PayCouponEvent(int type, MycouponListBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public MycouponListBean getBean() {
        return bean;
    }
}
