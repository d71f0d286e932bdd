/*
 * Requests an alias for a mobile number through one shared presenter and reports the result to an
 * AliasViewer. On error the viewer gets the response code and message; on success it gets the
 * content cast to String.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.login.request.AliasRequest;
import com.tellarix.thirtythreeand.ui.login.viewer.AliasViewer;

public class AliasPresenter extends BasePresenter {

    /**
     * Created on the first getInstance call and returned unchanged afterward, so every caller
     * shares this one presenter.
     */
    private static AliasPresenter instance;

    public static AliasPresenter getInstance() {
        if (instance == null) {
            instance = new AliasPresenter();
        }
        return instance;
    }

    /**
     * Sends an AliasRequest with String.class as the expected content type and true as the extra
     * flag to sendRequest.
     */
    public void getAlias(String mobile, final AliasViewer viewer) {
        sendRequest(new AliasRequest(mobile), String.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });
    }
}
