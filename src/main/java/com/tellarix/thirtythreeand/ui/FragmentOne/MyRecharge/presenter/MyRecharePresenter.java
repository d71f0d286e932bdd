/*
 * Presenter that sends the recharge and payment requests through the inherited sendRequest and
 * passes each result to a view callback. Callers share one object from getInstance, which creates
 * it on the first call and returns the same object after that. Each method builds one request and
 * names the class the response content is parsed as. On error it forwards the response code and
 * message to the viewer's onError. On success it casts getContent() to the matching type and calls
 * one viewer method; the two payment methods report to an IPrepaidMembersViewer, the others to a
 * MyRechareViewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.bean.RechareBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.request.CPayWXRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.request.CPayZFBRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.request.MyRechareRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.request.MycreateRechargeorderRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.viewer.MyRechareViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.IPrepaidMembersViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;

import java.util.List;

public class MyRecharePresenter extends BasePresenter {
    /**
     * Created lazily by getInstance; it holds no per-call state, so one object serves every
     * caller.
     */
    private static MyRecharePresenter instance;

    public static MyRecharePresenter getInstance() {
        if (instance == null) {
            instance = new MyRecharePresenter();
        }
        return instance;
    }

    //提交充值订单
    public void MycreateRechargeorder(String type,String price,MyRechareViewer viewer) {
        // The type argument becomes the request's payType, and the String content returned on
        // success goes to MySuccess unchanged.
        sendRequest(new MycreateRechargeorderRequest(type,price), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.MySuccess((String)response.getContent());
            }
        });
    }

    /**
     * Loads the recharge list; the content is parsed with RechareBean.class but cast to
     * List<RechareBean> before it reaches MyDetailSuccess.
     */
    public void MyRechare(MyRechareViewer viewer) {
        sendRequest(new MyRechareRequest(), RechareBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.MyDetailSuccess((List<RechareBean>) response.getContent());
            }
        });
    }

    /**
     * Sends code as the ordernum field to the weixin_hy_pay endpoint; the content is parsed as a
     * PayBean and passed to onWXPaySuccess.
     */
    public void getPayWX(String code, String price, IPrepaidMembersViewer view) {
        sendRequest(new CPayWXRequest(code, price), PayBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                view.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                view.onWXPaySuccess((PayBean) response.getContent());
            }
        });
    }

    /**
     * Same flow as getPayWX but against zfb_pay, with the content taken as a plain String for
     * onZFBPaySuccess.
     */
    public void getPayZFB(String code, String price, IPrepaidMembersViewer view) {
        sendRequest(new CPayZFBRequest(code, price), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                view.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                view.onZFBPaySuccess((String) response.getContent());
            }
        });
    }
}
