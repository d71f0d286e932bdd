/*
 * Fetches ThreeInfo data through one shared presenter in two shapes: getGnList expects a list and
 * getGs a single object. Both hand the data to the same IGnListViewer callback name,
 * onCheckUpdateSuccess, so the viewer needs an overload for each argument type. Errors from both
 * go to onError with the response code and message.
 */
package com.tellarix.thirtythreeand.ui.login.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;
import com.tellarix.thirtythreeand.ui.login.request.GnListRequest;
import com.tellarix.thirtythreeand.ui.login.request.GsRequest;
import com.tellarix.thirtythreeand.ui.login.viewer.IGnListViewer;

import java.util.List;

public class GnPresenter extends BasePresenter {

    /**
     * Created on the first getInstance call and shared by every caller afterward.
     */
    private static GnPresenter instance;

    public static GnPresenter getInstance() {
        if (instance == null) {
            instance = new GnPresenter();
        }
        return instance;
    }

    /**
     * Passes true as the extra flag to sendRequest, with ThreeInfo.class as the content type.
     */
    public void getGnList(final IGnListViewer viewer) {
        sendRequest(new GnListRequest(), ThreeInfo.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The content is cast to List<ThreeInfo>, and that generic cast is unchecked: a
                // wrong element type shows up only when the viewer reads an element.
                viewer.onCheckUpdateSuccess((List<ThreeInfo>) response.getContent());
            }
        });
    }
    /**
     * Uses the three-argument sendRequest, without the boolean flag that getGnList passes, and
     * casts the content to a single ThreeInfo.
     */
    public void getGs(final IGnListViewer viewer) {
        sendRequest(new GsRequest(), ThreeInfo.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onCheckUpdateSuccess((ThreeInfo) response.getContent());
            }
        });
    }

}
