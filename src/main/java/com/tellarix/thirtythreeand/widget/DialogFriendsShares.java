/*
 * Shows a bottom-anchored dialog that lists share targets from one of three sources, chosen by the
 * tab buttons: recent conversations from EaseConversationPresenterImpl (flag 1), the friend list
 * (flag 2) or chat rooms (flag 3), the last two fetched through OnePrester. getData picks the
 * source from flag, and each result callback checks flag, rebuilds systemNotifyList, filters it
 * into searchList when the search box has text, and hands one of the two lists to the adapter. The
 * friend and chat-room callbacks write names and avatars into the application's UserCacheManager,
 * and the conversation callback reads names and avatars from that same manager. Tapping a row
 * passes its bean to OnDialogFriendsListener and closes the dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.IMyGoodFriendListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.Utils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;

import java.util.ArrayList;
import java.util.List;

public class DialogFriendsShares extends Dialog implements IMyChatRoomViewer ,IEaseConversationListView,IMyGoodFriendListViewer {

    /**
     * Used for resources, the row inflater and the RecyclerView layout manager.
     */
    private Context context;
    /**
     * Receives the row the user taps; it is called before the dialog dismisses itself.
     */
    private OnDialogFriendsListener onComfirmListener;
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
    private EaseConversationPresenterImpl presenter;
    private MyGoodFriendListAdapter adapter;

    /**
     * Active tab, 1 to 3. Starting at 1 means onCreate loads conversations first, and each
     * callback uses it to drop responses meant for another tab.
     */
    int flag = 1;

    /**
     * 1 while the search box holds text, else 0; it decides whether the adapter shows searchList
     * or systemNotifyList.
     */
    int searchflag = 0 ;
    /**
     * Current search text, matched with String.contains against each nickname, so the match is
     * case-sensitive.
     */
    String phone = "";
    private String uid;
    private int type;
    /**
     * Every row for the current tab. Callbacks clear and refill this list in place, and the
     * adapter may still hold a reference to it.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    private List<MyGoodFriendListBean.FriendsBean> searchList = new ArrayList<>(); ;



    public DialogFriendsShares(int type, Context context, int themeResId, DialogFriendsShares.OnDialogFriendsListener onComfirmListener) {
        super(context, R.style.dialogsed);
        this.type = type;
        this.context = context;
        this.onComfirmListener = onComfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_friends);
        ButterKnife.bind(this);
        // The stored uid, defaulting to an empty string, is sent with both OnePrester requests.
        uid= SpUtils.getString("uid","");




        // Anchors the window to the bottom edge at full width with height wrapping its content,
        // and dims what lies behind to 0.4.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度自适应;
        lp.y =  0;
        lp.dimAmount=0.4f;
        window.setAttributes(lp);


        systemNotifyRv.setLayoutManager(new LinearLayoutManager(context));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyGoodFriendListAdapter(context);
        systemNotifyRv.setAdapter(adapter);

        // The presenter must be attached before getData runs, because flag 1 calls
        // presenter.loadData and the results come back through loadConversationListSuccess.
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(DialogFriendsShares.this);
        presenter.setShowSystemMessage(false);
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
                // Every edit refetches the current tab's full source rather than filtering rows
                // already loaded, so typing "ab" sends two requests.
                phone = et_phone.getText().toString();
                LogUtil.d("afterTextChanged=phone="+phone);
                if(TextUtils.isEmpty(phone)){
                    searchflag = 0;
                }else{
                    searchflag = 1;
                }

                getData();

            }
        });

    }

    /**
     * Tab clicks clear the other two tabs' backgrounds, highlight the tapped one, set flag and
     * reload.
     */
    @OnClick({R.id.tv_back,R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                dismiss();
                break;
            case R.id.tv_one:
                // flag is set before getData so that the callback accepts the response this
                // request produces.
                flag = 1;
                tv_three.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_one.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                flag = 2;
                tv_three.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_one.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_two.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_three:
                flag = 3;
                tv_one.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_three.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
        }

    }
    /**
     * Requests the source for the current tab; results arrive asynchronously in
     * loadConversationListSuccess, onMyGoodFriendListSuccess or onMyChatRoomListSuccess.
     */
    public  void getData() {
        if(flag == 1){
            presenter.loadData();
        }else   if(flag == 2){
            OnePrester.getInstance().getMyGoodFriendList( uid, this);
        }else{
            OnePrester.getInstance().getMyChatRoom( uid, "1",this);
        }


    }


    @Override
    public void onActivitybmListSuccess(ActivitybmListBean bean) {

    }

    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean bean) {
        // Ignores a chat-room response that arrives after the user has switched to another tab.
        if(flag != 3){
            return;
        }
        // Both lists are emptied before rebuilding, so a null bean leaves the adapter with an
        // empty list.
        systemNotifyList.clear();
        searchList.clear();
        if(bean != null){
            // The rooms from getMy and from getJiaru are handled the same way. When bean is
            // non-null, both lists must be non-null, because size() is called on them directly.
            for(int i = 0; i<bean.getMy().size(); i++){
                MyChatRoomBean.MyBean myBean = bean.getMy().get(i);

                String avatarUrl = myBean.getAvatar1();
                List<String> avatar = myBean.getAvatar();
                // UserCacheManager.save takes the avatar list as an array.
                String[] array = avatar.toArray(new String[avatar.size()]);

                UserCacheManager mUserCacheManager= CmApplication.getInstance().mUserCacheManager;
                // Stores the room's name and avatars in the shared cache under qun_id.
                mUserCacheManager.save(myBean.getQun_id(),myBean.getName(), array,avatarUrl,"");


                MyGoodFriendListBean.FriendsBean friendsBean1 = new MyGoodFriendListBean.FriendsBean();
                friendsBean1.setId(myBean.getQun_id());
                friendsBean1.setAvatar(myBean.getAvatar1());
                friendsBean1.setNickname(myBean.getName());
                // Rows from this tab are marked as groups.
                friendsBean1.setGroup(true);
                systemNotifyList.add(friendsBean1);
            }
            for(int i = 0; i<bean.getJiaru().size(); i++){
                MyChatRoomBean.MyBean myBean = bean.getJiaru().get(i);

                String avatarUrl = myBean.getAvatar1();
                List<String> avatar = myBean.getAvatar();
                String[] array = avatar.toArray(new String[avatar.size()]);

                UserCacheManager mUserCacheManager= CmApplication.getInstance().mUserCacheManager;
                mUserCacheManager.save(myBean.getQun_id(),myBean.getName(), array,avatarUrl,"");


                MyGoodFriendListBean.FriendsBean friendsBean1 = new MyGoodFriendListBean.FriendsBean();
                friendsBean1.setId(myBean.getQun_id());
                friendsBean1.setAvatar(myBean.getAvatar1());
                friendsBean1.setNickname(myBean.getName());
                friendsBean1.setGroup(true);
                systemNotifyList.add(friendsBean1);
            }
            // Keeps rows whose nickname contains the search text; for example, "ab" keeps "Tabby".
            // Nicknames are dereferenced here without a null check.
            if(searchflag == 1){
                for(int i = 0 ;i < systemNotifyList.size(); i ++){
                    MyGoodFriendListBean.FriendsBean friendsBean1 =  systemNotifyList.get(i);
                    if( friendsBean1.getNickname().contains(phone) ){
                        searchList.add(friendsBean1);
                    }
                }
            }

        }
        // Shows the filtered rows only while a search is active.
        if(searchflag == 1){
            adapter.setData(searchList);
        }else{
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void refreshList(int position) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void deleteItem(int position) {

    }

    @Override
    public void deleteItemFail(int position, String message) {

    }

    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> data) {
        if(flag != 1){
            return;
        }
        systemNotifyList.clear();
        searchList.clear();
        if(data != null){
            for(int i = 0; i<data.size(); i++){
                // Each item's getInfo must be an EMConversation, or this cast throws.
                EMConversation easeProfile = (EMConversation)data.get(i).getInfo();
                String conversationId = easeProfile.conversationId();
                MyGoodFriendListBean.FriendsBean friendsBean1 = new MyGoodFriendListBean.FriendsBean();
                friendsBean1.setId(conversationId);
                // Group conversations are looked up with getQun and others with get. When there is
                // no cache entry, the avatar and nickname stay unset, and the row shows the
                // default avatar.
                if(easeProfile.getType() ==  EMConversation.EMConversationType.GroupChat){
                    UserCacheManager mUserCacheManager= CmApplication.getInstance().mUserCacheManager;
                    UserCacheInfo qun = mUserCacheManager.getQun(conversationId);
                    if(qun != null){
                        friendsBean1.setAvatar(qun.getAvatarUrl());
                        friendsBean1.setNickname(qun.getNickName());
                    }
                    friendsBean1.setGroup(true);
                }else{
                    UserCacheManager mUserCacheManager= CmApplication.getInstance().mUserCacheManager;
                    UserCacheInfo qun = mUserCacheManager.get(conversationId);
                    if(qun != null){
                        friendsBean1.setAvatar(qun.getAvatarUrl());
                        friendsBean1.setNickname(qun.getNickName());
                    }
                    friendsBean1.setGroup(false);
                }
                systemNotifyList.add(friendsBean1);
            }

            // Same substring filter as the other tabs; rows with a null nickname are skipped.
            if(searchflag == 1){
                for(int i = 0 ;i < systemNotifyList.size(); i ++){
                    MyGoodFriendListBean.FriendsBean friendsBean1 =  systemNotifyList.get(i);
                    // uncached users have no nickname
                    if( friendsBean1.getNickname() != null && friendsBean1.getNickname().contains(phone) ){
                        searchList.add(friendsBean1);
                    }
                }
            }
        }
        if(searchflag == 1){
            adapter.setData(searchList);
        }else{
            adapter.setData(systemNotifyList);
        }


    }

    @Override
    public void loadConversationListFail(String message) {

    }

    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> data) {

    }
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            DialogFriendsShares.this.dismiss();
            String json = (String) msg.obj;
            if (json == null)
                return;
            LogUtil.d( json );


        }
    };

    /**
     * Uses the server's friend beans directly as rows, after caching each friend's id, nickname,
     * avatar and card.
     */
    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean bean) {
        // Drops a friend-list response that arrives after the tab changed.
        if(flag != 2){
            return;
        }
        systemNotifyList.clear();
        searchList.clear();
        if(bean != null){
            for(int i = 0; i<bean.getFriends().size(); i++){
                MyGoodFriendListBean.FriendsBean friendsBean1 = bean.getFriends().get(i);
                UserCacheManager mUserCacheManager= CmApplication.getInstance().mUserCacheManager;
                mUserCacheManager.save(friendsBean1.getId(), friendsBean1.getNickname(),  friendsBean1.getAvatar(), friendsBean1.getCard());
                // Friend rows are never groups.
                friendsBean1.setGroup(false);
                systemNotifyList.add(friendsBean1);
            }
            if(searchflag == 1){
                for(int i = 0 ;i < systemNotifyList.size(); i ++){
                    MyGoodFriendListBean.FriendsBean friendsBean1 =  systemNotifyList.get(i);
                    if( friendsBean1.getNickname().contains(phone) ){
                        searchList.add(friendsBean1);
                    }
                }
            }
        }
        // Shows the filtered rows only while a search is active.
        if(searchflag == 1){
            adapter.setData(searchList);
        }else{
            adapter.setData(systemNotifyList);
        }
    }

    /**
     * Callback that receives the row the user picked.
     */
    public interface OnDialogFriendsListener {
        void onItem(MyGoodFriendListBean.FriendsBean dataBean) ;

    }
    /**
     * Row adapter that renders share targets and reports taps to the dialog's listener.
     */
    public  class MyGoodFriendListAdapter extends RecyclerView.Adapter<MyGoodFriendListAdapter.SystemNotifyHolder> {

        private List<MyGoodFriendListBean.FriendsBean> mList;
        private Context mContext;

        public MyGoodFriendListAdapter(Context mContext ) {
            this.mContext = mContext;
        }

        /**
         * Stores the caller's list reference and redraws every row, so later changes to that list
         * show up on the next notify.
         */
        public void setData(List<MyGoodFriendListBean.FriendsBean> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }


        @Override
        public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SystemNotifyHolder holder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sharefriend_list, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(SystemNotifyHolder holder, int position) {
            // The bean captured here is the one passed to the listener when the row is tapped.
            MyGoodFriendListBean.FriendsBean bean =  mList.get(position);
            // The row's action button is always hidden in this dialog.
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_name.setText(bean.getNickname());
            // Rows without an avatar URL show the bundled default avatar.
            if(bean.getAvatar() != null )  {
                GlideUtils.setImageFillet(Utils.dpToPx(0), bean.getAvatar(), holder.iv_image);
            }else{
                holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onComfirmListener.onItem(bean);
                    dismiss();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Reports no rows until setData has been called.
            return mList != null ? mList.size() : 0;
        }


        /**
         * Holds the avatar, name and button views of one item_sharefriend_list row.
         */
        public  class SystemNotifyHolder extends RecyclerView.ViewHolder {
            ShapedImageView iv_image;
            TextView tv_name;
            TextView  tv_btn;

            public SystemNotifyHolder(View view) {
                super(view);
                iv_image = view.findViewById(R.id.iv_image);
                tv_name = view.findViewById(R.id.tv_name);
                tv_btn = view.findViewById(R.id.tv_btn);


            }

        }
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public Context context() {
        return null;
    }
}
