/*
 * Lazily creates one shared presenter and turns a coupon list request into callbacks on a
 * MyCouponViewer. Each call builds a MyCouponListRequest for the given page and size and sends it
 * through BasePresenter.sendRequest, expecting MycouponListBean content. On success the response
 * content is passed on as a list; on failure the response code and message are passed on.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.MycouponListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.request.MyCouponListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.viewer.MyCouponViewer;

import java.util.List;

public class MyCouPonListPresenter extends BasePresenter {
    private static MyCouPonListPresenter instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MyCouPonListPresenter getInstance() {
        if (instance == null) {
            instance = new MyCouPonListPresenter();
        }
        return instance;
    }

    public void MyCouponList(int page, int pageSize, MyCouponViewer viewer) {
        MyCouponListRequest request = new MyCouponListRequest(page, pageSize);
        sendRequest(request, MycouponListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse baseResponse) {
                // The content is cast to a raw List without a check, so its elements are assumed
                // to be MycouponListBean.
                viewer.onCouponListSuccess((List) baseResponse.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse baseResponse) {
                viewer.onError(baseResponse.getCode(), baseResponse.getMsg());
            }
        });
    }
}
