/*
 * Sends the order and payment requests through the base presenter and reports each outcome to the
 * ICreateMpViewer passed in with that call. CreateMp's success callback delivers the order number,
 * which getPayWX, getPayZFB and getPayYe take as parentOrderNum. Every failure goes to the
 * viewer's onError with the response code and message. Apart from the shared instance, no state is
 * kept between calls, so each result reaches only the viewer given to that call.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;

public class MpPrester extends BasePresenter {
    public static MpPrester mInstance;


    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static MpPrester getInstance(){
        if (mInstance == null) mInstance = new MpPrester();
        return mInstance;
    }


    /**
     * type is not sent to the server; it is handed back unchanged with onCreateMpSuccess, so the
     * caller can pick the payment step after the order exists.
     */
    public void CreateMp(String ltqun_id, String qun_id , String price, String etime, String days, String type,ICreateMpViewer viewer){
        MpOrderRequest request = new MpOrderRequest(ltqun_id,qun_id,price,etime,days);
        sendRequest(request, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast holds because String.class was passed as the parse type; the resulting
                // string is the order number the payment methods take.
                viewer.onCreateMpSuccess( (String) response.getContent(),type);
            }
        });
    }

    public void getPayWX(String parentOrderNum, ICreateMpViewer viewer){
        MpWxOrderRequest request = new MpWxOrderRequest(parentOrderNum);
        sendRequest(request, PayBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The content here is parsed as a PayBean because that class was given to
                // sendRequest, unlike the other two payment calls, which pass raw strings.
                viewer.onWXPaySuccess( (PayBean) response.getContent());
            }
        });
    }

    public void getPayZFB(String parentOrderNum, ICreateMpViewer viewer){
        MpZfbOrderRequest request = new MpZfbOrderRequest(parentOrderNum);
        sendRequest(request, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The reply string is passed on as is for the viewer to use.
                viewer.onZFBPaySuccess( (String) response.getContent());
            }
        });
    }

    public void getPayYe(String parentOrderNum, ICreateMpViewer viewer){
        MpYeOrderRequest request = new MpYeOrderRequest(parentOrderNum);
        sendRequest(request, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Same pattern as getPayZFB: the string content goes unchanged to onYePaySuccess.
                viewer.onYePaySuccess( (String) response.getContent());
            }
        });
    }

}
