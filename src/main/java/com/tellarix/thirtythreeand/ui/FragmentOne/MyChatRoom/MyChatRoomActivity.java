/*
 * Shows the user's chat rooms in one RecyclerView with two tabs: rooms created (type 1) and rooms
 * joined (type 2). Every onResume and every tab switch calls getData, which fetches both lists at
 * once. onMyChatRoomListSuccess refills myList and jiaruList, saves each room's name and avatars
 * to the application cache, and then gives the adapter the list that type selects. Renaming passes
 * through a confirm popup and then an edit dialog whose onSetType sends the new name for the room
 * in newId, and a successful rename reloads. setDel drops a room from myList and sends ChatRoomAdd
 * with type 3.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.EditDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyChatRoomActivity extends BaseActivity implements OnRefreshLoadMoreListener, IMyChatRoomViewer, EditDialog.OnPopupListener, IMyChatRoomViewers, IChatRoomListViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_log)
    TextView tv_log;

    /**
     * newId holds the id passed to the last onOnClicks, so onSetType renames that room; it stays
     * null until a rename starts.
     */
    private String uid, newId;
    /**
     * Selects the list that is shown: 1 shows myList and any other value shows jiaruList.
     */
    int type = 1;
    /**
     * Both lists are owned here and cleared on each reply; setData passes one of them to the
     * adapter.
     */
    private List<MyChatRoomBean.MyBean> myList = new ArrayList<>();
    private List<MyChatRoomBean.MyBean> jiaruList = new ArrayList<>();
    private MyChatRoomAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mychatroom;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        tvTitle.setText("我的聊天室");
        uid = SpUtils.getString("uid", "");

        // Pull-to-refresh and load-more are both disabled, so no gesture triggers the empty
        // onRefresh and onLoadMore handlers.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyChatRoomAdapter(this);
        systemNotifyRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means that returning to this screen, for example from a room,
        // shows current data.
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    public void getData() {
        showLoading();
        // Both lists come back in one reply whatever type is, so switching tabs refetches both.
        OnePrester.getInstance().getMyChatRoom(uid, "0", this);
    }

    /**
     * Opens the room with chatType 2, passing str as the conversation id and str2 as the title.
     */
    public void onOnClick(String str, String str2) {
        Intent intent = new Intent(this, PersonalChatRoomActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("conversationId", str);
        intent.putExtra("title", str2);
        startActivity(intent);
    }

    public void onOnClicks(String name, String name_id) {
        newId = name_id;
        // onConfirm is the only path to the edit dialog, so nothing is sent unless the popup is
        // confirmed.
        ConfirmPopup popup = new ConfirmPopup(this, 35, "");
        popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                // The dialog gets the room's current name and reports back through onSetType on
                // this activity.
                EditDialog dialog = new EditDialog(5, name);
                dialog.setOnComfirmListener(MyChatRoomActivity.this);
                dialog.show(getSupportFragmentManager(), "tag");
            }
        });
        // tvLeft serves only as the anchor view for showing the popup.
        popup.show(tvLeft);
    }

    @OnClick({R.id.tv_left, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        // tv_one and tv_two move the highlighted background and set type before reloading, so the
        // reply fills the matching tab.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_one:
                type = 1;
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                type = 2;
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
        }
    }

    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean bean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Both lists are cleared first, so a null bean or a missing section leaves that tab empty
        // instead of showing stale rooms.
        myList.clear();
        jiaruList.clear();
        if (bean != null) {
            if (bean.getMy() != null) {
                myList.addAll(bean.getMy());
                for (int i = 0; i < myList.size(); i++) {
                    MyChatRoomBean.MyBean resultsBean = myList.get(i);
                    String faceUrl1 = resultsBean.getAvatar1();
                    List<String> imgList = resultsBean.getAvatar();
                    // The avatar list is turned into an array for the cache save, together with
                    // the room's qun_id, name and avatar1.
                    String[] strings = imgList.toArray(new String[imgList.size()]);
                    CmApplication.getInstance().mUserCacheManager.save(resultsBean.getQun_id(), resultsBean.getName(), strings, faceUrl1, "");
                }
            }
            if (bean.getJiaru() != null) {
                jiaruList.addAll(bean.getJiaru());
                for (int i = 0; i < jiaruList.size(); i++) {
                    MyChatRoomBean.MyBean resultsBean = jiaruList.get(i);
                    String faceUrl1 = resultsBean.getAvatar1();
                    List<String> imgList = resultsBean.getAvatar();
                    String[] strings = imgList.toArray(new String[imgList.size()]);
                    CmApplication.getInstance().mUserCacheManager.save(resultsBean.getQun_id(), resultsBean.getName(), strings, faceUrl1, "");
                }
            }
        }
        // For example, type 2 with an empty jiaru section gives the adapter an empty list and
        // shows tv_log with the not-joined message.
        if (type == 1) {
            adapter.setData(myList);
            if (myList.size() > 0) {
                tv_log.setVisibility(View.GONE);
            } else {
                tv_log.setVisibility(View.VISIBLE);
                tv_log.setText("您还没有创建过聊天室，快试试吧~");
            }
        } else {
            adapter.setData(jiaruList);
            if (jiaruList.size() > 0) {
                tv_log.setVisibility(View.GONE);
            } else {
                tv_log.setVisibility(View.VISIBLE);
                tv_log.setText("您还没有加入过聊天室，快试试吧~");
            }
        }
    }

    /**
     * Only stops the loading indicator and the refresh animations; the lists keep whatever they
     * held before.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSetType(int type, EditText editText) {
        // A name that is blank after trimming is rejected with a toast; otherwise the untrimmed
        // text is sent.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.showCustomToast("群名称不能为空");
            return;
        }
        OnePrester.getInstance().getMyEditName(editText.getText().toString(), newId, this);
    }

    @Override
    public void onMyEditSuccess(String str) {
        // The toast says the change was submitted for review, and getData then reloads both lists.
        ToastUtil.showCustomToast("提交成功，请等待审核");
        getData();
    }

    /**
     * Looks up qun_id in myList, removes the item at position, and notifies the adapter of the
     * removal and of the later rows shifting before sending ChatRoomAdd with type 3 for that room.
     */
    public void setDel(String qun_id, int position) {
        for (int i = 0; i < myList.size(); i++) {
            if (myList.get(i).getQun_id().equals(qun_id)) {
                myList.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, myList.size());
                FivePrester.getInstance().ChatRoomAdd(uid, qun_id, "", 3, this);
            }
        }
    }

    /**
     * Runs when the ChatRoomAdd request from setDel succeeds; it only shows a deletion toast
     * because the row was already removed locally.
     */
    @Override
    public void onChatRoomAddSuccess(String str, String str2, int type) {
        ToastUtil.showCustomToast("删除成功");
    }

    /**
     * This screen issues only ChatRoomAdd through FivePrester, so this list callback has nothing
     * to do.
     */
    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> list) {

    }
}
