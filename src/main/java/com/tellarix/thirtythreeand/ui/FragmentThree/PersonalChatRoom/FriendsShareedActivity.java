/*
 * Shows a chat room's member list and returns the member the user taps to the screen that launched
 * it. initView reads the conversation id from the launching intent, sets up the list with the
 * inner adapter, and calls getData. getData shows a loading indicator and asks ThreePrester for
 * the room detail, with this activity as the callback. ChatRoomDetailSuccess hides the indicator,
 * shows the member count and hands the user list to the adapter. Tapping a row puts that member's
 * account id and name into the launching intent and finishes with result code 4566.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.IChatRoomDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreePrester;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FriendsShareedActivity extends BaseActivity implements IChatRoomDetailViewer{

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;


    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_number)
    TextView tvNumber;


    /**
     * Read from the "conversationId" extra; it is null if the caller did not supply it, and is
     * passed on unchanged to the detail request.
     */
    private String conversationId;

    ChatRoomPeoerListAdapternew adapter;
    /**
     * This screen only requests the room detail, so the rename callbacks of IChatRoomDetailViewer
     * have no work to do here.
     */
    @Override
    public void ChangeNikeNameSuccess() {

    }

    @Override
    public void ChangeGroupNameSuccess() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_chat_room_peoer;
    }

    @Override
    public void initView() {
        conversationId = getIntent().getStringExtra("conversationId");

        // Pull-to-refresh and load-more are both off because the list is fetched only once, from
        // initView.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        systemNotifyRv.setVisibility(View.VISIBLE);

        adapter = new ChatRoomPeoerListAdapternew(this);
        systemNotifyRv.setAdapter(adapter);
        getData();
    }

    @Override
    public void onError(int i, String msg) {
        hideLoading1();
    }

    public void getData() {
        // The loading indicator is hidden again in ChatRoomDetailSuccess or onError.
        showLoading1();

        // The arguments are the conversation id, the current user's uid, an empty string and "0".
        // The reply arrives on ChatRoomDetailSuccess or onError of this activity.
        ThreePrester.getInstance().ChatRoomDetail(conversationId, CmApplication.getInstance().getUid(), "","0", this);
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();

                break;
        }
    }


    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean bean) {
        hideLoading1();
        // A null bean only clears the indicator. Otherwise getUser() must be non-null, since
        // size() is called on it. For example, 3 users show "共计3人" ("3 people in total").
        if (bean != null) {
            tvNumber.setText(  "共计"+bean.getUser().size() +"人");

            // The adapter keeps this same list reference and redraws every row.
            adapter.setData(bean.getUser());
        }
    }

    /**
     * Non-static inner class, so a row click can call the activity's getIntent, setResult and
     * finish.
     */
    public class ChatRoomPeoerListAdapternew extends RecyclerView.Adapter<ChatRoomPeoerListAdapternew.SystemNotifyHolder> {

        private Context mContext;
        private List<ChatRoomDetailBean.UserBean> mList;

        public ChatRoomPeoerListAdapternew(Context context) {

            this.mContext = context;

        }

        public void setData(List<ChatRoomDetailBean.UserBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }


        @Override
        public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodfriend_lists, parent, false));

        }

        @Override
        public void onBindViewHolder(SystemNotifyHolder holder, int position) {
            // mList is non-null here because getItemCount reports 0 rows until setData has run.
            final ChatRoomDetailBean.UserBean bean = mList.get(position);
            // Rows are recycled, so the action button is hidden on every bind rather than once per
            // holder.
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_name.setText(bean.getName());
            GlideUtils.setImageCircle( bean.getAvatar(), holder.iv_image);

            // Return the picked member to the caller
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The launching intent is reused as the result. The caller reads "accountid"
                    // and "fetname" when the result code is 4566.
                    Intent intent=getIntent();
                    intent.putExtra("accountid", bean.getAccount_id());
                    intent.putExtra("fetname",bean.getName());
                    setResult(4566,intent);
                    finish();

                }
            });



        }

        /**
         * A null list, before any data arrives, gives an empty list rather than an error.
         */
        @Override
        public int getItemCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }


        public class SystemNotifyHolder extends RecyclerView.ViewHolder {

            ShapedImageView iv_image;
            TextView tv_name;
            TextView tv_btn;

            public SystemNotifyHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_btn = itemView.findViewById(R.id.tv_btn);
            }
        }
    }

}
