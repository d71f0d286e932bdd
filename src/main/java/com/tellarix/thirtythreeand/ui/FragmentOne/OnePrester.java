/*
 * Acts as one shared presenter that turns screen actions into server calls. Each public method
 * builds one request object from its arguments and hands it to the inherited sendRequest, together
 * with the class the reply should be read as and an anonymous listener. On failure every listener
 * forwards the response code and message to the viewer's onError. On success it casts the response
 * content to the expected type and calls one viewer method. The class keeps no state besides the
 * lazily created instance, imposes no call order, and returns results only through the viewer
 * passed in.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListRequests;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListRequestsd;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.IActivityManagementListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.IManagementDetailsViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDELRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDetailsBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDetailsRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData.IMyBigDataViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData.MyBigDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData.MyBigDataRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewers;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyEditNameRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.IMyGoodFriendListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.IMyPicsViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.MyPicsDelRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.MyPicsListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.MyPicsRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.IMyVIPViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.IPrepaidMembersViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayMembersBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayMembersRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayWXRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayYeRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayZFBRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PrepaidMembersBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PrepaidMembersRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.RecordList.IRecordListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.RecordList.RecordListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.RecordList.RecordListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.SearchList.ISearchListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.SearchList.SearchListInfo;
import com.tellarix.thirtythreeand.ui.FragmentOne.SearchList.SearchListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.ISetSearchViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SaveSearchRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.GetMessgaRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.ISettingViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.SettingInfo;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.SettingMessgaRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.SettingRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no field besides the shared instance; the request sending comes from BasePresenter
 * through the inherited sendRequest.
 */
public class OnePrester extends BasePresenter{
    /**
     * Public and mutable, so any code can replace or clear the shared presenter; if it is set to
     * null, getInstance builds a new one on the next call.
     */
    public static OnePrester mInstance;

    /**
     * Creates the presenter on the first call and returns that same object on later calls while
     * the field is left alone.
     */
    public static OnePrester getInstance() {

        if (mInstance == null) {

            mInstance = new OnePrester();

        }

        return mInstance;

    }

    //获取筛选设置
    public void getSetSearch(String uid, final ISetSearchViewer viewer){
        // The content is cast to SetSearchBean, the same class handed to sendRequest; changing one
        // without the other throws ClassCastException inside the success handler.
        sendRequest(new SetSearchRequest(uid), SetSearchBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // The code and message come straight from the response and are not interpreted
                // here, so the viewer decides how to show them; every method below follows this
                // same error path.
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.SetSearchSuccess((SetSearchBean)response.getContent());
            }
        });
    }

    //筛选
    public void getSaveSetSearch(String uid,String usermsg_majia,String sex,String height,String xinzuo,String changzhu,String birth_start,String birth_end,String education,String monthly_salary,String extra,final ISetSearchViewer viewer){
        // All eleven strings go to SaveSearchRequest in parameter order, so the order must match
        // its constructor: the compiler cannot catch a swap between two String arguments. The
        // reply is read as a String and then ignored.
        sendRequest(new SaveSearchRequest(uid, usermsg_majia, sex, height, xinzuo, changzhu, birth_start, birth_end, education, monthly_salary, extra), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.uploadSetSearchSuccess();
            }
        });
    }

    //最佳好友
    public void getMyGoodFriendList(String uid, final IMyGoodFriendListViewer viewer){
        // Passes uid alone, and the reply is handed over as one MyGoodFriendListBean rather than a
        // list.
        sendRequest(new MyGoodFriendListRequest(uid), MyGoodFriendListBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onMyGoodFriendListSuccess((MyGoodFriendListBean) response.getContent());
            }
        });
    }

    //我的聊天室
    public void getMyChatRoom(String uid, String tid, final IMyChatRoomViewer viewer){
        // Both uid and tid go into the request, and the resulting bean reaches the viewer
        // unchanged.
        sendRequest(new MyChatRoomRequest(uid, tid), MyChatRoomBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onMyChatRoomListSuccess((MyChatRoomBean) response.getContent());
            }
        });
    }

    //编辑名称
    public void getMyEditName(String uid, String naem, final IMyChatRoomViewers viewer){
        // Sends the new name and passes the reply's String content to the viewer as it is.
        sendRequest(new MyEditNameRequest(uid, naem), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onMyEditSuccess((String) response.getContent());
            }
        });
    }

    //微信
    public void getPayWX(String uid, String amomey, final IPrepaidMembersViewer viewer){
        // The amount is forwarded as the String given, with no formatting or range check here; the
        // viewer receives the reply as a PayBean.
        sendRequest(new PayWXRequest(uid, amomey), PayBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onWXPaySuccess((PayBean) response.getContent());
            }
        });
    }

    //支付宝
    public void getPayZFB(String order_sn, String money, int status, final IPrepaidMembersViewer viewer){
        // Unlike the other payment calls, this one is keyed by an order number rather than a user
        // id. The int status is passed straight through.
        sendRequest(new PayZFBRequest(order_sn, money, status), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onZFBPaySuccess((String) response.getContent());
            }
        });
    }

    //余额
    public void getPayYe(String uid, String aomey, final IPrepaidMembersViewer viewer){
        // Has the same shape as getPayWX, but the reply is a plain String given to onYePaySuccess.
        sendRequest(new PayYeRequest(uid, aomey), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onYePaySuccess((String) response.getContent());
            }
        });
    }


    //TabOne可能认识的人
    public void getOnelist(String uid,String position,String qhc,final IOneViewer viewer){
        // The third argument is true here and in every other method whose success handler casts
        // the content to a list. It is false wherever a single bean, a String or no content is
        // expected.
        sendRequest(new OneRequest(uid, position, qhc), OneListInfo.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The raw ArrayList cast is unchecked, so a wrong element type fails only later,
                // where the viewer reads the elements.
                viewer.OneSuccess((ArrayList) response.getContent());
            }
        });
    }


    //筛选
    public void getSearchList(String uid,final ISearchListViewer viewer){
        // Takes only uid and passes SearchListInfo.class; the viewer receives the content as a raw
        // list.
        sendRequest(new SearchListRequest(uid), SearchListInfo.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.SearchListSuccess((ArrayList) response.getContent());
            }
        });
    }


    //注销
    public void getzhuxiao(String uid,String phone,final ISettingViewer viewer){
        // Sends uid and phone; on success the viewer learns only that the call worked and gets no
        // data.
        sendRequest(new SettingRequest(uid, phone), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.zhuxiaoSearchSuccess();
            }
        });
    }

    //我的照片
    public void getMyPic(String uid, List<FileBean> array,String position,final IMyPicsViewer viewer){
        // String.class is passed here, yet the content is cast to List<String>, like the other
        // calls that pass true.
        sendRequest(new MyPicsRequest(uid, array, position), String.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetUpdateSuccess((List<String>) response.getContent());
            }
        });
    }


    public void getMyPicsDel(String uid, String uuid,final IMyPicsViewer viewer){
        // Removes one picture, named by uuid, for uid. The viewer is told only that it worked, so
        // any list it shows is not changed by this call.
        sendRequest(new MyPicsDelRequest(uid, uuid), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetDelSuccess();
            }
        });
    }


    public void getMyPicsList(String uid,final IMyPicsViewer viewer){
        // Shares IMyPicsViewer with the upload and delete calls, and each result reaches a
        // different callback on that same viewer.
        sendRequest(new MyPicsListRequest(uid), String.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetListSuccess((ArrayList) response.getContent());
            }
        });
    }



    public void getMyVIP(String uid,final IMyVIPViewer viewer){
        // Single bean reply with the flag false; the bean goes to onGetSuccess unchanged.
        sendRequest(new MyVIPRequest(uid), MyVIPBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetSuccess((MyVIPBean) response.getContent());
            }
        });
    }



    public void getPrepaidMembers(final IPrepaidMembersViewer viewer){
        // The only method here that sends no user id; the request is built with no arguments.
        sendRequest(new PrepaidMembersRequest(), PrepaidMembersBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onPrepaidMembersSuccess((PrepaidMembersBean) response.getContent());
            }
        });
    }

    public void getPayMembers(String ind,String uid,String type,String money,final IPrepaidMembersViewer viewer){
        // The four strings reach PayMembersRequest in parameter order, with ind first; a swap
        // between them compiles without complaint.
        sendRequest(new PayMembersRequest(ind, uid, type, money), PayMembersBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onPayMembersSuccess((PayMembersBean) response.getContent());
            }
        });
    }


    public void getMyBigData(String uid,final IMyBigDataViewer viewer){
        // Passes uid alone and hands the MyBigDataBean reply to the viewer unchanged.
        sendRequest(new MyBigDataRequest(uid), MyBigDataBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetMyBigDataSuccess((MyBigDataBean) response.getContent());
            }
        });
    }




    public void getRecordList(String uid,String position,String qhc,final IRecordListViewer viewer){
        // Takes the same uid, position and qhc arguments as getOnelist and likewise returns its
        // content as a raw list.
        sendRequest(new RecordListRequest(uid, position, qhc), RecordListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onRecordListSuccess((ArrayList) response.getContent());
            }
        });
    }



    //活动管理
    public void getActivityManagementList(String uid,String position,String qhc,final IActivityManagementListViewer viewer){
        // This method and the next two differ only in their request class. All three report
        // through onActivityManagementListSuccess, so the viewer cannot tell from the callback
        // which list arrived and must track which one it asked for.
        sendRequest(new ActivityManagementListRequest(uid, position, qhc), ActivityManagementListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onActivityManagementListSuccess((ArrayList) response.getContent());
            }
        });
    }

    // 报名列表
    public void getActivityManagementLists(String uid,String position,String qhc,final IActivityManagementListViewer viewer){
        sendRequest(new ActivityManagementListRequests(uid,position, qhc), ActivityManagementListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onActivityManagementListSuccess((ArrayList) response.getContent());
            }
        });
    }

    //活动管理取消报名列表
    public void getActivityManagementListsd(String uid,String position,String qhc,final IActivityManagementListViewer viewer){
        sendRequest(new ActivityManagementListRequestsd(uid,position, qhc), ActivityManagementListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onActivityManagementListSuccess((ArrayList) response.getContent());
            }
        });
    }


    //活动管理详情
    public void getManagementDetails(String uid,String ind,final IManagementDetailsViewer viewer){
        // The parameters come in as uid then ind, but ManagementDetailsRequest is built with ind
        // first; keep that order when editing either side.
        sendRequest(new ManagementDetailsRequest(ind, uid), ManagementDetailsBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onManagementDetailsSuccess((ManagementDetailsBean) response.getContent());
            }
        });
    }


    //删除
    public void getManagementDEL(String uid,String ind,final IManagementDetailsViewer viewer){
        // Uses the same swapped order as getManagementDetails: ind goes first into
        // ManagementDELRequest, and success carries no data.
        sendRequest(new ManagementDELRequest(ind, uid), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onManagementDelSuccess();
            }
        });
    }




    //最佳好友报名列表
    public void getActivitybmList(String uid,String page,final IMyGoodFriendListViewer viewer){
        // Uses the good-friend viewer but sends a page string with uid, and passes the single
        // ActivitybmListBean on with the flag false.
        sendRequest(new ActivitybmListRequest(uid, page), ActivitybmListBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onActivitybmListSuccess((ActivitybmListBean)response.getContent());
            }
        });
    }



    //查询消息提醒
    public void getSetMessga(String uid,final ISettingViewer viewer){
        // Reads the settings for uid as one SettingInfo and shares ISettingViewer with getzhuxiao
        // and SettingMessga.
        sendRequest(new GetMessgaRequest(uid), SettingInfo.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.GetMessgaSuccess((SettingInfo)response.getContent());
            }
        });
    }



    //消息设置
    public void SettingMessga(String uid,String jztl,String xqmp,String hqdz,String xtgg,String dgjg,String lyhf,String huodong,String xitong,final ISettingViewer viewer){
        // The eight setting strings follow uid in parameter order, which must match the
        // SettingMessgaRequest constructor, since all are Strings and a swap would still compile.
        sendRequest(new SettingMessgaRequest(uid, jztl, xqmp, hqdz, xtgg, dgjg, lyhf, huodong, xitong), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.SettingMessgaSuccess();
            }
        });
    }




    public void AddCg(String uid,final CgViewer viewer){
        // Sends only uid and reports a bare success through CgSuccess; errors go to the same
        // viewer's onError.
        sendRequest(new AddCgRequest(uid), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.CgSuccess();
            }
        });
    }


}
