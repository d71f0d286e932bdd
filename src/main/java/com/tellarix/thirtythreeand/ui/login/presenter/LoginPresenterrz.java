/*
 * Sends a third-party login that carries only an openId, through one shared presenter, and reports
 * the outcome to a QQWXLoginViewer. Failures go to onQQWXErrorLogin with code and message; success
 * goes to onQQWXLogin with the content cast to UserBean.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.request.WXLoginRequestrz;
import com.tellarix.thirtythreeand.ui.login.viewer.QQWXLoginViewer;

public class LoginPresenterrz extends BasePresenter {

    /**
     * Created on the first getInstance call, then reused.
     */
    private static LoginPresenterrz instance;

    public static LoginPresenterrz getInstance() {
        if (instance == null) {
            instance = new LoginPresenterrz();
        }
        return instance;
    }

    /**
     * Uses the same callbacks as LoginPresenter.WXLogin, so one viewer can serve both flows; only
     * the request differs, built from the openId alone.
     */
    public void WXLogin(String openId ,final QQWXLoginViewer viewer) {
        sendRequest(new WXLoginRequestrz(openId), UserBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onQQWXErrorLogin(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onQQWXLogin((UserBean) response.getContent());
            }
        });
    }

}
