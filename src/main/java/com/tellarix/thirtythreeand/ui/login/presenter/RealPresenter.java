/*
 * Sends two requests through one shared presenter and reports both to an IChangePswViewer.
 * getToken builds a RealRequest from a name, certNo and phoneNo and passes the String content to
 * RealSu. getQd sends an argument-free RealQdRequest and passes its String content to RealQd.
 * Errors from either go to onError with code and message.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.login.request.RealQdRequest;
import com.tellarix.thirtythreeand.ui.login.request.RealRequest;
import com.tellarix.thirtythreeand.ui.login.viewer.IChangePswViewer;

public class RealPresenter extends BasePresenter {

    /**
     * Set lazily by getInstance and shared by all callers.
     */
    private static RealPresenter instance;

    public static RealPresenter getInstance() {
        if (instance == null) {
            instance = new RealPresenter();
        }
        return instance;
    }

    /**
     * All three values go into the request as given; nothing here checks them for null or format
     * before sending.
     */
    public void getToken(String name, String certNo,String phoneNo,final  IChangePswViewer viewer) {
        sendRequest(new RealRequest(name,certNo,phoneNo), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.RealSu((String) response.getContent());
            }
        });
    }
    /**
     * Needs no input beyond the viewer, so the request itself carries no caller data.
     */
    public void getQd(final IChangePswViewer viewer) {
        sendRequest(new RealQdRequest(), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.RealQd((String) response.getContent());
            }
        });
    }


}
