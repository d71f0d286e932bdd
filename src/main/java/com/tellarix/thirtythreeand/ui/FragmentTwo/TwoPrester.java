/*
 * Presenter methods for the second tab that each build one request object and pass it to the
 * inherited sendRequest, together with the class the response should be parsed into. Each method
 * then routes the outcome to the viewer the caller supplied. Success callbacks cast
 * response.getContent() to the shape that viewer expects, while every error callback forwards the
 * response code and message to viewer.onError. The methods keep no state between calls, so results
 * reach the screen only through the viewer passed with each call.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchListBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.IFineSearchViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.IToReportViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportListRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportRequest;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.IUserInformationViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationRequest;

import java.util.ArrayList;
import java.util.List;

public class TwoPrester extends BasePresenter {
    public static TwoPrester mInstance;

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards; the field is public, so code elsewhere can also set or replace it.
     */
    public static TwoPrester getInstance() {
        if (mInstance == null) {
            mInstance = new TwoPrester();
        }
        return mInstance;
    }

    /**
     * @describe: 根据关键词查询用户信息列表
     */
    public void FineSearchList(String sex,
                               String city,
                               final String age_lower_limit,
                               final String age_upper_limit,
                               String industry,
                               String occupation,
                               String income,
                               String nature,
                               String marital_status,
                               String text,
                               String education,
                               String phone,
                               String uid,
                               String custom_tag,
                               String just,
                               String page,
                               String node,
                               String tag,
                               String ordinary,
                               final IFineSearchViewer viewer) {
        // All nineteen filter strings go into FineSearchRequest unchanged and in this order, so
        // adding a filter means matching the constructor's parameter order exactly. The true flag
        // appears only in the two calls whose content is later cast to ArrayList, and
        // FineSearchListBean is the parse class.
        sendRequest(new FineSearchRequest(sex, city, age_lower_limit, age_upper_limit, industry, occupation, income, nature, marital_status, text, education, phone, uid, custom_tag, just, page, node, tag, ordinary), FineSearchListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Raw ArrayList cast: if the parsed content is not a list, a ClassCastException is
                // thrown inside this callback instead of reaching onError.
                viewer.FineSearchSuccess((ArrayList) response.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }
        });
    }

    /**
     * @describe: 附近的用户
     */
    public void TwoList(String uid, String offset, final ITwoViewer viewer) {
        // The reply is parsed into a single TwoInfo object rather than a list, and like the other
        // single-object calls this passes false as the flag.
        sendRequest(new TwoRequest(uid, offset), TwoInfo.class, false, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.TwoSuccess((TwoInfo) response.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }
        });
    }

    /**
     * @describe: 取消关注,关注
     */
    public void isLike(String owner_id, String order_id, final int type, final IUserInformationViewer viewer) {
        // type is declared final so the success callback can hand it back; the response, parsed
        // only as a String, is never read, so the viewer learns the new follow state from the
        // value it sent.
        sendRequest(new UserInformationRequest(owner_id, order_id, type), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetisLikeSuccess(type);
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }
        });
    }

    /**
     * @describe: 举报类型列表
     */
    public void ToReportList(final IToReportViewer viewer) {
        // Takes no filters; the report type list is parsed with ToReportBean as its class and
        // handed to onGetListSuccess as a raw ArrayList.
        sendRequest(new ToReportListRequest(), ToReportBean.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetListSuccess((ArrayList) response.getContent());
            }

        });
    }

    /**
     * @describe: 举报
     */
    public void ToReport(String uid, String reporter_id, String type, List<FileBean> picturelist, String comment, String tel_number, String wechat, int label, final IToReportViewer viewer) {
        // Every report field, including the attached picture files and the int label, goes into
        // one ToReportRequest; success carries no data, so onGetToReportSuccess only signals that
        // the server accepted the report.
        sendRequest(new ToReportRequest(uid, reporter_id, type, picturelist, comment, tel_number, wechat, label), String.class, false, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetToReportSuccess();
            }

        });
    }


}
