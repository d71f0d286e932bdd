/*
 * RequestManager's main-thread callback: code 200 succeeds, any other code fails.
 */
package com.tellarix.requestlib;

public interface OnRequestListener {
    void onRequestError(BaseRequest request, BaseResponse response);

    void onRequestSuccessful(BaseRequest request, BaseResponse response);
}
