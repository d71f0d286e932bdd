/*
 * Sends the server requests for the fragment-three screens and reports each outcome to a viewer.
 * Each public method builds a request object from its arguments and hands it to the inherited
 * sendRequest, together with the class the reply content should be read as. It also passes an
 * anonymous listener: on error this listener sends the response code and message to
 * viewer.onError, and on success it casts getContent and calls the viewer's matching success
 * method. The methods share no state apart from the lazily created singleton.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChangeGroupNameRequest;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChangeNikeNameRequest;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomDetailRequest;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.IChatRoomDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.BingyuInfo;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.BingyuRequest;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.GongGaoBean;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.GongGaoRequest;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.IPersonalChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms.ISystemInformsListViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms.SystemInformsListBean;
import com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms.SystemInformsListRequest;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;

import java.util.ArrayList;

public class ThreePrester extends BasePresenter {


    /**
     * Singleton slot, filled on the first getInstance call. It is public and writable, and because
     * the constructor is public, other instances can also exist.
     */
    public static ThreePrester mInstance;

    public ThreePrester() {
    }

    public static ThreePrester getInstance() {
        // The object is created only while the slot is still null, so every later call returns the
        // same object.
        if (mInstance == null) {
            mInstance = new ThreePrester();
        }
        return mInstance;
    }

    /**
     * Requests the message info for the given uid and hands a single ThreeInfo to the viewer's
     * Success.
     */
    public void SystemInforms(String uid, IThreeViewer viewer) {
        ThreeRequest request = new ThreeRequest(uid);
        // The third sendRequest argument is false where the content is cast to one object. It is
        // true where the content is cast to an ArrayList, as in SystemInformsList and BingyuList.
        sendRequest(request, ThreeInfo.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                ThreeInfo successInfo = (ThreeInfo) response.getContent();
                viewer.Success(successInfo);
            }
        });
    }

    /**
     * data is not put into the request. It is handed back unchanged with the list, so the success
     * callback receives it alongside the result.
     */
    public void SystemInformsList(String data,String uid, String key, String orderby, String page, ISystemInformsListViewer viewer) {
        SystemInformsListRequest request = new SystemInformsListRequest(uid,key,orderby,page);
        sendRequest(request, SystemInformsListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Unchecked cast, which relies on sendRequest having produced a list of
                // SystemInformsListBean because the list flag above is true.
                ArrayList<SystemInformsListBean> successInfo = (ArrayList<SystemInformsListBean>) response.getContent();
                viewer.onSystemInformsListSuccess(successInfo,data);
            }
        });
    }

    /**
     * Fetches a BingyuInfo list using a request built with no arguments, and passes the list to
     * onBingyuListSuccess.
     */
    public void BingyuList(IPersonalChatRoomViewer viewer) {
        BingyuRequest request = new BingyuRequest();
        sendRequest(request, BingyuInfo.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                ArrayList<BingyuInfo> successInfo = (ArrayList<BingyuInfo>) response.getContent();
                viewer.onBingyuListSuccess(successInfo);
            }
        });
    }


    /**
     * Loads one chat room's details. key, groupid, uid and type go into the request in that order,
     * and the result is read as the chat library's ChatRoomDetailBean.
     */
    public void ChatRoomDetail(String key, String groupid, String uid,String type, IChatRoomDetailViewer viewer) {
        ChatRoomDetailRequest request = new ChatRoomDetailRequest(key,groupid,uid,type);
        sendRequest(request, ChatRoomDetailBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                ChatRoomDetailBean successInfo = (ChatRoomDetailBean) response.getContent();
                viewer.ChatRoomDetailSuccess(successInfo);
            }
        });
    }

    /**
     * The reply content is read as a String but never used. Success only signals the viewer and
     * passes no data.
     */
    public void ChangeNikeName(String groupid, String uid, String changeName, IChatRoomDetailViewer viewer) {
        ChangeNikeNameRequest request = new ChangeNikeNameRequest(groupid, uid,changeName);
        sendRequest(request, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.ChangeNikeNameSuccess();
            }
        });
    }

    /**
     * All seven strings go to the request in the order given, which must match the parameter order
     * of ChangeGroupNameRequest's constructor. As with the nickname change, nothing from the reply
     * is passed on.
     */
    public void ChangeGroupName(String changeName, String uid, String type, String groupid, String number, String detail, String extra, IChatRoomDetailViewer viewer) {
        ChangeGroupNameRequest request = new ChangeGroupNameRequest(changeName,uid,type,groupid,number,detail,extra);
        sendRequest(request, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.ChangeGroupNameSuccess();
            }
        });
    }
    /**
     * Loads the notice for key and delivers one GongGaoBean to onGongGaoSuccess. Errors go through
     * the same onError path as the other methods.
     */
    public void GongGao(String key,IPersonalChatRoomViewer viewer){
        GongGaoRequest request = new GongGaoRequest(key);

        sendRequest(request,GongGaoBean.class,false,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                GongGaoBean successInfo = (GongGaoBean) response.getContent();
                viewer.onGongGaoSuccess(successInfo);
            }
        });


    }

}
