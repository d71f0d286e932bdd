/*
 * Shows a paged list of system notifications split into four category tabs, and from a tapped
 * entry can lead the user into a Hyphenate group chat room, charging an entry fee first when the
 * room asks for one. The "type" intent extra picks the starting category. ThreePrester loads pages
 * into systemNotifyList, tracked by page and the refresh layout. A room tap runs a callback chain:
 * SerChatRoomList fills the room fields, then Join decides between a blacklist toast, a contact
 * prompt, a fee popup or joining and opening PersonalChatRoomActivity. A fee goes through CreateMp
 * and then a WeChat, Alipay or balance payment; the Alipay and balance paths end by joining and
 * opening the room.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.ICreateMpViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.MpPrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.IjoinViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinPrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreePrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopupMenPiaossErweima;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the viewer for several presenters: each request passes this activity, and the outcome
 * comes back through one of the viewer callbacks below, so results arrive asynchronously and in
 * the order the presenters answer.
 */
public class SystemInformsListActivity extends BaseActivity implements  OnRefreshLoadMoreListener, ISystemInformsListViewer, IChatRoomListViewer, IjoinViewer ,ICreateMpViewer{
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_view)
    RecyclerView mRecyclerview;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private SystemInformsListAdapter adapter;
    private SystemInformsTopBtnAdapter adapterlist1;
    /**
     * Next page number to request. It is reset to 1 on resume, refresh and tab switch, and moves
     * forward only after a full page comes back.
     */
    private int page = 1;
    /**
     * typeId keeps the raw intent string that initView parses, and getInitView later passes the
     * same string to CreateMp.
     */
    private String uid, typeId = "1";
    /**
     * One-based category, 1 to 4, matching the ids of the four tab beans; every getData call sends
     * this field as the category.
     */
    private int type = 1;
    private int pagesize = 20;
    /**
     * Tab beans for the top strip. Their final constructor argument is 1 only on the entry whose
     * id equals the starting type.
     */
    List<SystemInformsTopBtnBean> notifylist = new ArrayList();
    private List<SystemInformsListBean> systemNotifyList = new ArrayList();
    /**
     * id, lock, inqun, conversationId and title are copied from the first room in
     * onChatRoomListSuccess and read by onJoinSuccess and the payment callbacks. id1 and name1
     * hold what onOnClick received.
     */
    private String title, conversationId, id, lock, inqun, id1, name1;
    private ChatRoomListBean.QunBean chatRoomListBean;
    /**
     * Fee details copied from the room for the popup and for CreateMp. type1 holds the chosen
     * payment channel, "1", "2" or "3".
     */
    private String price = "", guize = "", days = "", etime = "", typeIds = "", type1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_system_informs;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(true);
        // Precondition: the starter must put "type" as a numeric string. A missing extra makes the
        // parseInt below throw and stop initView.
        typeId = getIntent().getStringExtra("type");
        uid = SpUtils.getString("uid", "");
        type = Integer.parseInt(typeId);
        // Clears the application-wide xitong value to 0 each time this screen is created.
        CmApplication.xitong = 0;
        // Every case builds the same four tabs with ids 1 to 4 and differs only in which one gets
        // 1 as its last argument. A type outside 1 to 4 matches no case and leaves notifylist
        // empty.
        switch (type) {
            case 1:
                notifylist.add(new SystemInformsTopBtnBean(1, "通知", 0, 0,1));
                notifylist.add(new SystemInformsTopBtnBean(2, "关注", 0, 0, 0));
                notifylist.add(new SystemInformsTopBtnBean(3, "点赞", 0,0, 0));
                notifylist.add(new SystemInformsTopBtnBean(4, "评论", 0,0, 0));
                break;
            case 2:
                notifylist.add(new SystemInformsTopBtnBean(1, "通知", 0, 0, 0));
                notifylist.add(new SystemInformsTopBtnBean(2, "关注", 0, 0,1));
                notifylist.add(new SystemInformsTopBtnBean(3, "点赞", 0,0, 0));
                notifylist.add(new SystemInformsTopBtnBean(4, "评论", 0,0, 0));
                break;
            case 3:
                notifylist.add(new SystemInformsTopBtnBean(1, "通知", 0, 0, 0));
                notifylist.add(new SystemInformsTopBtnBean(2, "关注", 0,0, 0));
                notifylist.add(new SystemInformsTopBtnBean(3, "点赞", 0,0, 1));
                notifylist.add(new SystemInformsTopBtnBean(4, "评论", 0,0, 0));
                break;
            case 4:
                notifylist.add(new SystemInformsTopBtnBean(1, "通知", 0, 0,0));
                notifylist.add(new SystemInformsTopBtnBean(2, "关注", 0, 0,0));
                notifylist.add(new SystemInformsTopBtnBean(3, "点赞", 0,0, 0));
                notifylist.add(new SystemInformsTopBtnBean(4, "评论", 0,0, 1));
                break;
        }

        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            //是否可以滚动
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerview.setLayoutManager(layoutManager);

        adapterlist1 = new SystemInformsTopBtnAdapter(this, 1);
        mRecyclerview.setAdapter(adapterlist1);
        adapterlist1.setData(notifylist);

        // Pull-to-refresh and load-more both end in getData. The success and error callbacks close
        // both indicators, whichever one started the request.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new SystemInformsListAdapter(this);

        systemNotifyRv.setAdapter(adapter);

        // The WeChat API is created and registered here only, and onWXPaySuccess sends through it.
        // Payment callbacks therefore rely on initView having run.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * Public entry point with no caller in this class. It restarts paging and reloads, so position
     * 2 loads category 3 from page 1.
     */
    public void getSelect(int type) {
        Log.i("Application", "getSelect: "+type);
        // tab positions are zero-based, notification types start at 1
        this.type = type + 1;
        page = 1;
        getData(this.type);
    }
    /**
     * Runs after initView on first start as well, so this is where the first page is loaded. It
     * also reloads page 1 whenever the user comes back, for example from a chat room.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData(type);
    }
    /**
     * Every caller passes this.type, so both category arguments carry the same value. Loading
     * stays visible until onSystemInformsListSuccess or onError answers.
     */
    public void getData(int type) {
        showLoading();
        ThreePrester.getInstance().SystemInformsList(type + "", String.valueOf(page), pagesize + "", uid, this.type + "", this);
    }
    /**
     * page is not touched here, so a retry asks again for the same page that failed.
     */
    @Override
    public void onError(int type, String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(msg);
    }
    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getData(type);
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData(type);
    }
    @Override
    public void onSystemInformsListSuccess(List<SystemInformsListBean> bean, String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            systemNotifyList.clear();
        }
        if (bean != null) {
            systemNotifyList.addAll(bean);
            if (bean.size() != pagesize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
        }
        adapter.setData(systemNotifyList);
    }

    /**
     * Same paging rule as above with 20 written directly, except that a null result also counts as
     * the last page. It is not a viewer override and has no caller in this class.
     */
    public void onRecordListSuccess(List<SystemInformsListBean> bean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            systemNotifyList.clear();
        }
        if (bean != null) {
            systemNotifyList.addAll(bean);
        }
        if (bean != null && bean.size() == 20) {
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.setData(systemNotifyList);
    }

    /**
     * Public entry point with no caller in this class. It starts the room-entry chain by asking
     * FivePrester for the room list filtered by the given id; the chain continues in
     * onChatRoomListSuccess.
     */
    public void onOnClick(String type,String typeName) {
        this.id1=type;
        this.name1=typeName;
        FivePrester.getInstance().SerChatRoomList(type,this);
    }
    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> bean) {
        hideLoading();
        id = bean.get(0).getAccount_id();
        lock = bean.get(0).getIs_lock();
        inqun = bean.get(0).getIn_qun();
        conversationId = bean.get(0).getQun_id();
        title = bean.get(0).getName();
        price = bean.get(0).getPrice();
        guize = bean.get(0).getGuize();
        days = bean.get(0).getDays();
        etime = bean.get(0).getEtime();
        typeIds = bean.get(0).getId();
        chatRoomListBean=bean.get(0).getQunzu_info();
        // Join is sent with the id that onOnClick received, not the room's own id, and its answer
        // arrives in onJoinSuccess.
        JoinPrester.getInstance().Join(id1, this);
    }
    @Override
    public void onChatRoomAddSuccess(String groupId, String conversationId, int type) {
        hideLoading();
    }
    @Override
    public void onJoinSuccess(JoinBean bean) {
        if ("1".equals(bean.getIs_black())){
            ToastUtil.showCustomToast("您已被群主拉黑，无法进入此聊天室");
        }else if (lock.equals("1")) {
            if (inqun.equals("0")) {
                DialogHint.Builder builder = new DialogHint.Builder(this);
                builder.setTitle("加入聊天室");
                builder.setMessage("请联系/关注群主，并私信群主把你拉进私密聊天室");
                builder.setMessageSize(12);
                builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("联系群主", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Opens the room owner's profile, passing the account id from the room
                        // list as the "Id" extra.
                        Intent intent = new Intent(SystemInformsListActivity.this, UserInformationActivity.class);
                        intent.putExtra("Id", "" + id);
                        startActivity(intent);
                    }
                });
                builder.create().show();
                hideLoading();
            } else {
                // The user already belongs here, so the group is joined and the room opened with
                // chatType 2. Only this branch passes the JoinBean user count as "Usernum".
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        intent.putExtra("Usernum", bean.getUser_num());
                        startActivity(intent);
                        // Reports the join to the server after the room screen has started; the
                        // reply comes to onChatRoomAddSuccess.
                        FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, SystemInformsListActivity.this);
                        hideLoading();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        // Only error code 601 still opens the room. Any other error is just
                        // logged, and the loading state stays on.
                        if (i == 601) {
                            Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            intent.putExtra("Usernum", bean.getUser_num());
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
            hideLoading();
            if (inqun.equals("0")) {
                // The popup shows the price, rules, days, end time and group info. Confirming it
                // opens the payment sheet built by getInitView.
                ConfirmPopupMenPiaossErweima popu = new ConfirmPopupMenPiaossErweima(this, 1, "", price, guize, days, etime,chatRoomListBean);
                popu.setOnComfirmListener(new ConfirmPopupMenPiaossErweima.OnPopupListener() {

                    @Override
                    public void onConfirm() {

                        getInitView();
                    }
                });
                popu.show(tvLeft);
            } else {
                // Same join as the lock "1" branch but without the "Usernum" extra. Loading was
                // already hidden before this branch.
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        startActivity(intent);
                        FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1,SystemInformsListActivity.this);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        if (i == 601) {
                            Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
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
            // Rooms with any other lock value open even when the join fails, with any error code.
            // This differs from the branches above, which open only on 601.
            EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1,SystemInformsListActivity.this);
                    hideLoading();
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                    Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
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
     * Rebuilt on every getInitView call. The close icon and each payment row dismiss it.
     */
    Dialog bottomDialog;

    /**
     * Builds the fee sheet. Each payment row stores its channel code in type1 and calls CreateMp
     * with typeId, the group id, price, end time and days. The order comes back to
     * onCreateMpSuccess with the same channel code.
     */
    private void getInitView() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        TextView tv_type = (TextView) contentView.findViewById(R.id.tv_type);
        TextView tv_quanmoney = (TextView) contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        RelativeLayout rl_quan = (RelativeLayout) contentView.findViewById(R.id.rl_quan);
        RelativeLayout rel_wecat = (RelativeLayout) contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = (RelativeLayout) contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = (RelativeLayout) contentView.findViewById(R.id.rel_yl);

        tv_money.setText("￥" + price);
        tv_type.setText("活动报名费");


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "1";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId,conversationId,price,etime,days,type1,SystemInformsListActivity.this);
                bottomDialog.dismiss();
            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "2";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId,conversationId,price,etime,days,type1,SystemInformsListActivity.this);
                bottomDialog.dismiss();
            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type1 = "3";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId,conversationId,price,etime,days,type1,SystemInformsListActivity.this);
                bottomDialog.dismiss();

            }
        });

        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);

        // A view inflated with a null root has no layout params until setContentView adds it to
        // the dialog's FrameLayout content parent. That is why this cast must come after
        // setContentView. Setting the width to the screen width makes the sheet span the full
        // screen.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Bottom gravity plus the slide animation style make the dialog behave as a bottom sheet.
        // setCanceledOnTouchOutside lets a tap above it dismiss it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //将布局显示出来
        bottomDialog.show();
    }

    @Override
    public void onCreateMpSuccess(String bean,String type) {
        hideLoading();
        if (type.equals("1")) {
            showLoading();
            MpPrester.mInstance.getPayWX(bean,SystemInformsListActivity.this);
        } else if (type.equals("2")) {
            showLoading();
            MpPrester.mInstance.getPayZFB(bean,SystemInformsListActivity.this);
        } else if (type.equals("3")) {
            MpPrester.mInstance.getPayYe(bean,SystemInformsListActivity.this);
        }

    }
    /**
     * Created in initView; null until then.
     */
    private IWXAPI api;
    @Override
    public void onWXPaySuccess(PayBean bean) {
        hideLoading();
        if (bean != null) {
            Log.i("Application", "onConfirmPaySuccess: " + bean.getPackageX());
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
    public void onZFBPaySuccess(String bean) {
        hideLoading();
        if (bean != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(SystemInformsListActivity.this);
                    Map<String, String> result = alipay.payV2(bean, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onYePaySuccess(String bean) {
        hideLoading();
        ToastUtil.showCustomToast("支付完成");

        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                startActivity(intent);
                FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, SystemInformsListActivity.this);
            }

            @Override
            public void onError(int i, String s) {
                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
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
     * Message tag that marks an Alipay result; it is set in onZFBPaySuccess and matched in
     * handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during activity construction on the main thread, so it is bound to the main looper.
     * The toasts and startActivity calls below therefore run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultMemo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    //判断resultStatus 为9000则代表支付成功
                    Log.i("Application", resultStatus + "===handleMessage: " + resultInfo + resultMemo);
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastUtil.showCustomToast("支付完成");

                        // Same join-and-open step as the balance path; the room opens whether the
                        // join succeeds or fails.
                        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                startActivity(intent);
                                FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1,SystemInformsListActivity.this);
                            }
                            @Override
                            public void onError(int i, String s) {
                                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                                Intent intent = new Intent(SystemInformsListActivity.this, PersonalChatRoomActivity.class);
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
                        // Any status other than "9000" counts as failed, and the user is not sent
                        // into the room.
                        ToastUtil.showCustomToast("支付失败");
                    }
                }
                break;

                default:
                    break;
            }
        }
    };
    @Override
    public void onJoinSuccess1(JoinBean bean) {

    }

}
