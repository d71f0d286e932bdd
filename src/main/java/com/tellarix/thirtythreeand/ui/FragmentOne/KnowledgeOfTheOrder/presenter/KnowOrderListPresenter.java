/*
 * Fetches one page of knowledge orders by building a KnowOrderRequest and sending it through the
 * inherited sendRequest, with KnowBean as the expected body. An error passes its code and message
 * to the viewer's onError, and a success passes the parsed KnowBean to onRecordListSuccess. One
 * shared instance is created on first use by getInstance.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.bean.KnowBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.request.KnowOrderRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.viewer.KnowledgeViewer;

public class KnowOrderListPresenter extends BasePresenter {

    private static KnowOrderListPresenter instance = null;

    public static KnowOrderListPresenter getInstance() {
        if (instance == null)
            instance = new KnowOrderListPresenter();
        return instance;
    }

    /**
     * Every call builds a fresh request, and its result reaches only the viewer passed in.
     */
    public void KnowOrderList(int page,int size, KnowledgeViewer viewer) {

        BaseRequest request = new KnowOrderRequest(page,size);
        sendRequest(request, KnowBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast holds because KnowBean.class was given to sendRequest as the response
                // type.
                viewer.onRecordListSuccess((KnowBean) response.getContent());
            }
        });
    }
}
