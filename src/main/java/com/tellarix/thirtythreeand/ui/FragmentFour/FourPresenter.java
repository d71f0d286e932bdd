/*
 * Sends the app's posting, balance and account requests through the inherited sendRequest and
 * routes each result to a viewer callback. Every method builds one request object and passes the
 * expected response type. It also supplies an anonymous listener whose error branch forwards the
 * response code and message to onError and whose success branch casts the content to that type.
 * The three posting methods pick a request class from the mode integer, and only modes 0 to 3 send
 * anything. Callers reach all methods through the one shared instance returned by getInstance.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.DelCgRequest;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.IPostCircleFriendsViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsRequest;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsRequest1;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsRequest2;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsRequest2s;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsRequest2sFx;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsRequest3;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.BalanceBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.BalanceRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance.EditBalanceRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance.IEditBalanceViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.IWithdrawalViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.UpDateRequest;
import com.tellarix.thirtythreeand.ui.login.fx.FxsPostCircleFriendsActivity;

import java.util.List;

public class FourPresenter extends BasePresenter {
    /**
     * Lazily created shared instance; nothing in this class ever resets it once set.
     */
    private static FourPresenter instance;

    /**
     * Creates the presenter on the first call and returns that same object on every later call.
     */
    public static FourPresenter getInstance() {
        if (instance == null) {
            instance = new FourPresenter();
        }
        return instance;
    }

    /**
     * Chooses one of four request classes by mode. Mode 0 sends the image list plus all three
     * single images and the remark. Mode 1 sends the image list with index and count. Mode 2 sends
     * the activity with images 1 and 3, and mode 3 sends only image 2 with the remark. Any other
     * mode sends no request and never calls the viewer, so the caller gets no callback. Parameters
     * the chosen mode does not use are ignored: for example, address and phone are read only in
     * mode 2, location only in mode 3 and type only in mode 1.
     */
    public void ToPostCircleFriends(PostCircleFriendsActivity activity, String uid, String content, String address, String location, String phone, String type, String title, String subTitle, String tag, String fid, String circleId, List<FileBean> images, FileBean image1, FileBean image2, FileBean image3,String remark,int mode,int index,int count,String token, IPostCircleFriendsViewer viewer) {
        if (mode == 0) {

            // String.class makes the response content arrive as a String, which the success branch
            // casts before passing it to onPostCircleFriendsSuccess.
            sendRequest(new PostCircleFriendsRequest(uid, content, title, subTitle, tag, fid, circleId, images,image1,image2,image3,remark,token), String.class, false, new OnRequestListener() {
                @Override
                public void onRequestError(BaseRequest request, BaseResponse response) {
                    // Both values come straight from the failed response, and nothing is retried.
                    viewer.onError(response.getCode(), response.getMsg());
                }

                @Override
                public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                    viewer.onPostCircleFriendsSuccess((String) response.getContent());
                }
            });


        } else {
            if (mode == 1) {
                // Mode 1 is the only branch that forwards type, and it pairs the image list with
                // index and count instead of the single images.
                sendRequest(new PostCircleFriendsRequest1(uid, content, type, title, subTitle, tag, fid, circleId, images,index,count,token), String.class, false, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest request, BaseResponse response) {
                        viewer.onError(response.getCode(), response.getMsg());
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                        viewer.onPostCircleFriendsSuccess((String) response.getContent());
                    }
                });

            } else {
                if (mode == 2) {
                    // Mode 2 is the only branch that passes the activity into the request,
                    // together with address, phone and images 1 and 3 but not image 2.
                    sendRequest(new PostCircleFriendsRequest2s(activity,uid, content, address, phone, title, subTitle, tag, fid, circleId,image1,image3,index,count,token), String.class, false, new OnRequestListener() {
                        @Override
                        public void onRequestError(BaseRequest request, BaseResponse response) {
                            viewer.onError(response.getCode(), response.getMsg());
                        }

                        @Override
                        public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                            viewer.onPostCircleFriendsSuccess((String) response.getContent());
                        }
                    });

                } else {
                    if (mode == 3) {
                        // Mode 3 carries location and image 2 with the remark; a mode above 3 or
                        // below 0 fails all four checks and returns without sending.
                        sendRequest(new PostCircleFriendsRequest3(uid, content, location, title, subTitle, tag, fid, circleId,image2,remark,token),String.class,false,new OnRequestListener() {
                            @Override
                            public void onRequestError(BaseRequest request, BaseResponse response) {
                                viewer.onError(response.getCode(), response.getMsg());
                            }

                            @Override
                            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                                viewer.onPostCircleFriendsSuccess((String) response.getContent());
                            }
                        });

                    }

                }

            }
        }

    }
    /**
     * Variant without uid, subTitle, tag, fid or circleId parameters. For modes 0, 1 and 3 it
     * fills the leading constructor slots with empty strings and places its own arguments after
     * them. Mode 2 builds PostCircleFriendsRequest2 rather than PostCircleFriendsRequest2s and
     * passes no activity. As in ToPostCircleFriends, modes outside 0 to 3 send nothing and the
     * viewer is never called.
     */
    public void ToPostCircleFriendss(String content, String address, String location, String phone, String type, String title,  List<FileBean> images, FileBean image1, FileBean image2, FileBean image3,String remark,int mode,int index,int count,String token, IPostCircleFriendsViewer viewer) {
        if (mode == 0) {

            sendRequest(new PostCircleFriendsRequest( "", "", address, location, phone, type, title,  images,image1,image2,image3,remark,token), String.class, false, new OnRequestListener() {
                @Override
                public void onRequestError(BaseRequest request, BaseResponse response) {
                    viewer.onError(response.getCode(), response.getMsg());
                }

                @Override
                public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                    viewer.onPostCircleFriendsSuccess((String) response.getContent());
                }
            });


        } else {
            if (mode == 1) {
                sendRequest(new PostCircleFriendsRequest1("", "", content, address, location, phone, type, title,  images,index,count,token), String.class, false, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest request, BaseResponse response) {
                        viewer.onError(response.getCode(), response.getMsg());
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                        viewer.onPostCircleFriendsSuccess((String) response.getContent());
                    }
                });

            } else {
                if (mode == 2) {
                    // Only this branch uses PostCircleFriendsRequest2, whose argument list starts
                    // directly with address and has no empty-string slots in front.
                    sendRequest(new PostCircleFriendsRequest2(address, location, phone, type, title,image1,image3,index,count,token), String.class, false, new OnRequestListener() {
                        @Override
                        public void onRequestError(BaseRequest request, BaseResponse response) {
                            viewer.onError(response.getCode(), response.getMsg());
                        }

                        @Override
                        public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                            viewer.onPostCircleFriendsSuccess((String) response.getContent());
                        }
                    });

                } else {
                    if (mode == 3) {
                        sendRequest(new PostCircleFriendsRequest3("", "", "", address, location, phone, type, title,image2,remark,token),String.class,false,new OnRequestListener() {
                            @Override
                            public void onRequestError(BaseRequest request, BaseResponse response) {
                                viewer.onError(response.getCode(), response.getMsg());
                            }

                            @Override
                            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                                viewer.onPostCircleFriendsSuccess((String) response.getContent());
                            }
                        });

                    }

                }

            }
        }

    }
    /**
     * Fetches the balance for uid and passes the content, parsed as BalanceBean, to
     * onBalanceSuccess. Unlike the posting methods, it uses the sendRequest overload without the
     * boolean argument.
     */
    public void getBalance(String uid, IWithdrawalViewer Viewer){
        sendRequest(new BalanceRequest(uid), BalanceBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                Viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                Viewer.onBalanceSuccess((BalanceBean) response.getContent());
            }
        });
    }
    /**
     * Sends uid, key and value in an UpDateRequest and expects a TxBean, which reaches
     * onUpDateSuccess. The same IWithdrawalViewer as in getBalance receives both the result and
     * any error.
     */
    public void getUpDate(String uid,String key,String value, IWithdrawalViewer Viewer){
        sendRequest(new UpDateRequest(uid,key,value), TxBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                Viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                Viewer.onUpDateSuccess((TxBean) response.getContent());
            }
        });
    }
    /**
     * Submits name and account for uid; the success callback takes no argument, so the String
     * content of the response is discarded.
     */
    public void getEditBalance(String uid, String name, String account, IEditBalanceViewer Viewer){
        sendRequest(new EditBalanceRequest(uid, name, account), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                Viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                Viewer.onEditBalanceSuccess();
            }
        });
    }
    /**
     * Sends only the account id; like getEditBalance, it reports to an IEditBalanceViewer and
     * ignores the response content on success.
     */
    public void getDelCg(String account_id , IEditBalanceViewer Viewer){
        sendRequest(new DelCgRequest(account_id), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                Viewer.onError(response.getCode(), response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                Viewer.onDelCgSuccess();
            }
        });
    }
    /**
     * Uses the same mode dispatch and argument lists as ToPostCircleFriends except in mode 2,
     * which builds PostCircleFriendsRequest2sFx with an FxsPostCircleFriendsActivity; no other
     * mode uses the activity. Modes 0, 1 and 3 build identical requests in both methods, so a
     * change to one of those branches must be made in both to keep them alike.
     */
    public void ToPostCircleFriendsFx(FxsPostCircleFriendsActivity activity, String uid, String content, String address, String location, String phone, String type, String title, String subTitle, String tag, String fid, String circleId, List<FileBean> images, FileBean image1, FileBean image2, FileBean image3,String remark,int mode,int index,int count,String token, IPostCircleFriendsViewer viewer) {
        if (mode == 0) {

            sendRequest(new PostCircleFriendsRequest(uid, content, title, subTitle, tag, fid, circleId, images,image1,image2,image3,remark,token), String.class, false, new OnRequestListener() {
                @Override
                public void onRequestError(BaseRequest request, BaseResponse response) {
                    viewer.onError(response.getCode(), response.getMsg());
                }

                @Override
                public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                    viewer.onPostCircleFriendsSuccess((String) response.getContent());
                }
            });


        } else {
            if (mode == 1) {
                sendRequest(new PostCircleFriendsRequest1(uid, content, type, title, subTitle, tag, fid, circleId, images,index,count,token), String.class, false, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest request, BaseResponse response) {
                        viewer.onError(response.getCode(), response.getMsg());
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                        viewer.onPostCircleFriendsSuccess((String) response.getContent());
                    }
                });

            } else {
                if (mode == 2) {
                    // Argument order matches the mode 2 branch of ToPostCircleFriends exactly;
                    // only the request class and the activity type differ.
                    sendRequest(new PostCircleFriendsRequest2sFx(activity,uid, content, address, phone, title, subTitle, tag, fid, circleId,image1,image3,index,count,token), String.class, false, new OnRequestListener() {
                        @Override
                        public void onRequestError(BaseRequest request, BaseResponse response) {
                            viewer.onError(response.getCode(), response.getMsg());
                        }

                        @Override
                        public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                            viewer.onPostCircleFriendsSuccess((String) response.getContent());
                        }
                    });

                } else {
                    if (mode == 3) {
                        sendRequest(new PostCircleFriendsRequest3(uid, content, location, title, subTitle, tag, fid, circleId,image2,remark,token),String.class,false,new OnRequestListener() {
                            @Override
                            public void onRequestError(BaseRequest request, BaseResponse response) {
                                viewer.onError(response.getCode(), response.getMsg());
                            }

                            @Override
                            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                                viewer.onPostCircleFriendsSuccess((String) response.getContent());
                            }
                        });

                    }

                }

            }
        }

    }
}
