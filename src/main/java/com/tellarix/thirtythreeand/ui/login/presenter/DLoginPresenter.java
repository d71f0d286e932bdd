/*
 * Sends image requests through one shared presenter and reports the outcome to an
 * IUpdateImageViewer. One method uploads a FileBean and echoes a caller-chosen type back with the
 * result. The other sends two strings and reports the result without a type. Both pass false as
 * the sendRequest flag, and both send failures to onError with the response code and message.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.login.request.IdUpdateImgeRequest;
import com.tellarix.thirtythreeand.ui.login.request.UpdateImgeRequest;
import com.tellarix.thirtythreeand.ui.login.viewer.IUpdateImageViewer;

public class DLoginPresenter extends BasePresenter {

    /**
     * Lazily created by getInstance and reused for every later call.
     */
    private static DLoginPresenter instance;

    public static DLoginPresenter getInstance() {
        if (instance == null) {
            instance = new DLoginPresenter();
        }
        return instance;
    }

    /**
     * The type argument is never sent in the request; the listener captures it and returns it with
     * the String content. A caller can therefore tell which of several uploads finished: a call
     * with type 2 comes back as onUpdateImageSuccess(content, 2).
     */
    public void getUpdateImge(final FileBean file, final int type,final IUpdateImageViewer viewer) {
        sendRequest(new UpdateImgeRequest(file), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onUpdateImageSuccess((String) response.getContent(),type);
            }
        });
    }
    /**
     * Same flow as getUpdateImge, but the request is an IdUpdateImgeRequest built from hotPerson
     * and id, and the success callback takes only the content string.
     */
    public void getIddateImge(String hotPerson,String id, final IUpdateImageViewer viewer) {
        sendRequest(new IdUpdateImgeRequest( hotPerson, id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onUpdateImageSuccess((String) response.getContent());
            }
        });
    }

}
