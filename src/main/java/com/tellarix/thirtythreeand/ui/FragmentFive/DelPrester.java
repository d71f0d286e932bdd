/*
 * Sends a delete request for one id and reports the outcome to a DelViewer. On failure it passes
 * the response code and message to onError. On success it passes the response content, cast to
 * String, to onDelSuccess.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;

public class DelPrester extends BasePresenter {

    public static DelPrester mInstance;

    /**
     * Builds the presenter on the first call and returns that same object on every later call
     * while mInstance is unchanged.
     */
    public static DelPrester getInstance() {
        if (mInstance == null) {
            mInstance = new DelPrester();
        }
        return mInstance;
    }

    public void CreateChatRoom(String id , DelViewer viewer){
        // The DelRequest built here carries the given id and the uid that the application holds at
        // the moment of construction.
        sendRequest(new DelRequest(id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onDelSuccess((String) response.getContent());
            }
        });
    }
}
