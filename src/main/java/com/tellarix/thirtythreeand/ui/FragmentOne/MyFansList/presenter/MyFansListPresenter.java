/*
 * Presenter for the fans and follows screen, reached through one shared instance. Each method
 * builds a request, sends it through BasePresenter.sendRequest and turns the outcome into an
 * IMyFansListViewer call. Errors always go to onError with the response's code and message;
 * successes go to a callback specific to that request.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.MyFansListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.request.MyFansListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.request.MyGuanZhuListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.request.QXGuanZhuRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.viewer.IMyFansListViewer;

public class MyFansListPresenter extends BasePresenter {


    private static MyFansListPresenter instance;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static MyFansListPresenter getInstance() {
        if (instance == null) {
            instance = new MyFansListPresenter();
        }
        return instance;
    }

    //我的粉丝拉取消息
    public void MyFansList(int page,int page_size,IMyFansListViewer viewer) {
        // MyFansListBean.class is passed as the response type, which is why getContent is cast to
        // it on success.
        sendRequest(new MyFansListRequest(page,page_size), MyFansListBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                MyFansListBean myFansListBean = (MyFansListBean) response.getContent();
                viewer.onRecordListSuccess(myFansListBean);
            }
        });
    }
    //我的关注拉取消息
    public void MyGuanzhuList(int page,int page_size,IMyFansListViewer viewer) {
        // The follows list is parsed into the same MyFansListBean type but is delivered through
        // onMyGuanZhuListSuccess.
        sendRequest(new MyGuanZhuListRequest(page,page_size), MyFansListBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                MyFansListBean myFansListBean = (MyFansListBean) response.getContent();
                viewer.onMyGuanZhuListSuccess(myFansListBean);
            }
        });
    }

    //取消关注
    public void QXGuanZhu(String uid,IMyFansListViewer viewer) {
        // The response content is never read; a successful result only triggers
        // onQXGuanZhuSuccess.
        sendRequest(new QXGuanZhuRequest(uid), String.class,false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onQXGuanZhuSuccess();
            }
        });
    }

}
