/*
 * Sends the pdlt condition check for another user and passes the outcome to an IPdltViewer.
 * Callers get the lazily created shared instance through getInstance and then call Pdlt with the
 * target uid. An error goes to onError with the server's code and message.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.pdlt;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;

public class PdltPrester extends BasePresenter {

    public static PdltPrester mInstance;

    public static PdltPrester getInstance() {
        if (mInstance == null) {
            mInstance = new PdltPrester();
        }
        return mInstance;
    }

    public void Pdlt(String touid , IPdltViewer viewer) {
        // The response type is String.class, which is why getContent is cast to String before
        // Success receives it.
        sendRequest(new PdltRequest(touid), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.Success((String) response.getContent());
            }
        });
    }
}
