/*
 * Bottom-anchored dialog that lists share targets in three tabs: recent conversations (flag 1,
 * loaded by EaseConversationPresenterImpl), friends (flag 2) and group chats (flag 3, both loaded
 * by OnePrester). It hands the tapped row to OnDialogFriendsListener and then closes. getData
 * starts every load: it shows a loading dialog and issues the request for the current flag. Each
 * success callback drops results for a tab that is no longer selected, rebuilds systemNotifyList
 * as FriendsBean rows and, when the search box has text, fills searchList with rows whose
 * nicknames match. The adapter is given one of those two lists by reference, so the callbacks and
 * the adapter share them.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.common.LoadingDialog6;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.IMyGoodFriendListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享好友
 */
public class DialogFriendsShareed extends Dialog  implements IMyChatRoomViewer, IEaseConversationListView, IMyGoodFriendListViewer {

    /**
     * ButterKnife.bind in onCreate fills these views; they stay null until then.
     */
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    private MyGoodFriendListAdapter adapter;
    private EaseConversationPresenterImpl presenter;
    /**
     * Called with the chosen row from the adapter's click handler, without a null check, so it
     * must be non-null.
     */
    private OnDialogFriendsListener onComfirmListener;
    private int type;
    private Context context;
    private LoadingDialog6 loadingDialog1;
    private String uid;
    /**
     * Selected tab: 1 conversations, 2 friends, 3 groups; getData treats any value other than 1 or
     * 2 as 3.
     */
    int flag=1;
    /**
     * Set to 1 while the search box holds text; it selects which list the adapter is shown and
     * whether filtering runs.
     */
    int searchflag=0;
    String phone="";
    /**
     * Every row for the current tab, cleared and rebuilt on each successful load.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList =new ArrayList<>();
    /**
     * The rows of systemNotifyList whose nickname contains the search text; it is empty whenever
     * searchflag is 0.
     */
    private List<MyGoodFriendListBean.FriendsBean> searchList =new ArrayList<>();
    public DialogFriendsShareed(int type, Context context, int grade, OnDialogFriendsListener onDialogFriendsListener) {
        super(context, R.style.dialogsede);
        this.type=type;
        this.context=context;
        this.onComfirmListener=onDialogFriendsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_friendsed);
        // Must follow setContentView so the bound ids exist in the dialog's view tree.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        uid = SpUtils.getString("uid","");
        Window window = this.getWindow();
        // Bottom gravity, full width and y of 0 make the dialog sit flush at the bottom edge;
        // dimAmount 0.4 dims the screen behind it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(context));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter=new MyGoodFriendListAdapter(context);
        systemNotifyRv.setAdapter(adapter);
        presenter = new EaseConversationPresenterImpl();
        // The view is attached before the first loadData so the presenter's callbacks reach this
        // dialog.
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);
        // The first load uses flag 1, so the conversations tab opens selected.
        getData();
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reloads the current tab from the source instead of filtering the
                // cached rows. Typing "ab" therefore fires two loads. Clearing the box to "" sets
                // searchflag back to 0, so the next reply shows the full list.
                phone=et_phone.getText().toString();
                LogUtil.d("afterTextChanged=phone=" + phone);
                if(TextUtils.isEmpty(phone)){
                    searchflag=0;
                }else {
                    searchflag=1;
                }
                getData();
            }
        });

        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-up hides the keyboard, then shows a not-found toast if the query is
                // blank or the last filtered result is empty. Returning true consumes the key in
                // those cases; otherwise false lets the EditText handle it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {  //监听键盘搜索按钮
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String sousuo = et_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(sousuo)) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }else if (searchList.size()==0){
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }
                }
                return false;
                }
        });

    }




    /**
     * Each tab sets flag, gives itself the rounded drawable, makes the other two transparent and
     * reloads. The search text and searchflag carry over, so the new tab arrives already filtered.
     */
    @OnClick({R.id.tv_back, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                dismiss();
                break;
            case R.id.tv_one:
                flag=1;
                tv_one.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                tv_two.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_three.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                getData();
                break;
            case R.id.tv_two:
                flag=2;
                tv_two.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                tv_one.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_three.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                getData();
                break;
            case R.id.tv_three:
                flag=3;
                tv_three.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                tv_one.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                getData();
                break;
        }

    }

    @Override
    public Context context() {
        return null;
    }

    /**
     * Replies arrive asynchronously in loadConversationListSuccess, onMyGoodFriendListSuccess,
     * onMyChatRoomListSuccess or onError, which each hide the loading dialog.
     */
    public void getData(){
        showLoading1();
        if(flag==1){
            presenter.loadData();
        }else if (flag==2){
            OnePrester.getInstance().getMyGoodFriendList(uid,this);
        }else {
            OnePrester.getInstance().getMyChatRoom(uid,"1",this);
        }


    }
    @Override
    public void refreshList() {

    }

    @Override
    public void refreshList(int position) {

    }

    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean bean) {
        // Drops a friends reply that arrives after the user switched tabs. The loading dialog
        // shown for the newer request is left to that request's own callback.
        if(flag!=2){
            return;
        }
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        if (bean!=null){
            for (int i=0;i<bean.getFriends().size();i++){
                MyGoodFriendListBean.FriendsBean beans=bean.getFriends().get(i);
                // Caches each friend's id, nickname, avatar and card in mUserCacheManager, which
                // is where the conversations tab later looks up names and avatars for one-to-one
                // chats.
                CmApplication.getInstance().mUserCacheManager.save(beans.getId(), beans.getNickname(), beans.getAvatar(), beans.getCard());
                beans.setGroup(false);
                systemNotifyList.add(beans);
            }
            if(searchflag==1){
                for (int i=0;i<systemNotifyList.size();i++){
                    MyGoodFriendListBean.FriendsBean s=systemNotifyList.get(i);
                    // Matching is a case-insensitive substring test on trimmed strings. For
                    // example, a query of " Ab" becomes "ab" and matches the nickname "Tabby".
                    if (s.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())){
                        searchList.add(s);
                    }
                }

            }

        }

        // If the bean is null while searching, searchList stays empty and the tab shows no rows.
        if(searchflag==1){
            adapter.setData(searchList);
        }else {
            adapter.setData(systemNotifyList);
        }

    }

    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean bandnews) {
        if(flag!=3){
            return;
        }
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        if (bandnews!=null){

            // Groups the user owns (getMy) and groups they joined (getJiaru) are converted the
            // same way and appended in that order. A group present in both lists appears twice.
            for (int j=0;j<bandnews.getMy().size();j++){
                MyChatRoomBean.MyBean b=bandnews.getMy().get(j);
                String  avatar1=b.getAvatar1();
                List<String> a=b.getAvatar();
                String[] avatars= a.toArray(new String[a.size()]);
                // Caches each group under its qun_id with its name, member avatar array and
                // avatar1, so the conversations tab's getQun lookup can name group chats.
                CmApplication.getInstance().mUserCacheManager.save(b.getQun_id(), b.getName(),avatars, avatar1, "");
                MyGoodFriendListBean.FriendsBean bn=new MyGoodFriendListBean.FriendsBean();
                bn.setId(b.getQun_id());
                bn.setAvatar(b.getAvatar1());
                bn.setNickname(b.getName());
                bn.setGroup(true);
                systemNotifyList.add(bn);
            }
            for (int k=0;k<bandnews.getJiaru().size();k++){
                MyChatRoomBean.MyBean b=bandnews.getJiaru().get(k);
                String  avatar1=b.getAvatar1();
                List<String> a=b.getAvatar();
                String[] avatars= a.toArray(new String[a.size()]);
                CmApplication.getInstance().mUserCacheManager.save(b.getQun_id(), b.getName(),avatars, avatar1, "");
                MyGoodFriendListBean.FriendsBean bn=new MyGoodFriendListBean.FriendsBean();
                bn.setId(b.getQun_id());
                bn.setAvatar(b.getAvatar1());
                bn.setNickname(b.getName());
                bn.setGroup(true);
                systemNotifyList.add(bn);
            }
            if(searchflag==1){

                for (int i=0;i<systemNotifyList.size();i++){
                    MyGoodFriendListBean.FriendsBean s=systemNotifyList.get(i);
                    if (s.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())){
                        searchList.add(s);
                    }
                }

            }
        }
        if(searchflag==1){
            adapter.setData(searchList);
        }else {
            adapter.setData(systemNotifyList);
        }

    }

    @Override
    public void onActivitybmListSuccess(ActivitybmListBean bean) {

    }

    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> data) {
        // Drops a conversation reply if the user has left tab 1 since the request was made.
        if(flag!=1){
            return;
        }
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        if (data!=null){
            for (int i=0;i<data.size();i++){
                // The conversation id becomes the row id, so a tapped conversation row is
                // identified the same way as friend and group rows.
                EMConversation b=(EMConversation)data.get(i).getInfo();
                String conversationId = b.conversationId();
                MyGoodFriendListBean.FriendsBean bn=new MyGoodFriendListBean.FriendsBean();
                bn.setId(conversationId);
                // Group conversations are resolved through the group cache and all others through
                // the user cache. With no cache entry the row keeps a null avatar and nickname, so
                // the adapter shows the default avatar.
                if (b.getType() == EMConversation.EMConversationType.GroupChat) {
                    UserCacheInfo info = CmApplication.getInstance().mUserCacheManager.getQun(conversationId);
                    if(info!=null){
                        bn.setAvatar(info.getAvatarUrl());
                        bn.setNickname(info.getNickName());
                    }
                    bn.setGroup(true);
                }else {
                    UserCacheInfo info = CmApplication.getInstance().mUserCacheManager.get(conversationId);
                    if(info!=null){
                        bn.setAvatar(info.getAvatarUrl());
                        bn.setNickname(info.getNickName());
                    }
                    bn.setGroup(false);
                }
                systemNotifyList.add(bn);
            }
            if(searchflag==1){

                for (int i=0;i<systemNotifyList.size();i++){
                   MyGoodFriendListBean.FriendsBean s=systemNotifyList.get(i);
                    // uncached users have no nickname
                    if (s.getNickname()!=null && s.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())){
                        searchList.add(s);
                    }
                }

            }
        }
        if(searchflag==1){
            adapter.setData(searchList);
        }else {
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void loadConversationListFail(String error) {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> mConversationList) {

    }

    @Override
    public void deleteItem(int adapterPosition) {

    }

    @Override
    public void deleteItemFail(int position, String message) {

    }

    @Override
    public void onError(int statuscode, String message) {
        // Unlike the success callbacks this has no flag check, so a failure from any request
        // empties the list currently shown and toasts the message.
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        adapter.setData(systemNotifyList);
        ToastUtil.showMyToast(message);
    }
    public interface OnDialogFriendsListener {

        void onItem(MyGoodFriendListBean.FriendsBean alipay);
    }

    /**
     * setData stores the list it is given rather than a copy, so it must be called again after the
     * dialog refills that list for the change to show.
     */
    public class MyGoodFriendListAdapter extends RecyclerView.Adapter<MyGoodFriendListAdapter.SystemNotifyHolder> {
        private List<MyGoodFriendListBean.FriendsBean> mList;
        private Context mContext;

        public MyGoodFriendListAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public void setData(List<MyGoodFriendListBean.FriendsBean> List) {
            mList = List;
            notifyDataSetChanged();
        }

        @Override
        public SystemNotifyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            SystemNotifyHolder holder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sharefriend_list,viewGroup,false));
            return holder;
        }

        @Override
        public void onBindViewHolder(SystemNotifyHolder holder, int i) {
            MyGoodFriendListBean.FriendsBean bean=mList.get(i);
            // The row's button is always hidden because this dialog only picks a target.
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_name.setText(bean.getNickname());
            if (bean.getAvatar()!=null){
                // The avatar is loaded with a corner radius of 0 dp; rows without an avatar get
                // the default drawable instead.
                GlideUtils.setImageFillet(Utils.dpToPx(0),bean.getAvatar(),holder.iv_image);
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the row's bean before the dialog closes, so a group row
                    // reaches it with group set to true.
                    onComfirmListener.onItem(bean);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 rows until the first setData, because mList starts as null.
            if (mList!=null){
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
                iv_image=itemView.findViewById(R.id.iv_image);
                tv_name=itemView.findViewById(R.id.tv_name);
                tv_btn=itemView.findViewById(R.id.tv_btn);
            }
        }
    }
    /**
     * When offline, no loading dialog is shown and no request indicator appears, but getData still
     * issues the request.
     */
    public void showLoading1() {
        if (!NetWorkUtil.isNetConnected(context)) {
            hideLoading1();
            return;
        }
        // An earlier loading dialog is dismissed first, so quick tab switches or keystrokes leave
        // only one spinner showing.
        if (loadingDialog1!=null){
            loadingDialog1.dismiss();
        }
        // Posts a timeout after 120000 ms (two minutes) that dismisses the spinner through
        // handler2 if no reply has hidden it by then.
        handler2.sendEmptyMessageDelayed(0, 120000);//防止弹出框不收起
        loadingDialog1 = new LoadingDialog6(context);
        loadingDialog1.show();
    }

    public void hideLoading1() {
        if (loadingDialog1!=null){
            // Cancels the pending timeout together with closing the spinner, so a late timeout
            // cannot close a spinner from a newer request.
            handler2.removeCallbacksAndMessages(null);
            loadingDialog1.dismiss();
        }
    }
    /**
     * Timeout handler: it dismisses whatever loading dialog is current and clears any remaining
     * queued messages.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDialog1 != null)
                loadingDialog1.dismiss();
            handler2.removeCallbacksAndMessages(null);
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message sent here closes the dialog, and a String in obj is then logged.
            dismiss();
            String text = (String) msg.obj;
            if (text == null) {
                return;
            }
            LogUtil.d(text);
        }

    };
}
