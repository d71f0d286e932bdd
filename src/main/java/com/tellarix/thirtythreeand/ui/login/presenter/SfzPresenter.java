/*
 * Sends one request built from a hotPerson string through a shared presenter and reports to an
 * IGetSfViewer. On success it passes an SfzBean to onSfzSuccess; on failure it passes the response
 * code and message to onError.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.login.bean.SfzBean;
import com.tellarix.thirtythreeand.ui.login.request.SfzRequest;
import com.tellarix.thirtythreeand.ui.login.viewer.IGetSfViewer;

public class SfzPresenter extends BasePresenter {

    /**
     * Created on first use by getInstance and returned on every later call.
     */
    private static SfzPresenter instance;

    public static SfzPresenter getInstance() {
        if (instance == null) {
            instance = new SfzPresenter();
        }
        return instance;
    }

    public void getUpdate(String hotPerson, final IGetSfViewer viewer) {
        sendRequest(new SfzRequest(hotPerson), SfzBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The content is cast to SfzBean, matching the class passed to sendRequest; null
                // content reaches onSfzSuccess as null.
                viewer.onSfzSuccess((SfzBean) response.getContent());
            }
        });
    }


}
