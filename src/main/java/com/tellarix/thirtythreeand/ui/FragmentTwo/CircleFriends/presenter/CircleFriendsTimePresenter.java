/*
 * Fetches the circle-friends time list for the current user and hands the parsed list, or the
 * error code and message, to the viewer given with the call, using one shared presenter.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.YearBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request.CircleFriendsTmieRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsTimeViewer;

import java.util.List;

public class CircleFriendsTimePresenter extends BasePresenter {

    /**
     * Created the first time getInstance is called and reused afterwards; the presenter holds no
     * state besides this field.
     */
    private static CircleFriendsTimePresenter instance;

    public static CircleFriendsTimePresenter getInstance() {
        if (instance == null) {
            instance = new CircleFriendsTimePresenter();
        }
        return instance;
    }


    /**
     * 朋友圈 时间列表
     */
    public void getCircleFriendsTime(ICircleFriendsTimeViewer viewer) {
        // The request takes no arguments, because its own field initializers fill in uid and type.
        final CircleFriendsTmieRequest request = new CircleFriendsTmieRequest();
        // YearBean.class together with true goes with the success handler reading the content as a
        // List of YearBean.
        sendRequest(request, YearBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The list is passed to the viewer unchanged.
                List<YearBean> list = (List<YearBean>) response.getContent();
                viewer.CircleFriendsTimeSuccess(list);
            }
        });
    }

}
