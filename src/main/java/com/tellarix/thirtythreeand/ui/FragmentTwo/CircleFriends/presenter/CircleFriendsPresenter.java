/*
 * Builds the circle-friends requests and hands each one to the inherited sendRequest, along with
 * the class the response content should be parsed into. It then routes the outcome to the viewer
 * passed in with that call. One shared presenter is reached through getInstance and keeps no
 * per-call state, because each viewer lives only inside the anonymous listener made for its call.
 * Every error path forwards the response code and message to viewer.onError. Each success path
 * reads the content in the shape its request expects and calls one matching success method on the
 * viewer. The two list fetches pass true to sendRequest and read the content as a list; the other
 * calls read a single object or a String, or ignore the content.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.AddMessageRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.DianZhanRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.ICircleFriendsDetailsViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.ZhuanFaRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListInfo;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request.CircleFriendsDetailRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request.CircleFriendsDetelePlRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request.CircleFriendsDeteleRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request.CircleFriendsListRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsFetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsListViewer;

import java.util.ArrayList;

public class CircleFriendsPresenter extends BasePresenter {
    /**
     * Set on the first getInstance call and then reused by every caller, since nothing shown ever
     * clears it.
     */
    private static CircleFriendsPresenter instance;

    public static CircleFriendsPresenter getInstance() {
        // Only the first call creates the presenter; every later call returns that same object.
        if (instance == null) {
            instance = new CircleFriendsPresenter();
        }
        return instance;
    }


    /**
     * 朋友圈 列表
     */
    public void getCircleFriendsList(String search, String lastid, String uid, String type, String jwd, int page, int pageSize, String flag, ICircleFriendsListViewer viewer) {
        // The search text goes into the request as given, and flag is stored so the request's
        // getUrl can choose the endpoint from it.
        final CircleFriendsListRequest request = new CircleFriendsListRequest(search, lastid, uid, type, jwd, page, pageSize, flag);
        // Passing CircleFriendsListInfo.class together with true goes with the success handler
        // below reading the content as an ArrayList of that class.
        sendRequest(request, CircleFriendsListInfo.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                ArrayList<CircleFriendsListInfo> list = (ArrayList<CircleFriendsListInfo>) response.getContent();
                viewer.CircleFriendsListSuccess(list);
            }
        });
    }

    /**
     * 朋友圈 列表
     */
    public void getCircleFriendsList1(String lastid, String uid, String type, String jwd, int page, int pageSize, String flag, ICircleFriendsListViewer viewer) {
        // Builds the same request as getCircleFriendsList but with an empty search string, and on
        // success calls CircleFriendsListSuccess1 instead, so one viewer can tell the two result
        // streams apart.
        final CircleFriendsListRequest request = new CircleFriendsListRequest("", lastid, uid, type, jwd, page, pageSize, flag);
        sendRequest(request, CircleFriendsListInfo.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                ArrayList<CircleFriendsListInfo> list = (ArrayList<CircleFriendsListInfo>) response.getContent();
                viewer.CircleFriendsListSuccess1(list);
            }
        });
    }


    /**
     * 朋友圈 详情
     */
    public void getCircleFriendsDetail(String id, String jwd, int position, ICircleFriendsFetailViewer viewer) {
        // Only id and jwd go into the request; position is never sent and is handed back with the
        // result, so the viewer gets back the index it asked about.
        final CircleFriendsDetailRequest request = new CircleFriendsDetailRequest(id, jwd);
        // No boolean is passed here, and the success handler reads the content as one
        // CircleFriendsListInfo rather than as a list.
        sendRequest(request, CircleFriendsListInfo.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                CircleFriendsListInfo list = (CircleFriendsListInfo) response.getContent();
                viewer.CircleFriendsListSuccess(list, position);
            }
        });
    }

    /**
     * 朋友圈 删除
     */
    public void getCircleFriendDetele(String id, ICircleFriendsFetailViewer viewer) {
        // Only the item id is supplied; the request fills in the current uid itself.
        final CircleFriendsDeteleRequest request = new CircleFriendsDeteleRequest(id);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The content is read as a String and passed unchanged to the viewer.
                String data = (String) response.getContent();
                viewer.CircleFriendsDeteleSuccess(data);
            }
        });
    }

    /**
     * 朋友圈 删除评论
     */
    public void getCircleFriendDetelePl(String id, String pid, ICircleFriendsFetailViewer viewer) {
        // id and pid are passed in that order; swapping them would send each value under the
        // other's field name.
        final CircleFriendsDetelePlRequest request = new CircleFriendsDetelePlRequest(id, pid);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                String data = (String) response.getContent();
                // Uses CircleFriendsDeteleplSuccess, a different callback from the one for
                // deleting a whole item, so the viewer can tell which delete finished.
                viewer.CircleFriendsDeteleplSuccess(data);
            }
        });
    }

    /**
     * 朋友圈 评论
     */
    public void AddMessage(String id, String uid, String jwd, String address, int position, String content, String image, String video, int type, int visible, String mention, ICircleFriendsDetailsViewer viewer) {
        // position is left out of the request and is only echoed back through AddMessageSuccess;
        // every other argument is copied into AddMessageRequest, with type and visible as ints.
        final AddMessageRequest request = new AddMessageRequest(id, uid, jwd, address, content, image, video, type, visible, mention);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The response content is ignored, and only the caller's position is reported
                // back.
                viewer.AddMessageSuccess(position);
            }
        });
    }

    /**
     * 朋友圈 点赞
     */
    public void DianZhan(String id, String uid, String jwd, String type, ICircleFriendsDetailsViewer viewer) {
        // Here type is a String, unlike the int type of AddMessage; all four values go straight
        // into DianZhanRequest.
        final DianZhanRequest request = new DianZhanRequest(id, uid, jwd, type);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Success carries no data, so the viewer has to keep track of which item it acted
                // on.
                viewer.DianZhanSuccess();
            }
        });
    }


    /**
     * 朋友圈 转发
     */
    public void ZhuanFa(String id, ICircleFriendsDetailsViewer viewer) {
        final ZhuanFaRequest request = new ZhuanFaRequest(id);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // As with DianZhan, the response content is ignored and the viewer gets a bare
                // success call.
                viewer.ZhuanFaSuccess();
            }
        });
    }
}
