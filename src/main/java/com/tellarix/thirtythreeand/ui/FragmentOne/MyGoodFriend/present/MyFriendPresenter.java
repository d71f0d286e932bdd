/*
 * A single shared presenter sends the save-remarks request through BasePresenter.sendRequest. It
 * routes the outcome to the viewer passed with that call. A failure goes to onError with the
 * response code and message. A success casts the response content to MyDetailBean and hands it to
 * MyDetailSuccess.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.present;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.request.BeizhuRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.viewer.MyBeizhuViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;

public class MyFriendPresenter extends BasePresenter {
    private static MyFriendPresenter instance;

    /**
     * Created on the first call and reused afterwards, so it keeps no state between calls.
     */
    public static MyFriendPresenter getInstance() {
        if (instance == null) {
            instance = new MyFriendPresenter();
        }
        return instance;
    }

    /**
     * 添加备注
     */

    public void MyBeizhu(String uid,String remarks, final MyBeizhuViewer viewer) {
        BeizhuRequest request = new BeizhuRequest(uid,remarks);

        // MyDetailBean.class tells sendRequest what type to parse the content into. The cast in
        // the success branch relies on that.
        sendRequest(request, MyDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse baseResponse) {
                viewer.onError(baseResponse.getCode(), baseResponse.getMsg());

            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse baseResponse) {

                MyDetailBean beanSuccess = (MyDetailBean) baseResponse.getContent();
                viewer.MyDetailSuccess(beanSuccess);
            }
        });
    }


}
