/*
 * Scans a QR code, either with the inherited camera screen or from one picture chosen from the
 * album, and routes the decoded text by its scanType parameter: to a user screen, an event detail
 * screen, an event posted with a group id, or a plain view intent for any other text. The class
 * also carries a chat room join flow. A chat room list result caches its first room and asks the
 * server about joining; onJoinSuccess then picks among a blacklist message, a contact-owner
 * dialog, a paid-entry popup or a direct join through the chat SDK's group manager. The paid path
 * runs from the payment sheet through CreateMp and onCreateMpSuccess to WeChat, Alipay or balance
 * payment. Alipay and balance success mark the cached room as joined and join the group. A single
 * loading dialog, with a ten-second timeout in handler1, is shared by every network step.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.common.LoadingDialog;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.ICreateMpViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.MpPrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.IjoinViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinPrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.ui.OneActivity;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopupMenPiaossErweima;
import com.google.zxing.Result;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.decode.DecodeImgCallback;
import com.yzq.zxinglibrary.decode.DecodeImgThread;
import com.yzq.zxinglibrary.decode.ImageUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CapturesActivity extends CaptureActivity implements IjoinViewer, IChatRoomListViewer, ICreateMpViewer {

    /**
     * Account id of the first listed room. When the user picks contact owner in the private-room
     * dialog, it is passed as the "Id" extra to the user information screen.
     */
    private String id;
    /**
     * Lock value of the first listed room. onJoinSuccess takes the contact-owner or direct-join
     * branch on "1", the paid popup branch on "2", and joins directly on any other value.
     */
    private String lock;
    /**
     * Membership flag of the first listed room. "0" leads to the dialog or popup branches, and any
     * other value joins the group at once. Payment updates the list entry but not this copy.
     */
    private String inqun;
    /**
     * Group id taken from the room's qun_id. It is used for the server join check, the chat SDK
     * join, the order request and the chat screen extra.
     */
    private String conversationId;
    private String title;
    /**
     * At most one loading dialog is kept. showLoading dismisses the old one before making a new
     * one.
     */
    private LoadingDialog loadingDialog;
    private IWXAPI api;
    /**
     * Tags the message that carries the Alipay result map from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the main thread, so its messages are handled there. The Alipay thread posts its
     * result here so that toasts and starting activities run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultMemo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("Application", resultStatus + "===handleMessage: " + resultInfo + resultMemo);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showCustomToast("支付完成");
                        // Marks every cached room whose id equals typeId, the room that was paid
                        // for, as joined with in_qun "1". The inqun field itself keeps its old
                        // value.
                        for (int i = 0; i < systemNotifyList.size(); i++) {
                            if (systemNotifyList.get(i).getId().equals(typeId)) {
                                systemNotifyList.get(i).setIn_qun("1");
                            }
                        }
                        // Both outcomes open the group chat screen with chatType 2. Only success
                        // also records the room through ChatRoomAdd, and the error path adds title
                        // as the ltId extra.
                        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {//需异步处理
                            @Override
                            public void onSuccess() {//加入群聊成功
                                Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                startActivity(intent);
                                // The result comes back to onChatRoomAddSuccess, which does
                                // nothing, so the screen finishes without waiting for it.
                                FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, CapturesActivity.this);
                                finish();
                            }

                            @Override
                            public void onError(int i, String s) {//加入群聊失败
                                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                                Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                intent.putExtra("ltId", title);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showCustomToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    private int REQUEST_CODE_SCAN = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy. Registering also needs the @Subscribe
        // method onEvent further down.
        EventBus.getDefault().register(this);
        // The 10 passed here matches the request code that onActivityResult checks before it reads
        // the picked image.
        findViewById(R.id.albumLayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //打开相册
                PhotoUtil.openAlbum(CapturesActivity.this, 10, 1);
            }
        });
        // Handles text scanned by the camera. The album branch in onActivityResult repeats the
        // same routing, so a change to one should be mirrored in the other.
        setOnComfirmListener(new OnComfirmListener() {
            @Override
            public void onComfirm(String result) {
                // Branches are tried in the order 1, 2, 3 with contains, so text holding
                // "scanType=12" also takes this branch. The id starts 8 characters after
                // "yqr_uid=", the length of that key, and stops at "&scanType":
                // "?yqr_uid=42&scanType=1" gives "42". The text must hold that key before
                // "&scanType", or substring may throw.
                if (result.contains("scanType=1")) {
                    String userId = result.substring(result.indexOf("yqr_uid=") + 8, result.indexOf("&scanType"));
                    Intent intent = new Intent(CapturesActivity.this, OneActivity.class);
                    intent.putExtra("id", userId);
                    startActivity(intent);
                    finish();
                } else if (result.contains("scanType=2")) {
                    // "&id=" is 4 characters long, so "...&id=7&scanType=2" yields "7", which is
                    // sent as the Activitype_id extra.
                    String area = result.substring(result.indexOf("&id=") + 4, result.indexOf("&scanType"));
                    Intent intent = new Intent(CapturesActivity.this, EventDetailsActivity.class);
                    intent.putExtra("Activitype_id", area);
                    startActivity(intent);
                    finish();
                } else if (result.contains("scanType=3")) {
                    // "qun_id=" is 7 characters long, and the value ends at "&uid=", so that key
                    // must come after the group id: "qun_id=88&uid=5&scanType=3" yields "88". No
                    // screen is started here; the id is posted as a MainEvent with code 301.
                    String situation = result.substring(result.indexOf("qun_id=") + 7, result.indexOf("&uid="));
                    EventBus.getDefault().post(new MainEvent("" + situation, 301));
                    finish();
                } else {
                    // Any text without a scanType marker is handed to the system as a URI.
                    Uri uri = Uri.parse(result);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Text that is no link, with nothing to open it, is shown instead.
                        ToastUtil.showCustomToast(result);
                    }
                    // The screen closes whether the URI opened or only a toast was shown.
                    finish();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("qqqqqqqqqqqq" + requestCode);
        // Only the album pick with code 10 is handled. A cancelled pick returns a result other
        // than RESULT_OK and is ignored.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            final List<Uri> mSelected = Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first selected image is decoded; it is turned into a file path for the
            // decoder.
            String path = ImageUtil.getImageAbsolutePath(CapturesActivity.this, mSelected.get(0));
            // The success callback repeats the scanType routing of onComfirm on the text found in
            // the image.
            DecodeImgThread decodeImgThread = new DecodeImgThread(path, new DecodeImgCallback() {
                @Override
                public void onImageDecodeSuccess(Result result) {
                    String results = result.getText();
                    System.out.println("qqqqqqqqqqqq" + results);
                    if (results.contains("scanType=1")) {
                        String userId = results.substring(results.indexOf("yqr_uid=") + 8, results.indexOf("&scanType"));
                        Intent intent = new Intent(CapturesActivity.this, OneActivity.class);
                        intent.putExtra("id", userId);
                        startActivity(intent);
                        finish();
                    } else if (results.contains("scanType=2")) {
                        String area = results.substring(results.indexOf("&id=") + 4, results.indexOf("&scanType"));
                        Intent intent = new Intent(CapturesActivity.this, EventDetailsActivity.class);
                        intent.putExtra("Activitype_id", area);
                        startActivity(intent);
                        finish();
                    } else if (results.contains("scanType=3")) {
                        String situation = results.substring(results.indexOf("qun_id=") + 7, results.indexOf("&uid="));
                        EventBus.getDefault().post(new MainEvent("" + situation, 301));
                        finish();
                    } else {
                        Uri uri = Uri.parse(results);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Text that is no link, with nothing to open it, is shown instead.
                            ToastUtil.showCustomToast(results);
                        }
                        finish();
                    }
                }

                @Override
                public void onImageDecodeFailed() {
                    // On a failed decode the activity stays open, so the user can pick another
                    // image or use the camera.
                    Toast.makeText(CapturesActivity.this, R.string.scan_failed_tip, Toast.LENGTH_SHORT).show();
                }
            });
            // run() rather than start() executes the decode on this thread. The callback and any
            // navigation therefore finish before onActivityResult returns.
            decodeImgThread.run();
        }
    }

    @Override
    public void onJoinSuccess1(JoinBean qun_id) {

    }

    @Override
    public void onChatRoomAddSuccess(String type_id, String ltId, int msg) {

    }

    private List<ChatRoomListBean> systemNotifyList = new ArrayList<>();

    /**
     * Expects a non-empty list, since every cached field is read from element 0. The full list is
     * copied into systemNotifyList so that payment success can later flag the paid room.
     */
    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> list) {
        systemNotifyList.clear();
        systemNotifyList.addAll(list);
        id = list.get(0).getAccount_id();
        lock = list.get(0).getIs_lock();
        inqun = list.get(0).getIn_qun();
        conversationId = list.get(0).getQun_id();
        title = list.get(0).getName();
        price = list.get(0).getPrice();
        guize = list.get(0).getGuize();
        days = list.get(0).getDays();
        etime = list.get(0).getEtime();
        typeId = list.get(0).getId();
        chatRoomListBean = list.get(0).getQunzu_info();

        // The loading dialog stays up while the join check runs. The branches of onJoinSuccess
        // hide it, or handler1 does after ten seconds.
        showLoading();
        JoinPrester.getInstance().Join(conversationId, this);
    }

    @Override
    public void onJoinSuccess(JoinBean qun_id) {
        // The blacklist check comes first, so a blocked user never reaches the lock or membership
        // branches.
        if ("1".equals(qun_id.getIs_black())) {
            ToastUtil.showCustomToast("您已被群主拉黑，无法进入此聊天室");
            hideLoading();
        } else if (lock.equals("1")) {
            if (inqun.equals("0")) {
                // A private room the user has not joined cannot be entered by scanning. The dialog
                // only offers to open the owner's profile.
                DialogHint.Builder builder = new DialogHint.Builder(this);
                builder.setTitle("加入聊天室");
                builder.setMessage("请联系/关注群主，并私信群主把你拉进私密聊天室");
                builder.setMessageSize(12);
                builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("联系群主", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(CapturesActivity.this, UserInformationActivity.class);
                        // Concatenating with "" turns a null id into the text "null" rather than a
                        // null extra.
                        intent.putExtra("Id", "" + id);
                        startActivity(intent);
                    }
                });
                builder.create().show();
                hideLoading();
            } else {
                // The user is already counted as a member, so the join goes straight to the chat
                // SDK. Usernum from the join response is passed on only in this branch.
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {//需异步处理
                    @Override
                    public void onSuccess() {//加入群聊成功
                        Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        intent.putExtra("Usernum",qun_id.getUser_num());
                        startActivity(intent);
                        FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, CapturesActivity.this);
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {//加入群聊失败
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        // Only error code 601 still opens the chat. For any other code nothing
                        // runs here, so the loading dialog stays until handler1's ten-second
                        // timeout.
                        if (i == 601) {
                            /**
                             * message->info 这里跳转消息界面
                             * conversationId-群ID
                             */
                            Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            intent.putExtra("Usernum",qun_id.getUser_num());
                            startActivity(intent);
                            hideLoading();
                            finish();
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }

        } else if (lock.equals("2")) {
            // The loading dialog is hidden before branching, so both the popup and the direct join
            // below run without it.
            hideLoading();
            if (inqun.equals("0")) {
                // The popup shows the room's price, rules, days, end time and group info.
                // Confirming it opens the payment method sheet through getInitView.
                ConfirmPopupMenPiaossErweima confirmPopupMenPiaos = new ConfirmPopupMenPiaossErweima(CapturesActivity.this, 1, "", price, guize, days, etime, chatRoomListBean);
                confirmPopupMenPiaos.setOnComfirmListener(new ConfirmPopupMenPiaossErweima.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        getInitView();
                    }
                });
                // albumLayout serves only as the anchor view for showing the popup.
                confirmPopupMenPiaos.show(findViewById(R.id.albumLayout));
            } else {
                // As in the private branch, only error 601 opens the chat. Here no loading dialog
                // is left showing.
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {//需异步处理
                    @Override
                    public void onSuccess() {//加入群聊成功
                        Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        startActivity(intent);
                        FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, CapturesActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {//加入群聊失败
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        if (i == 601) {
                            /**
                             * message->info 这里跳转消息界面
                             * conversationId-群ID
                             */
                            Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }

        } else {
            // Rooms with any other lock value are joined at once. Both success and failure open
            // the chat screen and close the loading dialog.
            EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {//需异步处理
                @Override
                public void onSuccess() {//加入群聊成功
                    Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, CapturesActivity.this);
                    hideLoading();
                    finish();
                }

                @Override
                public void onError(int i, String s) {//加入群聊失败
                    Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                    // A failed join still opens the chat screen, with title also sent as ltId.
                    Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("title", title);
                    intent.putExtra("ltId", title);
                    startActivity(intent);
                    hideLoading();
                    finish();
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    @Override
    public void onError(int i, String s) {

    }

    /**
     * These hold "" until the first chat room list arrives. Before that, the popup and order
     * request would get empty values.
     */
    private String price = "";
    private String guize = "";
    private String days = "";
    private String etime = "";
    private String typeId = "";

    /**
     * Held in a field so that the click listeners built in getInitView can dismiss the same
     * dialog.
     */
    Dialog bottomDialog;
    /**
     * Payment method code sent with the order: "1" WeChat, "2" Alipay, "3" balance.
     * onCreateMpSuccess receives it back as pay.
     */
    private String type1;
    private ChatRoomListBean.QunBean chatRoomListBean;

    /**
     * 选择支付方式-底部弹框
     */
    private void getInitView() {
        // A new dialog is built on each call, so opening the sheet again replaces the reference
        // held in bottomDialog.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);

        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        TextView tv_quanmoney = contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        RelativeLayout rl_quan = contentView.findViewById(R.id.rl_quan);
        RelativeLayout rel_wecat = contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);

        // Shows the cached price with a yuan sign; for price "30" the text is "￥30".
        tv_money.setText("￥" + price);
        tv_type.setText("活动报名费");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Each payment row sets type1, shows loading and requests an order for the cached room.
        // The sheet closes right after the request is sent, and the reply arrives in
        // onCreateMpSuccess.
        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "1";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, CapturesActivity.this);
                bottomDialog.dismiss();
            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "2";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, CapturesActivity.this);
                bottomDialog.dismiss();
            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "3";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, CapturesActivity.this);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Must come after setContentView. The view inflated with a null root has no layout params
        // until the dialog's FrameLayout content adds it, which is also why the cast holds.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Pins the window to the bottom so that, with the slide animation, it acts as a bottom
        // sheet. Touching outside cancels it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Queues a timeout 10000 ms (ten seconds) ahead. Each call adds another message, and
        // hideLoading clears all pending ones at once.
        handler1.sendEmptyMessageDelayed(0, 10000);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * 关闭Loading
     */
    public void hideLoading() {
        // Does nothing if showLoading was never called. Otherwise the pending timeouts are dropped
        // before the dialog closes.
        if (loadingDialog != null) {
            handler1.removeCallbacksAndMessages(null);
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreateMpSuccess(String bean, String pay) {//支付顺序单
        // Hiding and then showing again gives the payment request its own ten-second timeout,
        // separate from the order step's.
        hideLoading();
        if (pay.equals("1")) {//微信支付
            showLoading();
            MpPrester.mInstance.getPayWX(bean, this);
        } else if (pay.equals("2")) {//支付宝支付
            //接入支付宝
            showLoading();
            MpPrester.mInstance.getPayZFB(bean, this);
        } else if (pay.equals("3")) {
            //余额支付
            MpPrester.mInstance.getPayYe(bean, this);
        }
    }

    @Override
    public void onWXPaySuccess(PayBean bean) {//微信支付
        hideLoading();
        if (bean != null) {
            Log.i("Application", "onConfirmPaySuccess: " + bean.getPackageX());
            // Copies each signed field from the server's reply into a WeChat PayReq. sendReq hands
            // it to the WeChat app, and the outcome is not handled in this class.
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.packageValue = bean.getPackageX();
            req.sign = bean.getSign();
            api.sendReq(req);
        }
    }

    @Override
    public void onZFBPaySuccess(String bean) {//支付宝支付
        hideLoading();
        if (bean != null) {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. Only
            // the result map is sent back to the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(CapturesActivity.this);
                    Map<String, String> result = alipay.payV2(bean, true);
                    // SDK_PAY_FLAG lets mHandler tell this message apart. Any other what value is
                    // ignored by its default branch.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onYePaySuccess(String s) {//余额支付
        // Balance payment completes at once, so it runs the same steps as an Alipay result of
        // "9000": flag the paid room, join the group and open the chat.
        hideLoading();
        ToastUtil.showCustomToast("支付完成");
        for (int i = 0; i < systemNotifyList.size(); i++) {
            if (systemNotifyList.get(i).getId().equals(typeId)) {
                systemNotifyList.get(i).setIn_qun("1");
            }
        }
        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {//需异步处理
            @Override
            public void onSuccess() {//加入群聊成功
                Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                startActivity(intent);
                FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, CapturesActivity.this);
                finish();
            }

            @Override
            public void onError(int i, String s) {//加入群聊失败
                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                Intent intent = new Intent(CapturesActivity.this, PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                intent.putExtra("ltId", title);
                startActivity(intent);
                finish();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 倒计时，超时后关闭Loading
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // loadingDialog is set by the time this runs. showLoading assigns it right after
            // queueing the message, and the message is handled later on the main thread.
            loadingDialog.dismiss();
            // Drops any other queued timeouts, so one expiry clears them all.
            handler1.removeCallbacksAndMessages(null);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and removes the registration made in onCreate, so posted
        // events no longer reach this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
