/*
 * Carries the login-area network calls through one shared presenter: welcome page, registration,
 * verification codes, login, password change and reset, version check, agreement text, and
 * third-party login with phone binding. Each method builds one request object from its arguments,
 * sends it with the expected content class, and lets an anonymous listener turn the response into
 * one viewer callback. Most failures go to onError with code and message; getWelcomePage passes
 * only the message and WXLogin uses onQQWXErrorLogin. Some methods pass false as an extra
 * sendRequest flag, while others use the overload without it.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;
import com.tellarix.thirtythreeand.ui.login.request.AgreementRequest;
import com.tellarix.thirtythreeand.ui.login.request.AgreementRequest1;
import com.tellarix.thirtythreeand.ui.login.request.ChangePswRequest;
import com.tellarix.thirtythreeand.ui.login.request.LoginRequest;
import com.tellarix.thirtythreeand.ui.login.request.RegistRequest;
import com.tellarix.thirtythreeand.ui.login.request.SetPswRequest;
import com.tellarix.thirtythreeand.ui.login.request.VerificationCodeRequest;
import com.tellarix.thirtythreeand.ui.login.request.VersionCheckRequest;
import com.tellarix.thirtythreeand.ui.login.request.WXLoginRequest;
import com.tellarix.thirtythreeand.ui.login.request.WXQQPhoneRequest;
import com.tellarix.thirtythreeand.ui.login.request.WelcomeRequest;
import com.tellarix.thirtythreeand.ui.login.viewer.IAgreementViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.IChangePswViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.IRegistViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.IWelcomeViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.LoginViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.QQWXLoginViewer;

public class LoginPresenter extends BasePresenter {

    /**
     * Set on the first getInstance call; every later call returns the same object.
     */
    private static LoginPresenter instance;

    public static LoginPresenter getInstance() {
        if (instance == null) {
            instance = new LoginPresenter();
        }
        return instance;
    }
    /**
     * The failure path drops the response code and hands only the message to WelcomeFail; success
     * passes the content cast to String.
     */
    public void getWelcomePage(final IWelcomeViewer viewer) {
        sendRequest(new WelcomeRequest(), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.WelcomeFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.WelcomeSuccess((String) response.getContent());
            }
        });
    }
    /**
     * Sends all four fields, including both passwords, in one RegistRequest; nothing here checks
     * that they match. On success the content is cast to UserBean.
     */
    public void getRegist(String mobile,String code,String password,String surePassword, final IRegistViewer viewer) {
        sendRequest(new RegistRequest(mobile, code, password, surePassword), UserBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.RegistSuccess((UserBean) response.getContent());
            }
        });
    }

    /**
     * The type string is forwarded to VerificationCodeRequest unchanged. The content of a
     * successful response is ignored, and only sendCodeSuccess is signalled.
     */
    public void getCode(String mobile,String type,final LoginViewer viewer){
        sendRequest(new VerificationCodeRequest(mobile,type), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.sendCodeSuccess();
            }
        });
    }

    /**
     * Passes the user name, password and type into LoginRequest and hands the UserBean content to
     * onLogin.
     */
    public void login(String userName, String psw,String type, final LoginViewer viewer) {
        sendRequest(new LoginRequest(userName, psw,type), UserBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onLogin((UserBean) response.getContent());
            }
        });
    }

    /**
     * Success carries no data: the String content is discarded and only changePswSuccess is
     * called.
     */
    public void ChangePsw(String password,String newPassword,String type, final IChangePswViewer viewer) {
        sendRequest(new ChangePswRequest(password, newPassword,type), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.changePswSuccess();
            }
        });
    }

    /**
     * Reports through the same changePswSuccess callback as ChangePsw, so the callback alone
     * cannot tell a viewer which of the two requests finished.
     */
    public void SetPsw(String code,String newPassword,String surePassword, final IChangePswViewer viewer) {
        sendRequest(new SetPswRequest(code, newPassword, surePassword), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.changePswSuccess();
            }
        });
    }
    public void checkVersion(final IWelcomeViewer viewer) {
        // The version argument is fixed to the string "1" here, so callers cannot choose it.
        sendRequest(new VersionCheckRequest("1"), VersionBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                VersionBean versionBean = (VersionBean) response.getContent();
                // A successful response with null content calls neither onGetVersionInfo nor
                // onError, so the viewer gets no callback for that request.
                if (versionBean != null) {
                    viewer.onGetVersionInfo(versionBean);
                }
            }
        });
    }

    /**
     * Agreement and Agreement1 differ only in the request class. Both deliver the content to
     * GuangGaoSuccess, so a viewer that issues both cannot tell from the callback which one
     * answered.
     */
    public void Agreement(String versionCode, final IAgreementViewer viewer) {
        sendRequest(new AgreementRequest(versionCode), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.GuangGaoSuccess((String) response.getContent());
            }
        });
    }

    public void Agreement1(String versionCode, final IAgreementViewer viewer) {
        sendRequest(new AgreementRequest1(versionCode), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.GuangGaoSuccess((String) response.getContent());
            }
        });
    }


    /**
     * Errors here use onQQWXErrorLogin rather than onError, so the viewer can handle a failed
     * third-party login apart from other failures.
     */
    public void WXLogin(String openId,String token,String name, String url,final QQWXLoginViewer viewer) {
        sendRequest(new WXLoginRequest(openId, token,name,url), UserBean.class, new OnRequestListener() {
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

    /**
     * Resends the third-party identity fields together with a phone and code. Unlike WXLogin,
     * failures go to the generic onError and success goes to onQQWXPhone.
     */
    public void getWXPhone(String openId,String token,String name, String url,String phone,String code,final QQWXLoginViewer viewer) {
        sendRequest(new WXQQPhoneRequest(openId, token,name,url, phone, code), UserBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onQQWXPhone((UserBean) response.getContent());
            }
        });
    }

}
