/*
 * Lazily created shared presenter that fetches the sticker-pack list and reports the result to an
 * IExperViewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;

import java.util.ArrayList;

/**
 * Loads the sticker packs.
 */
public class ExperPrester extends BasePresenter {
    private static ExperPrester mInstance;

    public static ExperPrester getInstance() {
        if (mInstance == null) {
            mInstance = new ExperPrester();
        }
        return mInstance;
    }

    /**
     * Each call sends a new ExperRequest. On error, the viewer's onError receives the response's
     * code and message. On success, the response content is cast to a list of ExperBean and passed
     * on.
     */
    public void ExperList(final IExperViewer viewer) {
        sendRequest(new ExperRequest(), ExperBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.Success((ArrayList<ExperBean>) response.getContent());
            }
        });
    }
}
