/*
 * Builds the message tab: a header for system notices above a swipeable list of one-to-one and
 * group chat conversations. On a load, getData asks ThreePrester for the system notice and Success
 * fills the header. Success then has the conversation presenter load chats, and
 * loadConversationListSuccess turns each conversation into a ThreeInfo row. Rows whose user or
 * group is not cached are added later, when an OkHttp answer comes back on the UI thread. Each
 * path that finishes posts message 1 to mHandler, which sorts, dedupes and pushes RECEIVEList into
 * the adapter. EventBus events and the chat SDK's message listener start fresh loads, and an edit
 * mode lets the user check rows and delete them in bulk.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.QunChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBeans;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.IChatRoomDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms.SystemInformsListActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.ui.MainEvents;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.ui.login.bean.MainEventZfBean;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.bean.OrderBean;
import com.hyphenate.easeui.bean.QunOrderBean;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for four callers: ThreePrester (Success(ThreeInfo), onError), the conversation
 * presenter (loadConversation* and sort callbacks), PdltPrester (Success(String)) and the chat
 * room detail viewer (ChatRoomDetailSuccess). The ButterKnife fields below are null until the view
 * is bound, which is why several callbacks check refreshLayout or tv_number first.
 */
public class ThreeFragment extends BaseFragment implements View.OnClickListener, IThreeViewer ,IEaseConversationListView, OnRefreshLoadMoreListener, IChatRoomDetailViewer, IPdltViewer {
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.subject_rv)
    SwipeMenuRecyclerView subjectRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.tv_fjdr)
    TextView tv_fjdr;
    @BindView(R.id.tv_wdpy)
    TextView tv_wdpy;
    @BindView(R.id.ll_fjdr)
    RelativeLayout ll_fjdr;
    @BindView(R.id.ll_wdpy)
    RelativeLayout ll_wdpy;
    @BindView(R.id.tv_wdpy_line)
    TextView tv_wdpy_line;
    @BindView(R.id.tv_fjdr_line)
    TextView tv_fjdr_line;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.ll_check)
    RelativeLayout ll_check;


    @BindView(R.id.iv_heard)
    ImageView iv_heard;


    private int page = 1;
    private int page_count = 10;

    private ThreeAdapter adapter;



    /**
     * Account id from preferences. It is read once in initView and read again when a login event
     * arrives, so getData always sends the current account.
     */
    private  String  UID;
    /**
     * Conversation id and title of the last group opened through getIt; ChatRoomDetailSuccess
     * reads them back to start the same chat.
     */
    private  String  conversationIds="";
    private  String  titles="";
    /**
     * Selected tab: 0 loads through getData (system notice, then conversations), 1 calls
     * presenter.loadData directly. Refresh, the message listener and the login event all branch on
     * it.
     */
    int  type = 0;
    /**
     * Edit mode flag: 0 hides the check bar and shows the edit label, 1 shows the check bar and
     * the done label; the tv_fabu click flips it.
     */
    public  int  isexidt=0;
    /**
     * Select-all toggle state for tv_check; it is read before being flipped, so 0 means the next
     * tap clears every row and 1 means the next tap checks every row.
     */
    int ischeck = 0;
    private  List<ThreeInfo>  SENDList = new ArrayList<>();
    /**
     * Rows shown by the adapter. Positions from swipe and click callbacks index straight into this
     * list, so it must match what was last given to adapter.setData.
     */
    private  List<ThreeInfo>  RECEIVEList = new ArrayList<>();
    private EaseConversationPresenterImpl presenter;

    /**
     * Holds the last non-empty list given by the presenter; an empty or null result leaves the
     * older value in place.
     */
    List<EaseConversationInfo>  datalist;
    protected MainActivity mActivity;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notification_message;
    }



    @Override
    public void initView() {
        // The cast makes MainActivity the only host this fragment can run in; mActivity is used
        // for every Intent and for runOnUiThread in the network callbacks.
        mActivity = (MainActivity) getActivity();
        // Registration is undone in onDestroy; without the pair, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);
        UID =  SpUtils.getString("uid","");

       String  user_head =  SpUtils.getString("user_head","");
        // Only a non-empty stored avatar path is loaded; otherwise the layout's default image
        // stays.
        if (user_head!=null&&user_head.length()>0)
        GlideUtils.setImageCircle(user_head,iv_heard);

        // Only pull-to-refresh is active, so onLoadMore is registered but not reached from the
        // refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Gives every row the same single right-side delete item, 73 dp wide and as tall as the
        // row.
        subjectRv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                        .setBackgroundColor(getResources().getColor(R.color.colorRed)) // 背景。
                        .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                        .setTextColor(getResources().getColor(R.color.white))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(Utils.dpToPx(73));
                rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
            }
        });
        // Deletes one conversation from a swipe. The adapter position is used as an index into
        // RECEIVEList.
        subjectRv.setSwipeMenuItemClickListener( new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {

                //收回侧滑菜单
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection();//左侧还是右侧
                int position = menuBridge.getPosition();
                int adapterPosition = menuBridge.getAdapterPosition();
                Log.i("ThreeFragment", "onItemClick: "+adapterPosition);


                ThreeInfo   infos = RECEIVEList.get(adapterPosition);
                // Rows of type "0" (the system notice) are skipped. For any other row, the SDK
                // deletes the conversation, and it also deletes the stored messages unless the id
                // is "em_system", whose messages are kept.
                if (infos!=null&&!infos.getMtype().equals("0")){
                    /**
                     * 请注意，此功能无法恢复，请妥善使用。
                     * 会话显示的最近的一条消息，为删掉消息的上一条消息。
                     * @param conversationId  会话id
                     * @param isDeleteMessages  true 删除消息，false 保留消息
                     */
                    boolean isDelete =  EMClient.getInstance().chatManager().deleteConversation(infos.getId(), !(TextUtils.equals(infos.getId(), "em_system")));

                    Log.i("ThreeFragment", "isDelete: "+isDelete+infos.getId());

                    
                    // On success only the local list is edited and rebound; nothing is reloaded. A
                    // failed delete leaves the row as it was.
                    if (isDelete){
                        RECEIVEList.remove(infos);
                        adapter.setData(RECEIVEList, type);
                    }

                    //删除完毕

                }

            }

        });

        // Opens a row. Before anything else the network is checked, so with no connection only a
        // toast is shown.
        subjectRv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                if (!NetWorkUtil.isNetConnected(getActivity())) {
                    // 如果没有连接网络
                    ToastUtil.showCustomToast("加载超时，请您检查网络……");
                    return;
                }

                ThreeInfo   info = RECEIVEList.get(position);
                // mtype picks the target: "0" the system notice list, "1" a one-to-one chat gated
                // by PdltPrester, "2" a group chat opened at once. Any other value does nothing.
                if (info.getMtype().equals("0")){
                    Intent intent = new Intent(mActivity, SystemInformsListActivity.class);
                    intent.putExtra("type" , info.getType());
                    startActivity(intent);
                }else if (info.getMtype().equals("1")){
                    // id32 and name32 are read back in Success(String) when PdltPrester answers,
                    // so they must be set before the Pdlt call.
                    id32 = info.getId();
                    name32 = info.getName();
                    // The unread badge is cleared locally and only that row is redrawn; the SDK
                    // marks the messages read later, in Success(String).
                    info.setNumber(0);
                    RECEIVEList.set(position , info);
                    adapter.notifyItemChanged(position);
                    PdltPrester.getInstance().Pdlt(id32,ThreeFragment.this);
                }else if (info.getMtype().equals("2")){
                    getIt(info.getId(), info.getName());
                }

            }
        });
        rel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens only when the list has rows; an empty list gives a toast instead.
                if (RECEIVEList.size()>0){
                    mActivity.startActivity(new Intent(mActivity, IMSearchActivity.class));
                }else{
                    ToastUtil.showCustomToast("没有可搜索数据");
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //支持滚动，如果不需要滚动应该显示并返回false
                return true;
            }
        };
        subjectRv.setLayoutManager(manager);


        // The adapter gets this fragment as well as the activity, and it is bound before any load
        // so that setData calls from the handler have a target.
        adapter = new ThreeAdapter(mActivity, this);
        subjectRv.setAdapter(adapter);
        // Built and attached before the message listener and getData, because both lead to
        // presenter.loadData; system messages are left out of its results.
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);

        // Removed again in onDestroy. From here on, every received or recalled message reloads the
        // list.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        getData();
    }



    /**
     * Stores the group id and title in fields, then opens a group chat (chatType 2).
     * ChatRoomDetailSuccess reuses the same fields.
     */
    private  void  getIt(String ids,String titless){
        conversationIds = ids;
        titles = titless;
        Intent intent = new Intent(mActivity, PersonalChatRoomActivity.class);
        intent.putExtra("chatType" , 2);
        intent.putExtra("conversationId", conversationIds);
        intent.putExtra("title", titles);
        mActivity.startActivity(intent);
    }


    /**
     * First step of a tab 0 load: ThreePrester answers through Success(ThreeInfo) or onError, and
     * Success goes on to load conversations.
     */
    public  void  getData(){
        ThreePrester.getInstance().SystemInforms(UID,this);
    }
    /**
     * Runs on the main thread. Only type 3 with content "2" reloads: it rereads the uid and
     * reloads the current tab. The avatar refresh below runs for every MainEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        int type = event.getType();
        if (type == 3 && event.getContent().equals("2")) {
            UID =  SpUtils.getString("uid","");
            if (this.type ==0)
            getData();
            else
            presenter.loadData();
        }
        // Each MainEvent with a non-empty stored head refreshes the header avatar and writes the
        // current user's name, avatar and card into the user cache.
        String  user_head =  SpUtils.getString("user_head","");
        String  user_name =  SpUtils.getString("user_name","");
        if (user_head!=null&&user_head.length()>0){
            GlideUtils.setImageCircle(user_head,iv_heard);
            UserCacheManager    mUserCacheManager =   new UserCacheManager(getActivity());
            UserCacheManager.save(CmApplication.getInstance().getUid(),user_name,user_head, SpUtils.getString("card",""));
        }


    }

    /**
     * Opens a group chat straight from the event: the event type is used as the conversation id
     * and the content as the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEventZfBean event) {
        getIt(event.getType(),event.getContent());

    }

    /**
     * One handler for all bound header views; ids not listed in the switch are ignored.
     */
    @Override
    @OnClick({R.id.liner,R.id.ll_fjdr,R.id.ll_wdpy,R.id.tv_fabu,R.id.tv_del,R.id.tv_check,R.id.iv_heard})
    public void onClick(View view) {
        switch (view.getId()) {
            // With no uid in the application, the user is sent to login; otherwise the profile
            // screen opens with type "0".
            case R.id.iv_heard:
                if (TextUtils.isEmpty(CmApplication.getInstance().getUid())){
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }else{
                    Intent  intent = new Intent(mActivity, PersonalInformationActivity.class);
                    intent.putExtra("type","0");
                    startActivity(intent);
                }

                break;
            // Toggles edit mode. Both branches call notifyDataSetChanged so rows redraw for the
            // new mode.
            case  R.id.tv_fabu:
                 if (isexidt==0){
                     isexidt = 1;
                     ll_check.setVisibility(View.VISIBLE);
                     tv_fabu.setText("完成");
                     adapter.notifyDataSetChanged();
                 }else{
                     isexidt = 0;
                     ll_check.setVisibility(View.GONE);
                     tv_fabu.setText("编辑");
                     adapter.notifyDataSetChanged();
                 }
                break;
            // Deletes every checked conversation, with the same message-keeping rule for
            // "em_system" as the swipe delete, and ignores each call's result.
            case  R.id.tv_del:

                for (int i = 0; i < RECEIVEList.size(); i++) {
                    ThreeInfo   infos = RECEIVEList.get(i);
                    if (infos.isIscheck())
                        EMClient.getInstance().chatManager().deleteConversation(infos.getId(), !(TextUtils.equals(infos.getId(), "em_system")));

                }
                // Reloads through getData whatever the current tab is, so RECEIVEList is cleared
                // and rebuilt instead of edited in place.
                getData();

                break;
            // Trace: ischeck starts at 0, so the first tap sets it to 1 and unchecks every row;
            // the second tap sets it back to 0 and checks them all.
            case  R.id.tv_check:

                if (ischeck==0){
                    ischeck = 1;
                    tv_check.setSelected(false);
                    for (int i = 0; i < RECEIVEList.size(); i++) {
                        ThreeInfo   infos = RECEIVEList.get(i);
                        infos.setIscheck(false);

                    }
                    adapter.notifyDataSetChanged();
                }else {
                    ischeck = 0;

                    tv_check.setSelected(true);
                    for (int i = 0; i < RECEIVEList.size(); i++) {
                        ThreeInfo   infos = RECEIVEList.get(i);
                        infos.setIscheck(true);

                    }
                    adapter.notifyDataSetChanged();
                }

                break;
            // Opens the system notice list from the header and hides its badge before the screen
            // opens.
            case  R.id.liner:

                if (tv_number!=null){
                    tv_number.setVisibility(View.GONE);
                }
                CmApplication.xitong = 0;
                Intent intent = new Intent(mActivity, SystemInformsListActivity.class);
                // Needs xtdata from an earlier Success(ThreeInfo); the notice type is taken from
                // it.
                intent.putExtra("type" , xtdata.getType());
                startActivity(intent);
                break;
            // Switches to tab 0: restyles both tab labels, clears the select-all mark and reloads
            // through getData.
            case  R.id.ll_fjdr:
                 type = 0;
                tv_fjdr.setTextColor(getResources().getColor(R.color.color_333333));
                tv_wdpy.setTextColor(getResources().getColor(R.color.color666666));
                tv_fjdr_line.setVisibility(View.VISIBLE);
                tv_wdpy_line.setVisibility(View.INVISIBLE);
                tv_check.setSelected(false);
                getData();
                break;


            // Switches to tab 1: the same restyle, then loads conversations directly, without the
            // system notice step.
            case  R.id.ll_wdpy:
                type = 1;
                tv_wdpy.setTextColor(getResources().getColor(R.color.color_333333));
                tv_fjdr.setTextColor(getResources().getColor(R.color.color666666));
                tv_wdpy_line.setVisibility(View.VISIBLE);
                tv_fjdr_line.setVisibility(View.INVISIBLE);
                tv_check.setSelected(false);
                presenter.loadData();
                break;
        }
    }


    /**
     * Last system notice from ThreePrester; it may be null when the answer carried none.
     */
    ThreeInfo   xtdata;


    /**
     * Stops both refresh states, clears RECEIVEList, fills the header from the notice and then
     * starts the conversation load, so rows are always rebuilt on a cleared list.
     */
    @Override
    public void Success(ThreeInfo xtdata) {
        if (refreshLayout!=null){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();}

        RECEIVEList.clear();
        if (xtdata!=null){
            // Fixed values make the notice a system-type row: mtype "0", a fixed name, a fixed
            // timestamp and unchecked.
            xtdata.setTimestamp(Long.parseLong("1638"));
            xtdata.setMtype("0");
            xtdata.setName("系统消息");
            xtdata.setIscheck(false);
            String  time =  xtdata.getCreatetime();
            // tv_time is null once the view is unbound; only then are the header texts skipped.
            if (tv_time!=null){
                tv_time.setText(time);
                tv_content.setText(xtdata.getTitle());
            }


            // Badge rule: "0" hides it, any other count shows it. For example "7" shows 7, while
            // "150" parses above 99 and shows "99+".
            if (xtdata.getWd_message().equals("0")){
                if (tv_number!=null){
                    tv_number.setVisibility(View.GONE);
                }


            }else{
                if (tv_number!=null){
                    tv_number.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(xtdata.getWd_message())>99){
                        tv_number.setText("99+");
                    }else{
                        tv_number.setText(xtdata.getWd_message());
                    }
                }
            }
        }
        // Stored even when null, so the header click can only rely on the latest answer.
        this.xtdata  = xtdata;
        // Conversations load only while the view is bound; when tv_number is null, RECEIVEList
        // stays cleared and no rows are posted.
        if (tv_number!=null){
        presenter.loadData();}



    }


    /**
     * Target of the pending PdltPrester check, set on a one-to-one row click and used in
     * Success(String).
     */
    private String id32;
    private String name32;

    /**
     * Turns each presenter conversation into a ThreeInfo row. Cached users or groups are added at
     * once; uncached ones are added later, when an HTTP answer comes back. Every path ends by
     * posting message 1 to mHandler, which sorts and binds. RECEIVEList is not cleared here; the
     * clearing happens earlier, in Success(ThreeInfo).
     */
    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> dataorder) {

        SENDList.clear();
        if (dataorder!=null&&dataorder.size()>0){
            datalist  = dataorder;
            for (int i = 0; i < dataorder.size(); i++) {
                EaseConversationInfo  info = dataorder.get(i);
                // Each info item is assumed to wrap an EMConversation; any other type would fail
                // the cast.
                EMConversation  conversation =  (EMConversation) info.getInfo();
                long   date =info.getTimestamp();
                String conversationId = conversation.conversationId();
                // message first holds the conversation id. The at-me check, group lookup and draft
                // lookup below read it as an id, and only after that is it overwritten with the
                // preview text.
                String  message = conversation.conversationId();
                int     UnreadMsgCount = conversation.getUnreadMsgCount();
                boolean isGroup = false;
                String  mentioned;
                // Only group chats can carry the at-me marker; single chats always start with
                // mentioned null.
                if (conversation.getType()  == EMConversation.EMConversationType.GroupChat){
                    isGroup = true;
                    if (EaseAtMessageHelper.get().hasAtMeMsg(message)){
                        mentioned = "[有人@我]";
                    }else{
                        mentioned = null;
                    }
                     EMGroup  EMGroup = EMClient.getInstance().groupManager().getGroup(message);
                    if (EMGroup!=null)
                    EMGroup.getGroupName();
                }else{
                    isGroup = false;
                    mentioned = null;
                }
                EMMessage msg = conversation.getLastMessage();
                String msgtime = EaseDateUtils.getTimestampString(mActivity, new Date(msg.getMsgTime()));

                 // A row is marked failed only when the last message was sent by this user and its
                 // send status is FAIL.
                 boolean fail = (msg.direct() == EMMessage.Direct.SEND) &&
                        (msg.status() == EMMessage.Status.FAIL);

                // A saved draft wins over the last message: it replaces both the preview and the
                // marker.
                String unSendMsg1 = EasePreferenceManager.getInstance().getUnSendMsgInfo(message);
                if(!TextUtils.isEmpty(unSendMsg1)){
                    mentioned = "[草稿]";
                    message = unSendMsg1;
                }else{
                    // Without a draft, the preview is the SDK digest of the last message with its
                    // emoji codes turned into smileys, taken as plain text.
                    message = EaseSmileUtils.getSmiledText(mActivity, EaseCommonUtils.getMessageDigest(msg, (mActivity))).toString();
                }

                // Each custom attribute read throws when the key is absent; the exception is
                // logged and the variable stays null, which the checks below treat as "not
                // present".
                JSONObject jsonUnSend = null;
                try {
                    jsonUnSend = msg.getJSONObjectAttribute("circle");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject jsonKnowledge = null;
                try {
                    jsonKnowledge = msg.getJSONObjectAttribute("Knowledge");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                JSONObject jsonKnowledge2 = null;
                try {
                    jsonKnowledge2 = msg.getJSONObjectAttribute("activity");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                JSONObject   jogroup = null;
                try {
                    jogroup = msg.getJSONObjectAttribute("group");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                JSONObject  joperson = null;
                try {
                    joperson = msg.getJSONObjectAttribute("chatRecord");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject  fxurl = null;
                try {
                    fxurl =  msg.getJSONObjectAttribute("fxurl");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                Log.i("ThreeFragment", "===conversationId===="+conversationId+"===message===="+message+"===UnreadMsgCount===="+UnreadMsgCount
                        +"===item.getType()===="+conversation.getType()+"===isGroup()===="+((EMConversation) info.getInfo()).isGroup()+"===EMMessage.Direct.SEND===="+msg.direct()
                        +"==EMMessage.Status.FAIL=="+msg.status()+"==unSendMsg==="+jsonUnSend);

                EMMessage lastMsg = conversation.getLastMessage();

         // ext comes from msg while the body check uses lastMsg; both come from getLastMessage on
         // the same conversation.
         Object ext = msg.ext().get("ext");
                if (lastMsg.getType().equals(EMMessage.Type.TXT)){
                    EMTextMessageBody txtBody = (EMTextMessageBody) lastMsg.getBody();

                    Log.i("ThreeFragment", "==EMTextMessageBody: ==" +txtBody.getMessage());

                    // Preview overrides run only for a text message that carries ext, has an empty
                    // body, has the body "zdyxx", or has one of the circle, activity, Knowledge,
                    // group or chatRecord attributes. fxurl alone does not enter this block.
                    if(ext!=null||txtBody.getMessage().length()==0||txtBody.getMessage().equals("zdyxx")||jsonUnSend!=null
                            ||jsonKnowledge2!=null||jsonKnowledge!=null||jogroup!=null||joperson!=null){
                    // Overrides run in a fixed order, fxurl, circle, group, activity, Knowledge,
                    // chatRecord, ext, so the last one that applies wins. For example, a message
                    // with both circle and chatRecord shows the chat record label.
                    try {
                        if (fxurl!=null)
                            message = fxurl.getString("title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                        try {
                            Log.i("ThreeFragment", "==AllMessages: =circle="+jsonUnSend) ;

                            if (jsonUnSend!=null)
                                message = jsonUnSend.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            Log.i("ThreeFragment", "==AllMessages: =group="+jogroup) ;

                            if (jogroup!=null)
                                message = jogroup.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            Log.i("ThreeFragment", "==AllMessages: =activity="+jsonKnowledge2) ;

                            if (jsonKnowledge2!=null)
                                message = jsonKnowledge2.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.i("ThreeFragment", "==AllMessages: =Knowledge="+jsonKnowledge) ;

                        // A Knowledge attribute maps its status to a fixed line: "1" the refuse
                        // text, "2" the accept text.
                        if (jsonKnowledge!=null){
                        // For a received message, any other status, or a missing status key, shows
                        // the "other side started" text.
                        if (msg.direct() == EMMessage.Direct.RECEIVE){
                            try {
                                String   knowledgeStatus=   jsonKnowledge.getString("knowledgeStatu");
                                if ("1".equals(knowledgeStatus))
                                    message = "拒绝知识收费请求";
                                else if ("2".equals(knowledgeStatus))
                                    message = "接受知识收费请求";
                                else
                                    message = "对方发起了知识收费";
                            } catch (JSONException e) {
                                e.printStackTrace();
                                message = "对方发起了知识收费";
                            }

                        }else{
                            try {
                                String   knowledgeStatus=   jsonKnowledge.getString("knowledgeStatu");
                                if (knowledgeStatus.equals("1"))
                                    message = "拒绝知识收费请求";
                                else if (knowledgeStatus.equals("2"))
                                    message = "接受知识收费请求";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    if (joperson!=null){
                        message = "[聊天记录]";
                    }

                    // Media call invites: when the ext text contains "10001", the preview becomes
                    // the video line; for any other groupMediaType ext, it becomes the voice line.
                    if(ext!=null&&ext.toString().contains("groupMediaType")){
                        if (ext.toString().contains("10001")){
                            message =  "邀请您进行了视频会话";
                        }else{
                            message =  "邀请您进行了语音会话";
                        }

                    }
                    }
                }

                // Received location messages get a location label, which differs for groups and
                // single chats. A sent location keeps its digest.
                if (msg.getType()  == EMMessage.Type.LOCATION &&(msg.direct() != EMMessage.Direct.SEND)){
                    if(isGroup)
                        message = "[位置]";
                    else
                        message = "[位&%^1置]";
                }
                // Group row: taken from the group cache when present, otherwise from the group
                // info endpoint.
                if (isGroup){
                    ThreeInfo bean = new ThreeInfo();
                    bean.setId(conversationId);
                    UserCacheInfo userinfo  =   CmApplication.getInstance().mUserCacheManager.getQun(conversationId);
                    if (userinfo!=null){
                        bean.setName(userinfo.getNickName());
                        bean.setUrl(userinfo.getAvatarUrl());
                        // The cached avatar list is a comma-joined string; for example "a,b,c"
                        // gives three avatar urls.
                        bean.setAvatarUrls(userinfo.getAvatarUrls().split(","));
                        bean.setTitle(message);
                        bean.setCreatetime(msgtime);
                        bean.setTimestamp(date);
                        bean.setNumber(UnreadMsgCount);
                        bean.setMentioned(mentioned);
                        bean.setFail(fail);
                        bean.setMtype("2");
                        RECEIVEList.add(bean);
                        Log.i("ThreeFragment", "==AllMessages: =Name="+bean.getName()) ;
                        // A cached row posts the refresh only when it is the last conversation.
                        // Earlier cached rows wait for that post or for a network answer's post.
                        if(i==dataorder.size()-1){
                            Message msgs = new Message();
                            msgs.what = 1;
                            mHandler.sendMessage(msgs);
                        }


                    }else{
                        // Posts the account uid and group id as JSON; the reply is handled in the
                        // callback below.
                        UserCacheManager mUserCacheManager = new UserCacheManager(getActivity());
                        GsonBuilder builder = new GsonBuilder();
                        QunOrderBean orderBean = new QunOrderBean();

                        orderBean.setUid(SpUtils.getString("uid",""));
                        orderBean.setQun_id(conversationId);
                        String orderJson = builder.create().toJson(orderBean);
                        final OkHttpClient client = new OkHttpClient();

                        try {
                            JSONObject jsonObject = new JSONObject(orderJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //创建http请求对象 Request 并设置url
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),orderJson);
                        Request request = new Request.Builder().url("http://backend.example/api/account/get_ltq_info").post(requestBody).build();

                        Call call = client.newCall(request);
                        // Effectively final copies of the loop values that the callback still
                        // needs after the loop has gone on.
                        String finalMessage = message;
                        String finalMentioned = mentioned;
                        boolean finalFail = fail;
                        okhttp3.Callback    callback   = new okhttp3.Callback() {
                            String finalJson ="";
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A failed request adds no row but still posts a refresh, so rows
                                // already collected are still shown.
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                BufferedReader reader = null;
                                //传入的response是获取到的网络响应内容，通过response.body可以获取请求得到的数据
                                reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                String line;
                                StringBuilder buffer = new StringBuilder();

                                try {
                                    while ((line = reader.readLine()) != null) {
                                        buffer.append(line.trim());
                                    }
                                } finally {
                                    // The response is closed in finally, so it is released even
                                    // when reading throws.
                                    response.close();
                                }
                                finalJson =   buffer.toString();
                                //切换到主线程处理结果
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        QunChatRoomListBean qunBean = new Gson().fromJson(finalJson,QunChatRoomListBean.class);
                                        // A row is added only for code "200" with at least one
                                        // content item. Otherwise nothing is added and no refresh
                                        // is posted.
                                        if (qunBean!=null&&qunBean.content!=null&&!qunBean.content.isEmpty()&&qunBean.code.equals("200")){
                                            bean.setUrl(qunBean.content.get(0).avatar1);
                                            bean.setName(qunBean.content.get(0).name);

                                            List<String>  avatars = new ArrayList<>();
                                            avatars.add(qunBean.content.get(0).avatar1);
                                             String[]    stringArray = avatars.toArray(new String[avatars.size()]);
                                            // Caches the first group item with a one-element
                                            // avatar array, so the next load of this conversation
                                            // takes the cached path.
                                            UserCacheManager.save(conversationId,qunBean.content.get(0).name,stringArray,qunBean.content.get(0).avatar1,"");

                                            bean.setTitle(finalMessage);
                                            bean.setCreatetime(msgtime);
                                            bean.setTimestamp(date);
                                            bean.setNumber(UnreadMsgCount);
                                            bean.setMentioned(finalMentioned);
                                            bean.setFail(finalFail);
                                            bean.setMtype("2");
                                            // Unlike cached rows, each network row posts its own
                                            // refresh, whatever its index.
                                            RECEIVEList.add(bean);
                                            Log.i("ThreeFragment", "==AllMessages: =Name="+bean.getName()) ;
                                                Message msgs = new Message();
                                                msgs.what = 1;
                                                mHandler.sendMessage(msgs);


                                        }

                                    }
                                });
                            }
                        };
                        call.enqueue(callback);
                    }

                }else{
                    // One-to-one row: taken from the user cache when present, otherwise from the
                    // user detail endpoint.
                    ThreeInfo bean = new ThreeInfo();
                    bean.setId(conversationId);
                    UserCacheInfo userinfo  =   CmApplication.getInstance().mUserCacheManager.get(conversationId);

                    if (userinfo!=null){
                        bean.setName(userinfo.getNickName());
                        bean.setUrl(userinfo.getAvatarUrl());
                        bean.setTitle(message);
                        bean.setCreatetime(msgtime);
                        bean.setTimestamp(date);
                        bean.setNumber(UnreadMsgCount);
                        bean.setMentioned(mentioned);
                        bean.setFail(fail);
                        bean.setMtype("1");
                        if (msg !=null)
                            bean.setLastMessage(msg);
                        RECEIVEList.add(bean);
                        Log.i("ThreeFragment", "==AllMessages: =Name="+bean.getName()) ;
                        if(i==dataorder.size()-1){
                            Message msgs = new Message();
                            msgs.what = 1;
                            mHandler.sendMessage(msgs);
                        }

                    }else{
                        UserCacheManager mUserCacheManager = new UserCacheManager(getActivity());
                        GsonBuilder builder = new GsonBuilder();
                        OrderBean orderBean = new OrderBean();

                        // The peer's id goes in uid and the own account id in account_id, the
                        // reverse of the group request's use of uid.
                        orderBean.setUid(conversationId);
                        orderBean.setAccount_id(SpUtils.getString("uid",""));
                        String orderJson = builder.create().toJson(orderBean);
                        final OkHttpClient client = new OkHttpClient();

                        try {
                            JSONObject jsonObject = new JSONObject(orderJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //创建http请求对象 Request 并设置url
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),orderJson);
                        Request request = new Request.Builder().url("http://backend.example/api/Account/userinfodetail").post(requestBody).build();

                        Call call = client.newCall(request);

                        String finalMessage = message;
                        String finalMentioned = mentioned;
                        boolean finalFail = fail;
                        okhttp3.Callback    callback   = new okhttp3.Callback() {
                            String finalJson ="";
                            @Override
                            public void onFailure(Call call, IOException e) {
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                BufferedReader reader = null;
                                //传入的response是获取到的网络响应内容，通过response.body可以获取请求得到的数据
                                reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                String line;
                                StringBuilder buffer = new StringBuilder();

                                try {
                                    while ((line = reader.readLine()) != null) {
                                        buffer.append(line.trim());
                                    }
                                } finally {
                                    response.close();
                                }
                                finalJson =   buffer.toString();
                                //切换到主线程处理结果
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        EditBeans editBeans  =  new Gson().fromJson(finalJson,EditBeans.class);
                                        // Needs non-null content and code "200"; any other answer
                                        // adds no row and posts no refresh.
                                        if (editBeans!=null&&editBeans.getContent()!=null&&"200".equals(editBeans.getCode())){
                                            bean.setUrl(editBeans.getContent().getAvatar());
                                            bean.setName(editBeans.getContent().getNickname());

                                            // Caches the peer's nickname, avatar and card so later
                                            // loads build this row without a request.
                                            UserCacheManager.save(conversationId,editBeans.getContent().getNickname(),editBeans.getContent().getAvatar(),editBeans.getContent().getCard());

                                            bean.setTitle(finalMessage);
                                            bean.setCreatetime(msgtime);
                                            bean.setTimestamp(date);
                                            bean.setNumber(UnreadMsgCount);
                                            bean.setMentioned(finalMentioned);
                                            bean.setFail(finalFail);
                                            bean.setMtype("1");
                                            if (msg !=null)
                                                bean.setLastMessage(msg);
                                            RECEIVEList.add(bean);
                                            Log.i("ThreeFragment", "==AllMessages: =Name="+bean.getName()) ;
                                                Message msgs = new Message();
                                                msgs.what = 1;
                                                mHandler.sendMessage(msgs);


                                        }

                                    }
                                });
                            }
                        };
                        call.enqueue(callback);
                    }
                }
            }

        }else{

            // A null or empty result still posts a refresh, so the adapter is rebound with
            // whatever RECEIVEList holds.
            Message msgs = new Message();
            msgs.what = 1;
            mHandler.sendMessage(msgs);
        }
        // Posted after the loop, so it fires before any pending network rows have been added.
        EventBus.getDefault().post(new MainEvents("",1));

        hideLoading1();
    }

    /**
     * Main-thread handler; message 1 is the single point where RECEIVEList is ordered and given to
     * the adapter.
     */
    Handler  mHandler =  new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A conversation can be added more than once when answers and their loads overlap:
                    // keep its newest row, and of equal ones the last added.
                    Collections.reverse(RECEIVEList);
                    // Collections.sort is stable, so after the reverse, rows that compare equal
                    // keep later additions first. For example, added A1, B, A2 with A1 equal to
                    // A2: reversed gives A2, B, A1, and sorting keeps A2 ahead of A1.
                    Collections.sort(RECEIVEList);
                    // Walks the sorted list and keeps only the first row seen for each id; in the
                    // example A1 is removed.
                    Set<String> ids = new HashSet<>();
                    for (Iterator<ThreeInfo> it = RECEIVEList.iterator(); it.hasNext(); )
                        if (!ids.add(it.next().getId())) it.remove();
                    adapter.setData(RECEIVEList,type);
                    // An extra full redraw runs only when the last row has no avatar url.
                    if(RECEIVEList.size()>0&&TextUtils.isEmpty(RECEIVEList.get(RECEIVEList.size()-1).getUrl()))
                    adapter.notifyDataSetChanged();

                    break;


            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Presenter failure: hides the loading state, stops both refresh states and shows the server
     * message as a toast.
     */
    @Override
    public void onError(int code, String message) {

        hideLoading1();
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        ToastUtil.showCustomToast(message);

    }

    /**
     * Tab 0 reloads, but the refresh indicator is stopped right away without waiting for the
     * answer; tab 1 only stops the indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayouts) {
        if (type == 0){
            getData();
            refreshLayouts.finishRefresh();
            refreshLayouts.finishLoadMore();
        }else {

            refreshLayouts.finishRefresh();
            refreshLayouts.finishLoadMore();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    /**
     * Undoes both registrations made in initView, the event bus and the chat message listener.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }
    /**
     * Toggles the check on the row whose index equals the event type; an index out of range
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEventsed event) {
        tv_check.setSelected(true);
        for (int i = 0; i < RECEIVEList.size(); i++) {

            if (event.getType()==i){
                RECEIVEList.get(i).setIscheck(!RECEIVEList.get(i).isIscheck());
            }
        }
        // Select-all stays marked only if every row is checked; with an empty list it stays
        // marked.
        for (int i = 0; i < RECEIVEList.size(); i++) {

            if (!RECEIVEList.get(i).isIscheck()){
                tv_check.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 会话列表无数据
     */

    @Override
    public void loadConversationListNoData() {
        // No conversations: a refresh is posted only while the view is bound, which republishes
        // whatever RECEIVEList holds.
        Log.i("ThreeFragment", "loadConversationListNoData: ");
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            SENDList.clear();
            Message msgs = new Message();
            msgs.what = 1;
            mHandler.sendMessage(msgs);
        }
    }

    @Override
    public void loadConversationListFail(String message) {
        // Same handling as the no-data case; the error text is only logged.
        Log.i("ThreeFragment", "loadConversationListFail: "+message);
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            SENDList.clear();
            Message msgs = new Message();
            msgs.what = 1;
            mHandler.sendMessage(msgs);
        }
    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> conversationInfos) {
        // Unlike the two callbacks above, this one uses refreshLayout without a null check.
        Log.i("ThreeFragment", "sortConversationListSuccess: "+conversationInfos);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        SENDList.clear();
        Message msgs = new Message();
        msgs.what = 1;
        mHandler.sendMessage(msgs);

    }

    @Override
    public void refreshList() {
        // These list callbacks from the presenter only log; the list changes only through
        // loadConversationListSuccess and the handler.
        Log.i("ThreeFragment", "refreshList: ");
    }

    @Override
    public void refreshList(int position) {
        Log.i("ThreeFragment", "refreshList: "+position);
    }

    @Override
    public void deleteItem(int position) {
        Log.i("ThreeFragment", "deleteItem: "+position);
    }

    @Override
    public void deleteItemFail(int position, String error) {
        Log.i("ThreeFragment", "deleteItemFail: "+position+error);
    }

    @Override
    public Context context() {
        // Gives the presenter the fragment's context, which is null while detached.
        return getContext();
    }

    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean mBean) {
        // Caches every member's name, avatar and card before opening the chat, so the chat screen
        // can resolve them from the user cache.
        hideLoading1();
        if (mBean!=null){
            List<ChatRoomDetailBean.UserBean>  userBeans = mBean.getUser();
            if (userBeans!=null){
                for (int i = 0; i <userBeans.size(); i++) {
                    ChatRoomDetailBean.UserBean userinfo =   userBeans.get(i);
                    CmApplication.getInstance().mUserCacheManager.save(userinfo.getAccount_id(),userinfo.getName(),userinfo.getAvatar(),userinfo.getCard());

                }
            }
        }

        // Opens the group stored by the last getIt call (chatType 2).
        Intent intent = new Intent(mActivity, PersonalChatRoomActivity.class);
        intent.putExtra("chatType" , 2);
        intent.putExtra("conversationId", conversationIds);
        intent.putExtra("title", titles);
        mActivity.startActivity(intent);
    }

    @Override
    public void ChangeGroupNameSuccess() {

    }

    @Override
    public void ChangeNikeNameSuccess() {

    }

    /**
     * PdltPrester's answer to a one-to-one row click. The conversation for id32 is marked read
     * first, whatever the answer is.
     */
    @Override
    public void Success(String type) {
        @SuppressLint("RestrictedApi") EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id32);
        conversation.markAllMessagesAsRead();
        // "1" opens the chat (chatType 1) with the id and name saved at click time. "2" to "5"
        // each show a confirm popup instead, and any other value only marks the messages read.
        if (type.equals("1")){
        Intent    intent  = new Intent(mActivity, PersonalChatRoomActivity.class);
        intent.putExtra("chatType" , 1);
        intent.putExtra("conversationId", id32);
        intent.putExtra("title", name32);
        mActivity.startActivity(intent);
        }else if (type.equals("2")){
            // A confirm leads to the VIP screen with type "0".
            ConfirmPopup  confirmpopup = new ConfirmPopup(mActivity, 24, "");
            confirmpopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, MyVIPActivity.class);
                    intent.putExtra("type" , "0");
                    startActivity(intent);
                }
            });
            confirmpopup.show(rel_search);
        }else if (type.equals("3")){
            // A confirm leads to real-name verification with type "1".
            ConfirmPopup  confirmpopup = new ConfirmPopup(mActivity, 25, "");
            confirmpopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, RealAuthenticationActivity.class);
                    intent.putExtra("type" , "1");
                    startActivity(intent);
                }
            });
            confirmpopup.show(rel_search);
        }else if (type.equals("4")){
            // "4" and "5" build the same popup and lead to the VIP screen with type "1".
            ConfirmPopup  confirmpopup = new ConfirmPopup(mActivity, 26, "");
            confirmpopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, MyVIPActivity.class);
                    intent.putExtra("type" , "1");
                    startActivity(intent);
                }
            });
            confirmpopup.show(rel_search);
        }else if (type.equals("5")){
            ConfirmPopup  confirmpopup = new ConfirmPopup(mActivity, 26, "");
            confirmpopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, MyVIPActivity.class);
                    intent.putExtra("type" , "1");
                    startActivity(intent);
                }
            });
            confirmpopup.show(rel_search);
        }
    }

    /**
     * Chat SDK listener, added in initView and removed in onDestroy. Only receive and recall
     * change the list; the other callbacks only log.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqq+33336");
            // Every batch of new messages triggers a reload for the current tab; RECEIVEList
            // itself is not edited here.
            if (type==0){
                getData();
            }else{
                presenter.loadData();
            }

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            Log.i("ThreeFragment", "onMessageRead收到已读回执: "+messages);
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            Log.i("ThreeFragment", "onMessageDelivered收到已送达回执: "+message);
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            Log.i("ThreeFragment", "onMessageRecalled消息被撤回: "+messages);
            // Posted to the main handler so that the clear and the reload run on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Clears the list and reloads conversations directly, whatever the tab; on tab
                    // 0 this happens without fetching the system notice.
                    RECEIVEList.clear();
                    presenter.loadData();
                }
            });
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            Log.i("ThreeFragment", "onMessageChanged消息状态变动: "+message+change);
        }
    };


}
