/*
 * Base class for presenters that sends network calls through the shared RequestManager singleton.
 * Each sendRequest overload passes the request, the response class and the listener to that
 * manager. It then installs a log listener on the same instance, which filters debug logging and
 * reacts to a login error with response code 205 by showing a registration toast and opening
 * RegistActivity. The overloads differ only in whether the URL-encoding flag is passed through or
 * fixed to false.
 */
package com.tellarix.thirtythreeand.base;

import android.content.Intent;
import android.widget.Toast;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.requestlib.RequestManager;
import com.tellarix.thirtythreeand.ui.login.RegistActivity;
import com.tellarix.thirtythreeand.utils.LogUtil;

public class BasePresenter {
    /**
     * Passes false as the URL-encoding flag, so it acts like the four-argument overload called
     * with isNotUrlEncode false.
     */
    protected void sendRequest(BaseRequest request, Class clz, OnRequestListener listener) {
        final RequestManager mInstance = RequestManager.getInstance();
        mInstance.sendRequest(request, clz, false, listener);
        mInstance.setOnRequestLogListener(new RequestManager.OnRequestLogListener() {
            @Override
            public void onLog(String msg, boolean isI) {
                // Any message containing "login" or "pass" is dropped, so log lines mentioning
                // login or password text never reach LogUtil; all others are logged at debug
                // level.
                if (!msg.contains("login") && !msg.contains("pass")) {
                    LogUtil.d(msg);
                }

            }

            @Override
            public void onErrorLogin(BaseRequest request, BaseResponse baseResponse) {
                if (baseResponse.getCode() == 205) {
                    Toast.makeText(mInstance.context, "请先完成注册！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mInstance.context, RegistActivity.class);
                    // Android requires NEW_TASK when startActivity is called on a context that is
                    // not an Activity, and the manager's context is used here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.context.startActivity(intent);
                }
            }
        });
    }

    protected void sendRequest(BaseRequest request, Class clz, boolean isNotUrlEncode,
                               OnRequestListener listener) {
        final RequestManager mInstance = RequestManager.getInstance();
        mInstance.sendRequest(request, clz, isNotUrlEncode, listener);
        mInstance.setOnRequestLogListener(new RequestManager.OnRequestLogListener() {
            @Override
            public void onLog(String msg, boolean isI) {
                if (!msg.contains("login") && !msg.contains("pass")) {
                    LogUtil.d(msg);
                }

            }

            @Override
            public void onErrorLogin(BaseRequest request, BaseResponse baseResponse) {
                if (baseResponse.getCode() == 205) {
                    Toast.makeText(mInstance.context, "请先完成注册！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mInstance.context, RegistActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.context.startActivity(intent);
                }
            }
        });
    }
}
