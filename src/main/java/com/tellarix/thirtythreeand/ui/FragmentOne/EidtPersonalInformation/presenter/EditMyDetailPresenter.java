/*
 * Sends the profile-edit requests and the country and nation list lookups, and passes each result
 * to a viewer callback. Every method builds one request object and hands it to
 * BasePresenter.sendRequest together with the expected content class. Errors go to viewer.onError
 * with the response code and message; successes go to a method named for the call. One shared
 * instance comes from getInstance, and each call supplies its own viewer, so the presenter keeps
 * no per-screen state.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CountryBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request.EditMyDetailRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request.EditMyDetailRequest1;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request.GuojiaListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request.MinZuListRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.EditMyDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.GuojiaListViewer;

import java.util.List;

/**
 * 编辑资料
 */
public class EditMyDetailPresenter extends BasePresenter {

    /**
     * Created on the first getInstance call, then returned to every later caller because the field
     * is static.
     */
    private static EditMyDetailPresenter instance;

    public static EditMyDetailPresenter getInstance() {
        if (instance == null) {
            instance = new EditMyDetailPresenter();
        }
        return instance;
    }


    /**
     * name 姓名
     * phone 手机号
     * sex 性别
     * password 密码
     * birthday 生日
     * countryId 国家id
     * nationId 民族id
     */
    public void EditMyDetail(String name, String phone, String sex, String password,
                             String birthday, String countryId, String nationId, String city, FileBean fileBean,
                             final EditMyDetailViewer viewer) {
        // The FileBean goes into the request together with the text fields. The content is cast to
        // String, the class given to sendRequest, before it reaches MyDetailSuccess.
        sendRequest(new EditMyDetailRequest(name, phone, sex, password, birthday, countryId, nationId, city, fileBean), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse.getCode(), baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                 viewer.MyDetailSuccess((String) baseResponse.getContent());
            }
        });
    }



    /**
     * name 姓名
     * phone 手机号
     * sex 性别
     * password 密码
     * birthday 生日
     * countryId 国家id
     * nationId 民族id
     * extra 未使用
     */
    public void EditMyDetail1(String name, String phone, String sex, String password,
                             String birthday, String countryId, String nationId, String city, String extra,
                             final EditMyDetailViewer viewer) {
        // Builds EditMyDetailRequest1 from the text fields only: no file is sent, and extra is
        // never passed on. Success and error handling match EditMyDetail, so a viewer cannot tell
        // which of the two ran.
        sendRequest(new EditMyDetailRequest1(name, phone, sex, password, birthday, countryId, nationId, city), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse.getCode(), baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                 viewer.MyDetailSuccess((String) baseResponse.getContent());
            }
        });
    }


    //国家列表
    public void GuojiaList(final GuojiaListViewer viewer) {
        // Unlike the edit calls, this passes an extra true argument. It casts the success content
        // to List<CountryBean> rather than to a single bean.
        sendRequest(new GuojiaListRequest(), CountryBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse.getCode(), baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.GuojiaListSuccess((List<CountryBean>) baseResponse.getContent());
            }
        });
    }

    //民族列表
    public void MinZuList(final GuojiaListViewer viewer) {
        // Reuses CountryBean and the same GuojiaListViewer as GuojiaList; only the request and the
        // callback, MinZuListSuccess, differ. One viewer can therefore receive both lists and must
        // tell them apart by which method is called.
        sendRequest(new MinZuListRequest(), CountryBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse.getCode(), baseResponse.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.MinZuListSuccess((List<CountryBean>) baseResponse.getContent());
            }
        });
    }




}
