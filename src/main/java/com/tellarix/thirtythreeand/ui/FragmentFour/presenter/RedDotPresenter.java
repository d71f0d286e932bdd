/*
 * Sends a red-dot request for the current user and passes the outcome to the given IReddotViewer.
 * Errors reach onError with the response code and message, and success hands the response content
 * to onBalanceSuccess as a String.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.request.RedDotRequest;
import com.tellarix.thirtythreeand.ui.FragmentFour.viewer.IReddotViewer;

public class RedDotPresenter extends BasePresenter {

    private static RedDotPresenter instance;

    /**
     * Creates the shared instance on the first call and returns that same one on every later call.
     */
    public static RedDotPresenter getInstance() {
        if (instance == null) {
            instance = new RedDotPresenter();
        }
        return instance;
    }

    public void getRedDot(final IReddotViewer viewer) {
        // String.class is given as the expected content type; the cast in the success branch
        // relies on the content arriving as that type.
        sendRequest(new RedDotRequest(), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse bsResponse) {
                viewer.onError(bsResponse.getCode(), bsResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse bsResponse) {
                viewer.onBalanceSuccess((String) bsResponse.getContent());
            }
        });
    }
}
