/*
 * Sends join requests for an id and reports either the parsed JoinBean or the error back to an
 * IjoinViewer. One shared instance is created lazily on the first getInstance call. Join and Join1
 * build the same joinRequest and handle errors the same way, passing the response code and message
 * to onError; they differ only in the success callback they invoke, onJoinSuccess or
 * onJoinSuccess1.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.IjoinViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.joinRequest;

public class JoinPrester extends BasePresenter {
    public static JoinPrester mInstance;

    /**
     * Later calls return the instance made by the first call; mInstance is public, so it can also
     * be replaced directly.
     */
    public static JoinPrester getInstance() {
        if (mInstance == null) {
            mInstance = new JoinPrester();
            return mInstance;
        }
        return mInstance;
    }
    public void Join(String id, IjoinViewer viewer) {
        // JoinBean.class tells sendRequest what type to parse the content into, which is why the
        // success handler can cast getContent to JoinBean.
        sendRequest(new joinRequest(id), JoinBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onJoinSuccess((JoinBean) response.getContent());

            }

        });

    }
    public void Join1(String id, IjoinViewer viewer) {
        sendRequest(new joinRequest(id), JoinBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Same request and error path as Join, but the result goes to onJoinSuccess1, a
                // separate viewer callback.
                viewer.onJoinSuccess1((JoinBean) response.getContent());

            }

        });

    }

}
