/*
 * Sends the four transfer-related requests and reports each outcome to an ITransferViewer. Every
 * method builds its request, passes sendRequest the class the response content should have, and on
 * failure forwards the response code and message to onError. On success each method calls its own
 * viewer callback with the content cast to that same class.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;

public class TransferPrester extends BasePresenter {
    /**
     * Created lazily on the first getInstance call, after which the same instance is reused by
     * every caller.
     */
    public static TransferPrester mInstance;
    public static TransferPrester getInstance(){
        if (mInstance==null){
            mInstance = new TransferPrester();
        }
        return mInstance;
    }
    public void Transfer(String touid,String money, String zzsm,ITransferViewer viewer){
        // String.class here must match the String cast in onRequestSuccessful; if the two
        // disagree, the cast throws ClassCastException.
        sendRequest(new TransferRequest(touid,money,zzsm), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // Every method reports errors through onError with the same code and message, so
                // the viewer cannot tell from the callback alone which call failed.
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.Success((String) response.getContent());
            }
        });
    }
    public void TransferDetail(String id,ITransferViewer viewer){
        // Only this call expects structured content, which is a TransferBean; the other three
        // expect a String.
        sendRequest(new TransferDetailRequest(id), TransferBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.DetailSuccess((TransferBean) response.getContent());
            }
        });
    }




    /**
     * Same flow as TransferDetail, but it sends a TransferTkRequest and reports success through
     * SuccessTk.
     */
    public void TransferTk(String id,ITransferViewer viewer){
        sendRequest(new TransferTkRequest(id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.SuccessTk((String) response.getContent());
            }
        });
    }


    /**
     * Same flow as TransferTk, but it uses a TransferSkRequest and reports success through
     * SuccessSk.
     */
    public void TransferSk(String id,ITransferViewer viewer){
        sendRequest(new TransferSkRequest(id), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response.getCode(),response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.SuccessSk((String) response.getContent());
            }
        });
    }
}
