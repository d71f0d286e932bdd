/*
 * Sends the about-me requests through BasePresenter.sendRequest and hands each result to a
 * MyViewer. Every method builds a request object and names the class the content should take. It
 * passes an anonymous listener: the error branch forwards the response code and message to
 * viewer.onError, and the success branch casts getContent() before calling the matching viewer
 * callback. Callers reach the methods through the shared instance from getInstance.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.PriveBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request.MyDetailPriveRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request.MyDetailRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request.MyYcwzRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer.MyViewer;

import java.util.List;

/**
 * 关于我
 */
public class MyPresenter extends BasePresenter{
    /**
     * Shared instance, created on the first getInstance call and returned unchanged on every later
     * call.
     */
    private static MyPresenter instance;
    public static MyPresenter getInstance() {
        if(instance==null) {
            instance = new MyPresenter();
        }
        return instance;
    }
    /**
     * 关于我
     */
    public void MyDetail(MyViewer viewer) {
        sendRequest(new MyDetailRequest(), MyDetailBean.class, new OnRequestListener(){

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.MyDetailSuccess((MyDetailBean) response.getContent());
            }
        });
    }
    public void getVideoPrice(MyViewer viewer) {
        // Passes true, unlike MyDetail and MyYcwz; in this code the calls that pass true are the
        // ones whose success branch casts the content to a List.
        sendRequest(new MyDetailPriveRequest(), PriveBean.class, true, new OnRequestListener(){

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The List cast selects the list overload of MyDetailSuccess at compile time, so
                // video prices reach the viewer through the same method name as the profile.
                viewer.MyDetailSuccess((List<PriveBean>) response.getContent());
            }
        });
    }
    /**
     * 提交ycwz
     */
    public void MyYcwz(String ycwz,MyViewer viewer) {
        sendRequest(new MyYcwzRequest(ycwz), String.class, new OnRequestListener(){

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.MyYcwzSuccess((String) response.getContent());
            }
        });
    }
}
