/*
 * Searches chat rooms by the typed text, lists the results, and handles joining a tapped room,
 * including paying for a ticket first when the room needs one. onOnClick stores the tapped room's
 * fields and asks JoinPrester for the join status. onJoinSuccess then picks one of three outcomes
 * from lock and inqun: a dialog to contact the owner, a ticket popup that leads to the payment
 * sheet, or a direct Hyphenate group join that opens PersonalChatRoomActivity. Payment goes
 * through MpPrester, and each success path (WeChat by EventBus, Alipay by mHandler, balance by
 * callback) marks the room joined, joins the group and opens it. onOnClick must run before these
 * callbacks, because they all read the fields it sets.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.ICreateMpViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.MpPrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.EffectiveBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.ICreateChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.IjoinViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinPrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopupMenPiaoss;
import com.tellarix.thirtythreeand.wxapi.WXPayEntryActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenter interfaces, so the results of search, join, ticket order and
 * payment all come back here as callbacks.
 */
public class SearchRoomActivity extends BaseActivity implements IChatRoomListViewer, ICreateChatRoomViewer, IjoinViewer, ICreateMpViewer {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_view)
    RecyclerView systemNotifyRv;
    @BindView(R.id.ll_reach)
    LinearLayout llReach;
    private SearchChatRoomListAdapter adapter;
    private ArrayList<CreateChatRoomBean> pics = new ArrayList<>();
    /**
     * This field and the ones through chatRoomListBean hold the last tapped room, as set by
     * onOnClick. Every join, popup and payment callback reads them, so a new tap replaces them for
     * any payment still in progress.
     */
    private String id;
    private String lock;
    private String inqun;
    private String conversationId;
    private String title;
    /**
     * Defaults to empty strings so the popup and payment sheet never see null before a room is
     * tapped.
     */
    private String price = "";
    private String guize = "";
    private String days = "";
    private String etime = "";
    private ChatRoomListBean.QunBean chatRoomListBean;

    /**
     * Left empty; ICreateChatRoomViewer requires it, and this screen does not create rooms.
     */
    @Override
    public void onCreateChatRoomListSuccess(ArrayList<CreateChatRoomBean> data) {

    }


    @Override
    public void onCreateChatRoomSuccess(String qun_id, String conversationId) {

    }

    @Override
    public void onCreateChatRoomEffectiveSuccess(ArrayList<EffectiveBean> list) {

    }

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.line3)
    LinearLayout line3;
    /**
     * The logged-in user's id, read once in initView from SpUtils and sent with each ChatRoomAdd
     * report.
     */
    private String uid;
    @BindView(R.id.tv_jieguo)
    TextView tvJieguo;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    /**
     * Replaces the result list with a search response and toggles between the empty-state view
     * line3 and the list container rlList.
     */
    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> data) {
        hideLoading();
        // Clearing first keeps a new search from adding to the previous results; with null or
        // empty data the list stays empty and line3 is shown.
        systemNotifyList.clear();
        if (data != null && data.size() > 0) {
            line3.setVisibility(View.GONE);
            rlList.setVisibility(View.VISIBLE);
            systemNotifyList.addAll(data);
        } else {
            line3.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        }
        // Runs on both branches, so an empty response also clears any rows the adapter showed
        // before.
        adapter.setData(systemNotifyList);
    }

    /**
     * Opens the room as chatType 2 whatever chatType is passed in; the passed id and title become
     * the conversationId and title extras.
     */
    @Override
    public void onChatRoomAddSuccess(String ChatRoomId, String title, int chatType) {
        hideLoading();
        Intent intent = new Intent(this, PersonalChatRoomActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("conversationId", ChatRoomId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Shared error path for the presenters that call back here. It hides the loading indicator
     * shown before the request and displays the message.
     */
    @Override
    public void onError(int error, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * Registers the WeChat API that onWXPaySuccess uses through api, and reads uid for later
     * ChatRoomAdd calls.
     */
    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchChatRoomListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
        uid = SpUtils.getString("uid", "");
    }

    /**
     * Runs a search on the input text. Blank input shows a toast and returns before showLoading,
     * so no indicator is left showing; the result comes back in onChatRoomListSuccess or onError.
     */
    public void getData() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showCustomToast("搜索内容不能为空");
            return;
        }
        showLoading();
        FivePrester.getInstance().SerChatRoomList(etPhone.getText().toString(), this);
    }

    /**
     * Back finishes the screen, the right button searches and clear empties the input. Clearing
     * does not reset the displayed results.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                getData();

                break;
            case R.id.tv_clear:
                etPhone.setText("");
                break;
        }
    }


    /**
     * Keeps the image list from the presenter in pics, replacing what was there before.
     */
    @Override
    public void onCreateChatRoomListImageSuccess(ArrayList<CreateChatRoomBean> data) {
        pics.clear();
        pics.addAll(data);
    }


    /**
     * Chooses the join route once JoinPrester answers for the room stored by onOnClick. A
     * blacklisted user is stopped first. With lock "1" and inqun "0" a dialog offers to contact
     * the owner. With lock "2" and inqun "0" the ticket popup opens. Any other combination joins
     * the Hyphenate group and opens the room.
     */
    @Override
    public void onJoinSuccess(JoinBean data1) {

        // Checked before lock, so a blacklisted user sees this toast even for open rooms.
        if ("1".equals(data1.getIs_black())) {
            ToastUtil.showCustomToast("您已被群主拉黑，无法进入此聊天室");
            hideLoading();
        } else if (lock.equals("1")) {
            if (inqun.equals("0")) {

                // Private-room case for a user not yet inside: the room can't be joined from here,
                // so the user is offered the profile page to reach the owner.
                DialogHint.Builder builder = new DialogHint.Builder(this);
                builder.setTitle("加入聊天室");
                builder.setMessage("请联系/关注群主，并私信群主把你拉进私密聊天室");
                //消息文本字体大小
                builder.setMessageSize(12);
                //取消按钮监听事件
                builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                //确定按钮监听事件
                builder.setPositiveButton("联系群主", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //到用户信息页
                        Intent intent = new Intent(SearchRoomActivity.this, UserInformationActivity.class);
                        // Opens UserInformationActivity with the id stored by onOnClick under the
                        // "Id" extra.
                        intent.putExtra("Id", "" + id);
                        startActivity(intent);

                    }
                });
                //创建dialog
                builder.create().show();
                // Hidden right after show() because nothing else is pending in this branch.
                hideLoading();
            } else {

                // The user is already in the private room on the server side, so only the
                // Hyphenate group join remains before opening the chat.
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        //到个人聊天室
                        Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        intent.putExtra("Usernum", data1.getUser_num());
                        startActivity(intent);

                        // Starts the chat screen first, then reports the join with type 1;
                        // ChatRoomAdd passes this activity as its callback.
                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, SearchRoomActivity.this);
                        hideLoading();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        // Only error code 601 still opens the room; any other code is only logged.
                        if (i == 601) {
                            //到个人聊天室
                            Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            intent.putExtra("Usernum", data1.getUser_num());
                            startActivity(intent);
                            hideLoading();
                        }

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }

        } else if (lock.equals("2")) {
            // Hidden first because both branches below either show a popup or start their own
            // asynchronous join.
            hideLoading();
            if (inqun.equals("0")) {
                // Ticket popup for a user not yet in the room, filled with the stored price,
                // rules, days and end time of the tapped room.
                ConfirmPopupMenPiaoss confirmPopupMenPiao = new ConfirmPopupMenPiaoss(SearchRoomActivity.this, 1, "", price, guize, days, etime, chatRoomListBean);
                confirmPopupMenPiao.setOnComfirmListener(new ConfirmPopupMenPiaoss.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming the popup opens the payment sheet; the order itself is
                        // created only when a channel is picked there.
                        getInitView();

                    }
                });
                // Anchored to tvRight, the search button, which the popup uses as its position
                // reference.
                confirmPopupMenPiao.show(tvRight);

            } else {


                // The ticket is already held (inqun not "0"), so the group is joined directly
                // without payment.
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        //到个人聊天室
                        Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        startActivity(intent);

                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, SearchRoomActivity.this);
                        hideLoading1();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        if (i == 601) {
                            hideLoading1();//到个人聊天室
                            Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });

            }
        } else {
            // Open room: a join error is logged but the room opens anyway, whatever the error
            // code.
            EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                @Override
                public void onSuccess() {
                    //到个人聊天室
                    Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("title", title);
                    startActivity(intent);

                    FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, SearchRoomActivity.this);
                    hideLoading();

                }

                @Override
                public void onError(int i, String s) {
                    Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                    //到个人聊天室
                    Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("title", title);
                    intent.putExtra("ltId", title);
                    startActivity(intent);
                    hideLoading();

                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        }
    }

    /**
     * Left empty; the interface requires it, and this screen handles the join result in
     * onJoinSuccess.
     */
    @Override
    public void onJoinSuccess1(JoinBean data1) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_room;
    }

    /**
     * Entry point for a tapped room. It copies every argument into fields before calling Join,
     * because onJoinSuccess and the payment callbacks read them later instead of taking
     * parameters.
     */
    public void onOnClick(String id, String lock, String inqun, String conversationId, String title, String price, String guize, String days, String etime, String typeId, ChatRoomListBean.QunBean chatRoomListBean) {
        this.id = id;
        this.lock = lock;
        this.inqun = inqun;
        this.conversationId = conversationId;
        this.title = title;
        this.price = price;
        this.guize = guize;
        this.days = days;
        this.etime = etime;
        this.typeId = typeId;
        this.chatRoomListBean = chatRoomListBean;
        showLoading();
        // Uses the stored conversationId; the answer comes back in onJoinSuccess, or in onError,
        // which hides the indicator shown above.
        JoinPrester.getInstance().Join(this.conversationId, this);

    }

    Dialog bottomDialog;
    /**
     * Id of the tapped room. After a successful payment it is matched against each list item's
     * getId() to mark that item joined.
     */
    private String typeId = "";
    private List<ChatRoomListBean> systemNotifyList = new ArrayList<>();
    private IWXAPI api;
    /**
     * Payment channel picked in the sheet: "1" WeChat, "2" Alipay, "3" balance, matching the type
     * branches in onCreateMpSuccess.
     */
    private String type1;

    /**
     * Builds and shows a full-width bottom sheet with the ticket price and three payment channels.
     * A new Dialog is created on each call and stored in bottomDialog, which the close and channel
     * listeners dismiss.
     */
    private void getInitView() {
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
        // Shows the stored price after a yuan sign, for example "￥30" when price is "30".
        tv_money.setText("￥" + price);
        tv_type.setText("活动报名费");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // All three channel rows differ only in type1; each creates the ticket order through
        // CreateMp and dismisses the sheet, and the order result arrives in onCreateMpSuccess.
        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type1 = "1";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, SearchRoomActivity.this);
                bottomDialog.dismiss();
            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type1 = "2";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, SearchRoomActivity.this);
                bottomDialog.dismiss();


            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type1 = "3";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, SearchRoomActivity.this);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after setContentView, once the dialog has placed the view in its frame, so the
        // params are FrameLayout params. Setting their width to the screen width makes the sheet
        // span the full display.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Docks the window at the bottom edge with a slide animation style; tapping outside
        // cancels it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Receives the WeChat payment result on the main thread through EventBus. "1" counts as paid
     * and runs the same mark, join and open steps as the other channels; "2" shows a failure
     * toast, and any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {
        switch (event.bool) {
            case "1":
                ToastUtil.showCustomToast("支付完成");
                // Updates only the in-memory list entry whose id equals typeId, setting in_qun to
                // "1"; no server data is reloaded here.
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    if (systemNotifyList.get(i).getId().equals(typeId)) {
                        systemNotifyList.get(i).setIn_qun("1");
                    }
                }
                //加入群
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        //到个人聊天室
                        Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        startActivity(intent);

                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, SearchRoomActivity.this);
                        hideLoading1();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        // After payment the room opens even when the group join fails, whatever
                        // the error code.
                        hideLoading1();//到个人聊天室
                        Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        startActivity(intent);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });

                break;
            case "2":
                ToastUtil.showCustomToast("支付失败");
                break;
        }
    }


    /**
     * Sends the created order to the channel it was made for. For example type "2" calls
     * getPayZFB, and its signed order string then arrives in onZFBPaySuccess. Type "3" calls
     * getPayYe without showLoading, and any other type does nothing.
     */
    @Override
    public void onCreateMpSuccess(String id, String type) {
        hideLoading();
        if (type.equals("1")) {
            showLoading();
            MpPrester.mInstance.getPayWX(id, this);
        } else if (type.equals("2")) {
            showLoading();
            MpPrester.mInstance.getPayZFB(id, this);
        } else if (type.equals("3")) {
            MpPrester.mInstance.getPayYe(id, this);
        }
    }

    /**
     * Turns the server's signed order into a WeChat PayReq and hands it to the app registered in
     * initView. The outcome does not come back here; it arrives later through onPicEvent. A null
     * order only hides the indicator.
     */
    @Override
    public void onWXPaySuccess(PayBean data) {
        hideLoading();
        if (data != null) {
            Log.i("Application", "onConfirmPaySuccess: " + data.getPackageX());
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();//微信支付商户号
            req.prepayId = data.getPrepayid();//预支付码
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageX();
            req.sign = data.getSign();
            api.sendReq(req);
        }

    }

    /**
     * Value put in msg.what for Alipay results, so mHandler can tell them apart from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built in a field initializer on the main thread, so handleMessage runs on the main thread
     * and can safely show toasts and start activities for Alipay results sent from the payment
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getMemo();
                    String resultStatusInfo = payResult.getResultStatus();
                    Log.i("Application", resultStatusInfo + "===handleMessage: " + resultInfo + resultStatus);
                    // Only result status "9000" counts as paid; any other status, including
                    // cancel, shows the failure toast.
                    if (TextUtils.equals(resultStatusInfo, "9000")) {
                        ToastUtil.showCustomToast("支付完成");
                        // Same steps as the WeChat and balance success paths: mark the list entry,
                        // join the group, open the room even if the join fails.
                        for (int i = 0; i < systemNotifyList.size(); i++) {
                            if (systemNotifyList.get(i).getId().equals(typeId)) {
                                systemNotifyList.get(i).setIn_qun("1");
                            }
                        }
                        //加入群
                        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                //到个人聊天室
                                Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                startActivity(intent);

                                FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, SearchRoomActivity.this);
                                hideLoading1();
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                                hideLoading1();//到个人聊天室
                                Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                intent.putExtra("ltId", title);
                                startActivity(intent);
                            }

                            @Override
                            public void onProgress(int i, String s) {
                            }
                        });

                    } else {
                        ToastUtil.showCustomToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Alipay's payV2 blocks until the user finishes paying, so it runs on a new thread. The result
     * map is posted to mHandler as SDK_PAY_FLAG and handled back on the main thread. A null order
     * string only hides the indicator.
     */
    @Override
    public void onZFBPaySuccess(String data) {
        hideLoading();
        if (data != null) {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(SearchRoomActivity.this);
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    /**
     * A balance payment is complete once the server answers, so there is no extra SDK step: it
     * goes straight to marking the entry, joining the group and opening the room.
     */
    @Override
    public void onYePaySuccess(String data) {
        hideLoading();
        ToastUtil.showCustomToast("支付完成");
        for (int i = 0; i < systemNotifyList.size(); i++) {
            if (systemNotifyList.get(i).getId().equals(typeId)) {
                systemNotifyList.get(i).setIn_qun("1");
            }
        }
        //加入群
        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
            @Override
            public void onSuccess() {
                //到个人聊天室
                Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                startActivity(intent);

                FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, SearchRoomActivity.this);
                hideLoading1();
            }

            @Override
            public void onError(int i, String s) {
                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                hideLoading1();//到个人聊天室
                Intent intent = new Intent(SearchRoomActivity.this, PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                intent.putExtra("ltId", title);
                startActivity(intent);
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }


    /**
     * Reruns the search with the text now in the input field, subject to the same blank check as
     * the right button.
     */
    public void setiniv() {
        getData();
    }

}
