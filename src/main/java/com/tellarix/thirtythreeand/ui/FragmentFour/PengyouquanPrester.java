/*
 * Uploads lists of files and fetches a PyqCgBean, forwarding each outcome to a viewer through the
 * inherited sendRequest. getMyPic and getMyPic1 send the same PengyouquanRequest and differ only
 * in which viewer interface gets the String result. getMyCg needs no arguments because its request
 * reads uid by itself. In all three methods, errors go to onError with the response code and
 * message.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.cg.PyqCgBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class PengyouquanPrester extends BasePresenter {
    /**
     * Public and lazily set by getInstance, so code outside this class can also read or replace
     * it.
     */
    public static PengyouquanPrester mInstance;

    public static PengyouquanPrester getInstance() {
        if (mInstance == null) {
            mInstance = new PengyouquanPrester();
        }
        return mInstance;
    }

    public void getMyPic(List<FileBean> imgs, IPengyouquanViewer Viewer) {
        sendRequest(new PengyouquanRequest(imgs), String.class, false, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                Viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                Viewer.onGetUpdateSuccess((String) response.getContent());
            }
        });
    }
    /**
     * Performs the same upload as getMyPic but reports to onGetUpdateSuccess1 of
     * IPengyouquanViewer1.
     */
    public void getMyPic1(List<FileBean> imgs, IPengyouquanViewer1 Viewer) {
        sendRequest(new PengyouquanRequest(imgs), String.class, false, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                Viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                Viewer.onGetUpdateSuccess1((String) response.getContent());
            }
        });
    }

    public void getMyCg(IPengyouquanViewer Viewer) {
        // The response content is parsed as PyqCgBean and handed to onGetUpdateCgSuccess.
        sendRequest(new PengyouquanCgRequest(), PyqCgBean.class, false, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                Viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                Viewer.onGetUpdateCgSuccess((PyqCgBean) response.getContent());
            }
        });
    }
}
