/*
 * Singleton presenter that sends one paged MyOrderListRequest (page, pageSize) and reports the
 * outcome to the viewer passed in. getInstance creates the object on first call and returns that
 * same object afterwards. MyFansList hands the request to BasePresenter.sendRequest and routes its
 * error or success callback to that viewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder.IMyOrderListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder.MyOrderListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder.MyOrderListRequest;

import java.util.List;

//懒汉单例模式
public class MyOrderListPresenter extends BasePresenter {

    private static MyOrderListPresenter instance;

    public static MyOrderListPresenter getInstance() {
        if (instance == null) {
            instance = new MyOrderListPresenter();
        }
        return instance;
    }

    public void MyFansList(int page, int pageSize, IMyOrderListViewer viewer) {
        sendRequest(new MyOrderListRequest(page, pageSize), MyOrderListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The content goes to the viewer as a raw List, so the elements are not
                // type-checked here.
                List bean = (List) response.getContent();
                viewer.onRecordListSuccess(bean);
            }
        });
    }
}
