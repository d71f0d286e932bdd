/*
 * Issues this section's chat room, activity, event detail, GuanZhu, payment and settings requests,
 * and hands each result to a viewer callback. Each method builds one request object and passes it
 * to the inherited sendRequest, together with the class the content is read as and an anonymous
 * listener. Most error branches forward the code and message to onError, and each success branch
 * casts getContent to the type its callback takes. Methods whose callback receives an ArrayList
 * pass true as the third argument, and the rest pass false. Callers share one instance through
 * getInstance.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomAddNewRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomAddRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.SerChatRoomListRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.CreateActivitysBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.CreateActivitysRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.ICreateActivitysViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.EffectiveBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomAtRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomEffectiveRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomListImageRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomListRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.ICreateChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.GuanZhuRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.IEventDetailsViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.PayActivityRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiHyRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.payActivityBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.BannerPeripheralActivitiesListRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.BtnListRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.IPeripheralActivitiesListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListRequest;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.TopBtnBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

public class FivePrester extends BasePresenter {

    /**
     * Public and assignable, so setting it to null makes the next getInstance call build a fresh
     * presenter.
     */
    public static FivePrester mInstance;

    /**
     * Creates the presenter on the first call and returns the same object afterward while
     * mInstance is left alone.
     */
    public static FivePrester getInstance() {
        if (mInstance == null) {
            mInstance = new FivePrester();
        }
        return mInstance;
    }

    /**
     * The success branch ignores the response content and passes back the caller's own qun_id and
     * name, so the viewer gets the room's id and name from its input, not from the server.
     */
    public void CreateChatRoom(String uid,String notice,String name,String logo,String qun_id,String inputTag,String cardMsg, String cardBeginTime,String cardEndTime ,ICreateChatRoomViewer viewer){
        sendRequest(new CreateChatRoomRequest(uid,notice,name,logo,qun_id,inputTag,cardMsg,cardBeginTime,cardEndTime), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onCreateChatRoomSuccess(qun_id,name);
            }
        });
    }

    public void CreateChatRoomEffective(ICreateChatRoomViewer viewer){
        // The cast is unchecked. If the content is not an ArrayList, it throws ClassCastException
        // here; a list holding other element types fails only when the viewer reads an element.
        sendRequest(new CreateChatRoomEffectiveRequest(), EffectiveBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onCreateChatRoomEffectiveSuccess((ArrayList<EffectiveBean>)response.getContent());
            }
        });
    }

    public void CreateChatRoomList(ICreateChatRoomViewer viewer){
        // Reads CreateChatRoomBean items for the create-room screen. CreateChatRoomltsfm_list
        // shares this bean type but uses another request class and another success callback.
        sendRequest(new CreateChatRoomListRequest(), CreateChatRoomBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onCreateChatRoomListSuccess((ArrayList<CreateChatRoomBean>)response.getContent());
            }
        });
    }

    public void CreateChatRoomltsfm_list(ICreateChatRoomViewer viewer){
        // Same flow as CreateChatRoomList, but it uses CreateChatRoomListImageRequest and reports
        // through onCreateChatRoomListImageSuccess.
        sendRequest(new CreateChatRoomListImageRequest(), CreateChatRoomBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onCreateChatRoomListImageSuccess((ArrayList<CreateChatRoomBean>)response.getContent());
            }
        });
    }

    /**
     * page and pageSize are forwarded as strings without checks, so the caller computes the page
     * number and size, and an empty result simply arrives as the list the server sends.
     */
    public void ChatRoomList(String uid, String page, String pageSize,String type,IChatRoomListViewer viewer){
        sendRequest(new ChatRoomListRequest(uid, page, pageSize,type), ChatRoomListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onChatRoomListSuccess((ArrayList<ChatRoomListBean>)response.getContent());
            }
        });
    }

    public void SerChatRoomList(String type,IChatRoomListViewer viewer){
        // Sends only type and reports through the same onChatRoomListSuccess as ChatRoomList, so a
        // viewer handles both results with one piece of code.
        sendRequest(new SerChatRoomListRequest(type), ChatRoomListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onChatRoomListSuccess((ArrayList<ChatRoomListBean>)response.getContent());
            }
        });
    }

    /**
     * Sends uid, qun_id and type. title is never sent; it is only echoed to onChatRoomAddSuccess,
     * together with qun_id and type, once the request succeeds.
     */
    public void ChatRoomAdd(String uid,String qun_id,String title,int type,IChatRoomListViewer viewer){
        ChatRoomAddRequest addRequest=new ChatRoomAddRequest(uid, qun_id,type);
        // The listener captures viewer, qun_id, title and type, so those exact values reach the
        // callbacks whatever the server returns.
        OnRequestListener o= new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onChatRoomAddSuccess(qun_id,title,type);
            }
        };
        sendRequest(addRequest, String.class, false, o);
    }

    /**
     * Same as ChatRoomAdd except for the request class, ChatRoomAddNewRequest; both report success
     * through onChatRoomAddSuccess.
     */
    public void ChatRoomAddNew(String uid,String qun_id,String title,int type,IChatRoomListViewer viewer){
        ChatRoomAddNewRequest addRequest=new ChatRoomAddNewRequest(uid, qun_id,type);
        OnRequestListener o= new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onChatRoomAddSuccess(qun_id,title,type);
            }
        };
        sendRequest(addRequest, String.class, false, o);
    }


    /*上方NAV*/
    public void BtnList(int type,IPeripheralActivitiesListViewer viewer){
        // The requested type is handed back with the list, so a viewer that asks for several types
        // can match each response to its request.
        sendRequest(new BtnListRequest(type), TopBtnBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onBtnListSuccess((ArrayList<TopBtnBean>)response.getContent(),type);
            }
        });
    }
    public void PeripheralActivitiesList(String uid, String page,String pageSize,String type, String keyword ,IPeripheralActivitiesListViewer viewer){
        // All five values go to PeripheralActivitiesListRequest in the order received, and each
        // page arrives as an ArrayList of PeripheralActivitiesListBean.
        sendRequest(new PeripheralActivitiesListRequest(uid, page, pageSize,type,keyword), PeripheralActivitiesListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onPeripheralActivitiesListSuccess((ArrayList<PeripheralActivitiesListBean>)response.getContent());
            }
        });
    }


    public void PeripheralActivitiesBanner(IPeripheralActivitiesListViewer viewer){
        // PerBannerBean is not imported, so it resolves to the class of that name in this package;
        // the banner items arrive as an ArrayList of it.
        sendRequest(new BannerPeripheralActivitiesListRequest(), PerBannerBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onPeripheralBannerSuccess((ArrayList<PerBannerBean>)response.getContent());
            }
        });
    }

    /**
     * Creates an activity from the form strings and two FileBean lists. The success callback
     * receives the server's CreateActivitysBean, not the caller's input.
     */
    public void CreateActivitysAdd(String uid,
                                   String title,
                                   String cover,
                                   String startTime,
                                   String endTime,
                                   String address,
                                   String city,
                                   String lat,
                                   String lng,
                                   String contact,
                                   String phone,
                                   String price,
                                   String maxNum,
                                   String intro,
                                   String category,
                                   String tags,
                                   List<FileBean> images,
                                   List<FileBean> attachments,
                                   String extra1,
                                   String extra2,
                                   String extra3,
                                   ICreateActivitysViewer viewer){
        // The request constructor takes extra1 to extra3 before images and attachments, the
        // reverse of this method's order. Swapping a String with a List would not compile, but
        // reordering the String arguments would compile and send values under the wrong fields.
        sendRequest(new CreateActivitysRequest(uid,title,cover,startTime,endTime,address,city,
                        lat,lng,contact,phone,price,maxNum,intro,category,tags,
                        extra1,extra2,extra3,images,attachments)
                        , CreateActivitysBean.class, false, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest request, BaseResponse response) {
                        viewer.onError(response.getCode(), response.getMsg());
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                        viewer.CreateActivitysSuccess((CreateActivitysBean) response.getContent());
                    }
                });
    }
    public void EventDetails(String activityId, String uid ,IEventDetailsViewer viewer){
        // The content is read as a single EventDetailsBean for the given activity and user.
        sendRequest(new EventDetailsRequest(activityId,uid), EventDetailsBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onEventDetailsSuccess((EventDetailsBean) response.getContent());
            }
        });
    }
    public void GuanZhu(String uid, String targetId ,int type,IEventDetailsViewer viewer){
        // Sends uid, targetId and type. On success only type is reported, so the viewer updates
        // its state from the value it sent.
        sendRequest(new GuanZhuRequest(uid,targetId,type), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGuanZhuSuccess(type);
            }
        });
    }
     public void PayActivity(String uid, String activityId,String type , IEventDetailsViewer viewer){
        // Unlike the other methods, failure goes to onPayActivityfail with type, message and code
        // in that order, the reverse of onError's code then message. Both branches pass type back.
        sendRequest(new PayActivityRequest(uid,activityId,type), payActivityBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onPayActivityfail(type,response.getMsg(),response.getCode());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onPayActivitySuccess((payActivityBean) response.getContent(),type);
            }
        });
    }

    public void getHuodongset(IPeripheralActivitiesListViewer viewer){
        // Takes no input and reads one ShezhiBean, which it reports through onStringSuccess.
        sendRequest(new ShezhiRequest(), ShezhiBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onStringSuccess((ShezhiBean) response.getContent());
            }
        });
    }

    public void getHuiYuanCJ(IPeripheralActivitiesListViewer viewer){
        // Sends ShezhiHyRequest and reports the ShezhiBean through onHyStringSuccess.
        sendRequest(new ShezhiHyRequest(), ShezhiBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onHyStringSuccess((ShezhiBean) response.getContent());
            }
        });
    }

    public void getHuiYuanAt(IPeripheralActivitiesListViewer viewer){
        // Sends CreateChatRoomAtRequest but reports through the same onHyStringSuccess as
        // getHuiYuanCJ, so a screen calling both gets both results on that one callback.
        sendRequest(new CreateChatRoomAtRequest(), ShezhiBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onHyStringSuccess((ShezhiBean) response.getContent());
            }
        });
    }
}
