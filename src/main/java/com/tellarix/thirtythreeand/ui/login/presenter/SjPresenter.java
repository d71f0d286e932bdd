/*
 * Sends an argument-free update request through one shared presenter and passes the result to an
 * IGetSjViewer. Success calls onCheckUpdateSuccess with the content cast to UpdateBean; failure
 * calls onError with the response code and message.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.login.bean.UpdateBean;
import com.tellarix.thirtythreeand.ui.login.request.UpRequest;
import com.tellarix.thirtythreeand.ui.login.viewer.IGetSjViewer;

public class SjPresenter extends BasePresenter {

    /**
     * Lazily created and reused by every caller.
     */
    private static SjPresenter instance;

    public static SjPresenter getInstance() {
        if (instance == null) {
            instance = new SjPresenter();
        }
        return instance;
    }

    /**
     * Unlike LoginPresenter.checkVersion, this method does not filter out null content; it reaches
     * onCheckUpdateSuccess as null.
     */
    public void getUpdate(final IGetSjViewer viewer) {
        sendRequest(new UpRequest(), UpdateBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onCheckUpdateSuccess((UpdateBean) response.getContent());
            }
        });
    }


}
