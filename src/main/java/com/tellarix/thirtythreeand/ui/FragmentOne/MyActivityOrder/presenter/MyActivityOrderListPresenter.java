/*
 * Turns each action on the order screen into a request object, sends it through the inherited
 * sendRequest, and passes the outcome to the IMyActivityOrderViewer the caller supplies. Every
 * method takes the same path. It builds the request from the arguments, names the class the
 * response content is parsed into, and supplies a listener. The listener sends failures to
 * viewer.onError with the response code and message, and sends successes to a callback for that
 * action. This class adds no fields beyond the shared instance, so one object serves every caller.
 * The viewer parameter is final because each anonymous listener captures it.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.presenter;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.IMyActivityOrderViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.bean.MyOrderDetail;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request.MyActivityOrderDetailRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request.MyActivityOrderJcRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request.MyActivityOrderTjRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request.QuXiaoRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request.TuiKuanRequest;

import java.util.List;

public class MyActivityOrderListPresenter extends BasePresenter {

    /**
     * Shared instance, created on first use by getInstance and reused afterwards.
     */
    private static MyActivityOrderListPresenter presenter;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MyActivityOrderListPresenter getInstance() {
        if (presenter == null) {
            presenter = new MyActivityOrderListPresenter();
        }
        return presenter;
    }

    /**
     * Requests one page of orders for the given type; currentPage and numPerPage go unchanged into
     * MyActivityOrderRequest. This is the only method here that calls the four-argument
     * sendRequest with true. Its success branch casts the content to a List of
     * MyActivityOrderBean, so the content is read as a list rather than a single object.
     */
    public void MyActivityOrderList(int currentPage, int numPerPage,String type,final IMyActivityOrderViewer viewer) {
        BaseRequest request = new MyActivityOrderRequest(currentPage, numPerPage,type);
        sendRequest(request, MyActivityOrderBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // The error branch is the same in every method of this class: the server code and
                // message go straight to the viewer.
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast is unchecked, so the element type is only checked when the viewer reads
                // each item.
                viewer.onRecordListSuccess((List<MyActivityOrderBean>) response.getContent());
            }
        });
    }
    /**
     * Sends MyActivityOrderJcRequest for the order id and hands the String content of the response
     * to onMyActivityOrderJcSuccess.
     */
    public void MyActivityOrderJc(String oid, final IMyActivityOrderViewer viewer) {
        BaseRequest request = new MyActivityOrderJcRequest(oid);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onMyActivityOrderJcSuccess((String) response.getContent());
            }
        });
    }
    /**
     * Sends the order id, the text content and the FileBean list together in one
     * MyActivityOrderTjRequest, parsing the response content as a String.
     */
    public void MyActivityOrderTj(String oid,String content,List<FileBean> files, final IMyActivityOrderViewer viewer) {
        BaseRequest request = new MyActivityOrderTjRequest(oid,content,files);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onMyActivityOrderJcSuccess((String) response.getContent());
            }
        });
    }
    /**
     * Loads one order by id; the content is parsed as MyOrderDetail and handed to
     * onMyActivityOrderDetailSuccess.
     */
    public void MyActivityOrderDetail(String id, final IMyActivityOrderViewer viewer) {
        BaseRequest request = new MyActivityOrderDetailRequest(id);
        sendRequest(request, MyOrderDetail.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onMyActivityOrderDetailSuccess((MyOrderDetail) response.getContent());
            }
        });
    }
    /**
     * Sends QuXiaoRequest for the id; on success the String content is not read, and
     * onQuXiaoSuccess is called with no arguments.
     */
    public void QuXiao(String id, final IMyActivityOrderViewer viewer) {
        BaseRequest request = new QuXiaoRequest(id);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onQuXiaoSuccess();
            }
        });
    }
    /**
     * Same shape as QuXiao, but with TuiKuanRequest and onTuiKuanSuccess; the response content is
     * again ignored.
     */
    public void TuiKuan(String id, final IMyActivityOrderViewer viewer) {
        BaseRequest request = new TuiKuanRequest(id);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onTuiKuanSuccess();
            }
        });
    }
}
