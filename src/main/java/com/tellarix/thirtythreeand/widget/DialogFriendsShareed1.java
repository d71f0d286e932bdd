/*
 * Shows a bottom-anchored dialog that lists a chat room's members and reports either the tapped
 * member or the whole member list to an OnDialogFriendsListener before closing itself. onCreate
 * lays out the window and the list, then getData starts a spinning loading icon and asks
 * ThreePrester for the room detail, passing this dialog as the IChatRoomDetailViewer.
 * ChatRoomDetailSuccess fills the count and adapter, and onError shows a toast. Both of them stop
 * the spinner, and dismissing the dialog also stops it.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.IChatRoomDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreePrester;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DialogFriendsShareed1 extends Dialog implements IChatRoomDetailViewer {
    /**
     * Receives the picked member or the full list. onClick and the row listener call it without a
     * null check, so callers must pass a non-null listener.
     */
    private OnDialogFriendsListener onComfirmListener;
    private Context context;
    private Animation operatingAnim;
    /**
     * Members from the last successful detail response. This is null until ChatRoomDetailSuccess
     * runs, and it is the value onItemAll receives.
     */
    private List<ChatRoomDetailBean.UserBean> user;
    @BindView(R.id.iv_icon_loading)
    ImageView iv_icon_loading;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_number_all)
    LinearLayout ll_number_all;

    private ChatRoomPeoerListAdapternew adapter;
    private BaseActivity activity;
    private String conversationId;

    /**
     * The context supplies the dialog theme, resources and the adapter's inflater, and
     * conversationId is the room whose members getData requests.
     */
    public DialogFriendsShareed1(BaseActivity activity,String conversationId ,Context context, OnDialogFriendsListener onComfirmListener) {
        super(context, R.style.dialogsede);
        this.activity = activity;
        this.conversationId = conversationId;
        this.context = context;
        this.onComfirmListener = onComfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_peoer_all);
        // Must come after setContentView, because binding looks the views up in the window's decor
        // view and fails for any required ID the layout lacks.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = this.getWindow();
        //获取Window对象
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog位置居于底部
        WindowManager.LayoutParams lp = window.getAttributes();
        //获取该对象的属性值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置高度
        lp.y = 0;
        //设置偏移值
        lp.dimAmount = 0.4f;
        //设置背景变暗程度
        window.setAttributes(lp);
        // Pull-to-refresh and load-more are both off, so the list changes only through getData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setBackgroundColor(context.getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(context));
        systemNotifyRv.setNestedScrollingEnabled(false);
        systemNotifyRv.setVisibility(View.VISIBLE);
        adapter = new ChatRoomPeoerListAdapternew(context);
        systemNotifyRv.setAdapter(adapter);
        // Runs after the adapter is attached, so the success callback always has an adapter to
        // fill.
        getData();
        // Clears the rotation on every dismissal, whether it comes from tv_left, a row tap, the
        // all-members row, or back or an outside touch.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAnimation();
            }
        });
    }
    /**
     * Shows the spinner and requests room detail for conversationId with the current user's uid.
     * This dialog is passed as the viewer, and its ChatRoomDetailSuccess and onError hide the
     * spinner again.
     */
    public void getData(){
        iv_icon_loading.setVisibility(View.VISIBLE);
        imgAnimation();
        ThreePrester.getInstance().ChatRoomDetail(conversationId, CmApplication.getInstance().getUid(),"", "1",DialogFriendsShareed1.this);

    }

    /**
     * Reloads rotate_tip on each call and sets a linear interpolator, so the icon turns at a
     * constant speed instead of easing in and out.
     */
    private void imgAnimation() {
        operatingAnim = AnimationUtils.loadAnimation(CmApplication.getInstance(), R.anim.rotate_tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        startAnimation();
    }

    /**
     * Does nothing until imgAnimation has loaded operatingAnim.
     */
    public void startAnimation() {
        if (operatingAnim != null) {
            iv_icon_loading.startAnimation(operatingAnim);
        }
    }

    public void stopAnimation() {
        iv_icon_loading.clearAnimation();
    }
    /**
     * tv_left only closes the dialog, while ll_number_all first hands the whole user list to
     * onItemAll and then closes. The binding wraps both in a debouncing listener.
     */
    @OnClick({R.id.tv_left, R.id.ll_number_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.ll_number_all:
                onComfirmListener.onItemAll(user);
                dismiss();
                break;
        }
    }


    /**
     * Declared as an inner class so that each row can reach the dialog's listener and dismiss().
     */
    public class ChatRoomPeoerListAdapternew extends RecyclerView.Adapter<ChatRoomPeoerListAdapternew.SystemNotifyHolder> {
        private Context mContext;
        private List<ChatRoomDetailBean.UserBean> mList;

        public class SystemNotifyHolder extends RecyclerView.ViewHolder {
            ShapedImageView iv_image;
            TextView tv_name;
            TextView tv_btn;

            public SystemNotifyHolder(View view) {
                super(view);
                iv_image = (ShapedImageView) view.findViewById(R.id.iv_image);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_btn = (TextView) view.findViewById(R.id.tv_btn);
            }

        }
        public ChatRoomPeoerListAdapternew(Context mContext) {
            this.mContext = mContext;
        }
        /**
         * Replaces the list reference without copying it and redraws every row.
         */
        public void setData(List<ChatRoomDetailBean.UserBean> data) {
            mList = data;
            notifyDataSetChanged();
        }

        @Override
        public SystemNotifyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodfriend_lists, viewGroup, false);
            return new SystemNotifyHolder(view);
        }

        @Override
        public void onBindViewHolder(SystemNotifyHolder viewHolder, int i) {
            final ChatRoomDetailBean.UserBean bean = mList.get(i);
            // tv_btn from the shared row layout is always hidden here, which leaves only the
            // avatar and the name.
            viewHolder.tv_btn.setVisibility(View.GONE);
            viewHolder.tv_name.setText(bean.getName());
            GlideUtils.setImageCircle(bean.getAvatar(), viewHolder.iv_image);
            // A tap reports that row's own bean through onItem and then closes the dialog.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onComfirmListener.onItem(bean);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero before setData, so the list stays empty while loading.
            return mList != null ? mList.size() : 0;
        }
    }
    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean body) {
        // A null body skips every step up to the adapter update but still stops the spinner. For
        // example, five users gives the count text 共计5人.
        if (body != null) {
            tvNumber.setText("共计"+ body.getUser().size()+"人");
            user = body.getUser();
            // The all-members row shows only for the room's account holder. For example, uid 42
            // with account_id 42 shows it, and any other account_id hides it.
            if (CmApplication.getInstance().getUid().equals(body.getList().getAccount_id())) {
                ll_number_all.setVisibility(View.VISIBLE);
            } else {
                ll_number_all.setVisibility(View.GONE);
            }
            adapter.setData(body.getUser());
        }
        iv_icon_loading.setVisibility(View.GONE);
        stopAnimation();

    }

    /**
     * Left empty because this dialog only reads room detail.
     */
    @Override
    public void ChangeGroupNameSuccess() {

    }

    @Override
    public void ChangeNikeNameSuccess() {

    }

    /**
     * Ends loading the same way the success path does, shows the err text, and leaves the list as
     * it was.
     */
    @Override
    public void onError(int code, String err) {
        iv_icon_loading.setVisibility(View.GONE);
        stopAnimation();
        ToastUtil.showMyToast(err);
    }



    /**
     * Implemented by the caller. Each method is called just before the dialog dismisses itself.
     */
    public interface OnDialogFriendsListener {
        void onItem(ChatRoomDetailBean.UserBean userBean);
        void onItemAll( List<ChatRoomDetailBean.UserBean>  user);

    }
}
