/*
 * Fetches the list of MudiBean items with one request and reports it to a MudiListViewer, through
 * one shared instance obtained from getInstance.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.MudiBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request.MudiListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.MudiListViewer;

import java.util.List;

/**
 * 目的列表
 */
public class QuertPresenter extends BasePresenter {

    /**
     * Created on the first getInstance call and reused for every later one.
     */
    private static QuertPresenter instance;

    public static QuertPresenter getInstance() {
        if (instance == null) {
            instance = new QuertPresenter();
        }
        return instance;
    }



    //目的列表
    public void MudiList(final MudiListViewer viewer) {
        // Follows the same pattern as the list calls in EditMyDetailPresenter: it passes the true
        // argument, casts the content to List<MudiBean>, and forwards the error code and message
        // to onError.
        sendRequest(new MudiListRequest(), MudiBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse.getCode(), baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.MudiListSuccess((List<MudiBean>) baseResponse.getContent());
            }
        });
    }




}
