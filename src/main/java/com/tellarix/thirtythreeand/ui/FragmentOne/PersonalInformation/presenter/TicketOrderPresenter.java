/*
 * Requests the current user's chat order list and the order statistics, and delivers both results
 * to a TicketViewer. Each method passes TicketOrderBean as the content class with the true flag
 * and casts the content to a List on success. Failures go to viewer.onError with the response code
 * and message. The presenter is used through the instance held by getInstance.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request.TicketOrderRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request.TicketOrdertjRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer.TicketViewer;

import java.util.List;

public class TicketOrderPresenter extends BasePresenter{
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static TicketOrderPresenter instance;
    public static TicketOrderPresenter getInstance() {
        if(instance==null) {
            instance = new TicketOrderPresenter();
        }
        return instance;
    }

    /**
     * 订单记录
     */
    public void TicketOrderList(TicketViewer viewer) {
        sendRequest(new TicketOrderRequest(), TicketOrderBean.class, true , new OnRequestListener(){

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onRecordListSuccess((List<TicketOrderBean>) response.getContent());
            }
        });
    }

    /**
     * 订单统计
     */
    public void TicketOrderListtongji(TicketViewer viewer) {
        // Uses the same content class, flag and cast as TicketOrderList; only the request differs.
        sendRequest(new TicketOrdertjRequest(), TicketOrderBean.class, true , new OnRequestListener(){

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Both methods answer through onRecordListSuccess, so a viewer that calls both
                // receives two lists through one callback and must track which request it made.
                viewer.onRecordListSuccess((List<TicketOrderBean>) response.getContent());
            }
        });
    }
}
