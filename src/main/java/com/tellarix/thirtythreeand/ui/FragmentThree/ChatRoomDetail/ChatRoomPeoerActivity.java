/*
 * Shows the member list of one group chat and, when the quzhu flag is set, a swipeable list whose
 * rows open a member menu. initView reads the conversation id and quzhu from the launching intent,
 * sets up two lists that share one adapter, and asks ThreePrester for the group details;
 * ChatRoomDetailSuccess then fills the count label, the adapter and the user list. del notifies
 * the server through FivePrester and removes the member from the chat SDK group, and
 * onChatRoomAddSuccess reloads the details afterwards.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreePrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.CharRoomDMenuPops;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class ChatRoomPeoerActivity extends BaseActivity implements IChatRoomDetailViewer, IChatRoomListViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.system_notify_rv)
    SwipeMenuRecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.system_notify_rv1)
    RecyclerView system_notify_rv1;


    /**
     * Group id from the launching intent, used for the detail request, the server removal call and
     * the SDK removal.
     */
    private String conversationId;
    private ChatRoomPeoerListAdapter adapter;
    /**
     * Members from the latest detail response, the same list handed to the adapter, so a swipe
     * menu's adapter position indexes it directly.
     */
    private List<ChatRoomDetailBean.UserBean> user;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_chat_room_peoer;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.colorPages, true);
        conversationId = getIntent().getStringExtra("conversationId");
        // quzhu picks which list is visible; it defaults to false, so without the extra the plain
        // list is shown.
        boolean quzhu = getIntent().getBooleanExtra("quzhu", false);
        // Both pull-to-refresh and load-more are off; reloads happen only through explicit detail
        // requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every row of the swipe list gets one red right-side item 73 dp wide that fills the row
        // height.
        systemNotifyRv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                rightMenu.addMenuItem(new SwipeMenuItem(ChatRoomPeoerActivity.this).setBackgroundColor(getResources().getColor(R.color.colorRed)).setText("移除") // 文字。
                        .setTextColor(getResources().getColor(R.color.white)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(Utils.dpToPx(73)));
            }
        });
        // 注册菜单点击监听。
        systemNotifyRv.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the popup opens so the row does not stay swiped open
                // behind it.
                menuBridge.closeMenu();
                int adapterPosition = menuBridge.getAdapterPosition();
                CharRoomDMenuPops charRoomDMenuPops = new CharRoomDMenuPops(ChatRoomPeoerActivity.this,user.get(adapterPosition));
                charRoomDMenuPops.show();
            }
        });
        // canScrollVertically returns true, the same as the default, so this subclass leaves
        // scrolling unchanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //设置是否可以滑动默认可以滑动
                return true;
            }
        };
        // One adapter backs both lists, so a single setData updates whichever one is shown; only
        // the list chosen by quzhu is made visible here.
        adapter = new ChatRoomPeoerListAdapter(this);
        systemNotifyRv.setLayoutManager(layoutManager);
        systemNotifyRv.setAdapter(adapter);
        system_notify_rv1.setLayoutManager(new LinearLayoutManager(this));
        system_notify_rv1.setAdapter(adapter);
        if (quzhu){
            systemNotifyRv.setVisibility(View.VISIBLE);
        }else {
            system_notify_rv1.setVisibility(View.VISIBLE);
        }
        // showLoading1 pairs with hideLoading1 in ChatRoomDetailSuccess and onError; the empty
        // third and "0" fourth arguments are passed as is, and this activity is the viewer that
        // gets the reply.
        showLoading1();
        ThreePrester.getInstance().ChatRoomDetail(conversationId, CmApplication.getInstance().getUid(),"", "0", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean bean) {
        hideLoading1();
        if (bean != null) {
            // Example: a response with five users sets the label to 共计5人.
            tvNumber.setText("共计" + bean.getUser().size() + "人");
            user = bean.getUser();
            adapter.setData(bean.getUser());
        }
    }

    @Override
    public void ChangeGroupNameSuccess() {

    }

    @Override
    public void ChangeNikeNameSuccess() {

    }


    //详细资料
    public void detail(ChatRoomDetailBean.UserBean userBean) {
        Intent intent = new Intent(ChatRoomPeoerActivity.this, UserInformationActivity.class);
        // Concatenating with an empty string makes the account id a String extra under the key Id,
        // for example 42 becomes "42".
        intent.putExtra("Id", "" + userBean.getAccount_id());
        startActivity(intent);
    }

    public void del(ChatRoomDetailBean.UserBean userBean) {
        // Type 2 marks a removal, matching onChatRoomAddSuccess where 1 means invite; the server
        // call and the SDK group removal run independently, and the SDK callbacks take no action.
        FivePrester.getInstance().ChatRoomAdd(userBean.getAccount_id(), conversationId, "", 2, this);
        EMClient.getInstance().groupManager().asyncRemoveUserFromGroup(conversationId, userBean.getAccount_id(), new EMCallBack() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError(int i, String s) {

            }
            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public void onChatRoomAddSuccess(String msg, String code, int type) {
        //1邀请，其他为移除
        hideLoading();
        if (type == 1) {
            ToastUtil.showMyToast("邀请成功");
        } else {
            ToastUtil.showMyToast("移出聊天室成功");
        }
        showLoading();
        // The reload uses msg as the group id rather than conversationId, with the same empty and
        // "0" arguments as the first load.
        ThreePrester.getInstance().ChatRoomDetail(msg, CmApplication.getInstance().getUid(), "","0",this);
    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> listBeans) {

    }

    @Override
    public void onError(int code, String msg) {
        // Both loading indicators are hidden because the error may answer either the first load or
        // a later reload.
        hideLoading1();
        hideLoading();
        ToastUtil.showMyToast(msg);
    }
}
