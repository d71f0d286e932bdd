/*
 * Sends the questionnaire requests and hands each reply to a viewer callback. Every public method
 * builds one request object and passes it to sendRequest from BasePresenter, together with the
 * class the reply content is read as and an OnRequestListener. The listener's error branch
 * forwards the response code and message to viewer.onError. Its success branch casts getContent()
 * to the expected type and calls the matching viewer method. Callers share one instance from
 * getInstance, and that instance keeps no per-request state, so each call is independent of the
 * others.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.EditMyDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.request.GetDataDetailRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.request.GetDataRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.request.QuestRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer.GetDataViewer;

import java.util.List;

/*
* 编辑我的资料
* */
public class QuestPresenter extends BasePresenter {
    /**
     * Null until the first getInstance call, then reused for the rest of the process.
     */
    private static QuestPresenter instance;

    /**
     * Creates the presenter on the first call, and every later call returns that same object.
     */
    public static QuestPresenter getInstance() {
        if (instance == null) {
            instance = new QuestPresenter();
        }
        return instance;
    }
    /**
     * Requests entries for the given type and passes the same type back in GetDataSuccess, so a
     * viewer that asks for several types can tell the replies apart. The extra true argument is
     * also passed by GetData3 and GetData4, but not by Quest or GetDataDetail.
     */
    public void GetData(int type, GetDataViewer viewer) {
        sendRequest(new GetDataRequest(type), GetDataBean.class, true,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The unchecked cast succeeds only if getContent() holds a List. Its elements are
                // not checked as GetDataBean until the viewer reads them.
                viewer.GetDataSuccess((List<GetDataBean>) response.getContent(), type);
            }
        });
    }
    /**
     * Sends the same GetDataRequest as GetData, with the int argument in the request's type field.
     * Only the callback differs: the reply goes to GetDataSuccess3, and the number is not passed
     * back.
     */
    public void GetData3(int uid, GetDataViewer viewer) {
        sendRequest(new GetDataRequest(uid), GetDataBean.class, true,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.GetDataSuccess3((List<GetDataBean>) response.getContent());
            }
        });
    }
    /**
     * Matches GetData3 in every step except that the list is delivered to GetDataSuccess4.
     */
    public void GetData4(int uid, GetDataViewer viewer) {
        sendRequest(new GetDataRequest(uid), GetDataBean.class, true,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.GetDataSuccess4((List<GetDataBean>) response.getContent());
            }
        });
    }

    /**
     * Submits the whole profile through QuestRequest, passing all 36 strings in the constructor's
     * order. The reply is read as a String and delivered to an EditMyDetailViewer, not a
     * GetDataViewer.
     */
    public void Quest(
            String wjdc_iswc,//问卷调查是否完成
            String surname,
            String country,
            String provincecity,
            String sex,
            String birthday,
            String nation,
            String friendsex,
            String friendmd,
            String yhchild,
            String chatyou,
            String withsmoke,
            String workspace,
            String hangye,
            String education,
            String yexin,
            String likes,
            String myself,
            String yearmoney,
            String language,
            String lifetype,
            String ismarry,
            String height,
            String fat,
            String child,
            String wantachild,
            String isanimal,
            String yourfm,
            String paihang,
            String interesting,
            String sign,
            String othersay,
            String voice_price,
            String video_price,
            String avatar,
            String nickname,
            EditMyDetailViewer viewer
    ) {
        // All arguments share the type String, so swapping two of them still compiles but sends
        // each value under the other's name.
        sendRequest(new QuestRequest(wjdc_iswc,surname,country,provincecity,sex,birthday,nation,friendsex,friendmd,yhchild,chatyou,withsmoke,workspace,
                hangye,education,yexin,likes,myself,yearmoney,language,lifetype,ismarry,height,fat,child,wantachild,isanimal,yourfm,paihang,interesting,
                sign,othersay,voice_price,video_price,avatar,nickname), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.MyDetailSuccess((String) response.getContent());
            }
        });
    }
    /**
     * Loads one user's detail. The current account id is added by GetDataDetailRequest itself, and
     * the reply content is cast to a single EditBean.
     */
    public void GetDataDetail(String uid,GetDataViewer viewer) {
        sendRequest(new GetDataDetailRequest(uid), EditBean.class,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.GetDataDetailSuccess((EditBean) response.getContent());
            }
        });
    }
}
