/*
 * Shows and edits the settings of one group chat room, identified by the "conversationId" intent
 * extra. Each onResume calls getData, which asks ThreePrester for the room detail.
 * ChatRoomDetailSuccess then stores the room bean and sets quzhu to true when the room's account
 * id equals the stored "uid". It also fills the labels and builds the member grid through
 * XiaoAdapter. Rows that need quzhu open dialogs or pickers whose callbacks resend every setting
 * through ChangeGroupName, and each success callback reloads through getData. initView asks
 * FivePrester for the type and validity lists, and the mute toggle talks to the EMClient push
 * manager directly.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.EffectiveBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.ICreateChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivityedLTs;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreePrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.PickerUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.CharRoomDMenuPop;
import com.tellarix.thirtythreeand.widget.EditDialog;
import com.tellarix.thirtythreeand.widget.EditDialogPrice;
import com.tellarix.thirtythreeand.widget.InputTypePopup;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMPushManager;
import com.hyphenate.chat.EMSilentModeParam;
import com.hyphenate.chat.EMSilentModeResult;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomDetailActivity extends BaseActivity implements IChatRoomDetailViewer, ICreateChatRoomViewer, IChatRoomListViewer, InputTypePopup.OnPopupListener, EditDialog.OnPopupListener, EditDialogPrice.OnPopupListeners {

    @BindView(R.id.tv_left)
    ImageView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.sgv_grid1)
    NoScrollGridView sgvsex1;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.iv_xtxx)
    ImageView iv_xtxx;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.tv_nikenamer)
    TextView tv_nikenamer;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;
    @BindView(R.id.lin_yxq)
    LinearLayout lin_yxq;
    @BindView(R.id.tv_yxq)
    TextView tv_yxq;
    @BindView(R.id.lin_jg)
    LinearLayout lin_jg;
    @BindView(R.id.tv_jg)
    TextView tv_jg;
    @BindView(R.id.tv_namer)
    TextView tv_namer;
    @BindView(R.id.tv_typer)
    TextView tv_typer;
    @BindView(R.id.tv_gonggaor)
    TextView tv_gonggaor;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_nikename)
    LinearLayout ll_nikename;
    @BindView(R.id.ll_gonggao)
    LinearLayout ll_gonggao;


    /**
     * Room type options from onCreateChatRoomListSuccess; it stays null until that callback
     * delivers a non-null list, and until then tapping the type row does nothing.
     */
    ArrayList<CreateChatRoomBean> typelist;

    /**
     * Validity options from onCreateChatRoomEffectiveSuccess; the picker on lin_yxq shows their
     * etime values in list order, and a picked index reads days and etime back from the same
     * entry.
     */
    private ArrayList<EffectiveBean> mEffectiveBean = new ArrayList<>();


    /**
     * Room id from the launching intent; it is used both as the server room id and as the EMClient
     * group and conversation id.
     */
    private String conversationId;
    /**
     * Current user's id from SpUtils "uid", or an empty string when nothing is stored; it is
     * compared with account ids to find ownership and the user's own nickname.
     */
    private String id;
    private ChatRoomDetailBean.ListBean bean;
    List<ChatRoomDetailBean.UserBean> beanlist;
    boolean isall = false;

    /**
     * price, etime and days hold the last loaded values so every ChangeGroupName call can resend
     * the fields it is not changing.
     */
    private String price = "";
    private String guize = "";
    private String etime = "";
    private String days = "";
    /**
     * True only when the loaded room's account id equals the current user id; it gates the name,
     * type, notice, validity and price rows, the member menu and the add tile.
     */
    boolean quzhu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus when the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_chat_room_detail;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.colorPages, true);
        // Must run before the first getData, because the detail request and the ownership check
        // both use this id.
        id = SpUtils.getString("uid", "");
        conversationId = getIntent().getStringExtra("conversationId");

        // Both requests answer through the ICreateChatRoomViewer callbacks below, which fill
        // typelist and mEffectiveBean.
        FivePrester.getInstance().CreateChatRoomList(this);
        FivePrester.getInstance().CreateChatRoomEffective(this);

        // A long press copies the text of tvRoom, which ChatRoomDetailSuccess sets to the room's
        // qun id. Returning false lets the event continue to other handlers.
        tvRoom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvRoom.getText().toString().trim());
                ToastUtil.showMyToasts("复制成功");
                return false;
            }
        });

        // Starts the mute switch from the server: it is selected when the conversation has a
        // remind type set. Errors leave the switch in its layout default.
        EMClient.getInstance().pushManager().getSilentModeForConversation(conversationId, EMConversation.EMConversationType.GroupChat, new EMValueCallBack<EMSilentModeResult>() {
            @Override
            public void onSuccess(EMSilentModeResult value) {
                if (value.isConversationRemindTypeEnabled()) {
                    iv_xtxx.setSelected(true);

                } else {
                    iv_xtxx.setSelected(false);

                }
            }

            @Override
            public void onError(int error, String errorMsg) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the member list, the invite screen or a user
        // profile reloads the room detail.
        getWindow().setNavigationBarColor(Color.WHITE);
        getData();
    }

    /**
     * Shows the blocking loader and requests the detail with the fixed arguments "15" and "0";
     * ChatRoomDetailSuccess hides the loader again.
     */
    public void getData() {
        showLoading1();
        ThreePrester.getInstance().ChatRoomDetail(conversationId, id, "15", "0", this);
    }

    @OnClick({R.id.tv_left, R.id.ll_name, R.id.ll_type, R.id.ll_nikename, R.id.ll_gonggao, R.id.iv_xtxx, R.id.ll_all, R.id.lin_yxq, R.id.lin_jg})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_name:
                // Only quzhu may rename the room. Without this guard a non-owner could reach
                // ChangeGroupName through onSetType.
                if (quzhu == false) {
                    return;
                }
                // Maps er_shen "1", "2" and "3" to 0, 1 and 2. Any other value leaves -1, and the
                // switch below then does nothing.
                int shen = -1;
                switch (bean.getEr_shen()) {
                    case "1":
                        shen = 0;
                        break;
                    case "2":
                        shen = 1;

                        break;
                    case "3":
                        shen = 2;

                        break;
                }
                switch (shen) {
                    case 0:
                        // Dialog type 0 returns through onSetType as a name change. For example, a
                        // confirmed "Room A" is sent as the new name together with the current
                        // label and notice.
                        EditDialog dialog1 = new EditDialog(0, bean.getName());
                        dialog1.setOnComfirmListener(this);
                        dialog1.show(getSupportFragmentManager(), "tag");

                        break;
                    case 1:
                        // While er_shen is "2", the rename dialog is not offered and only a toast
                        // is shown.
                        ToastUtil.showCustomToast("聊天室名称审核中");
                        break;
                    case 2:
                        EditDialog dialog = new EditDialog(0, bean.getName());
                        dialog.setOnComfirmListener(this);
                        dialog.show(getSupportFragmentManager(), "tag");

                        break;
                }

                break;
            case R.id.ll_nikename:

                // This row has no quzhu guard, so every member can change their own nickname.
                // Dialog type 2 leads to ChangeNikeName in onSetType.
                EditDialog dialog4 = new EditDialog(2, tv_nikename.getText().toString());
                dialog4.setOnComfirmListener(this);
                dialog4.show(getSupportFragmentManager(), "tag");

                break;
            case R.id.ll_type:
                if (quzhu == false) {
                    return;
                }
                if (typelist != null && typelist.size() > 0) {
                    // Builds a list of type names in typelist order, so the picker index "first"
                    // matches the same entry.
                    List listss = new ArrayList<>();
                    for (int i = 0; i < typelist.size(); i++) {
                        listss.add(typelist.get(i).getName());
                    }
                    PickerUtils.showSinglPickers(this, listss, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int first, int postion) {
                            // The label sent is read back from tv_type.
                            tv_type.setText(listss.get(first) + "");
                            showLoading();
                            // Sends the name, label and notice from the views and the price, days
                            // and etime from the fields, so only the label changes.
                            ThreePrester.getInstance().ChangeGroupName(conversationId, "" + tv_name.getText().toString(), "" + tv_type.getText().toString(), "" + tv_gonggao.getText().toString(), price, days, etime, ChatRoomDetailActivity.this);
                        }
                    });

                }
                break;
            case R.id.ll_gonggao:
                if (quzhu == false) {
                    return;
                }
                // Prefilled with the notice from the last loaded bean. Dialog type 1 returns
                // through onSetType, where the content replaces the notice.
                EditDialog dialog6 = new EditDialog(1, bean.getGonggao());
                dialog6.setOnComfirmListener(this);
                dialog6.show(getSupportFragmentManager(), "tag");

                break;
            case R.id.ll_all:
                // Opens the member list with the room id and quzhu, so that screen can use the
                // same ownership decision.
                intent = new Intent(this, ChatRoomPeoerActivity.class);
                intent.putExtra("conversationId", conversationId + "");
                intent.putExtra("quzhu", quzhu);
                startActivity(intent);
                break;
            case R.id.iv_xtxx:
                // Selected means muted. Tapping a selected switch clears the remind type, and
                // tapping an unselected one sets remind type NONE. The switch flips before the
                // call, and both callbacks are empty.
                if (iv_xtxx.isSelected()) {
                    iv_xtxx.setSelected(false);
                    EMClient.getInstance().pushManager().clearRemindTypeForConversation(conversationId, EMConversation.EMConversationType.GroupChat, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String error) {
                        }
                    });
                } else {
                    iv_xtxx.setSelected(true);
                    EMSilentModeParam param = new EMSilentModeParam(EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE).setRemindType(EMPushManager.EMPushRemindType.NONE);
                    EMClient.getInstance().pushManager().setSilentModeForConversation(conversationId, EMConversation.EMConversationType.GroupChat, param, new EMValueCallBack<EMSilentModeResult>() {
                        @Override
                        public void onSuccess(EMSilentModeResult value) {
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                        }
                    });
                }
                break;
            case R.id.lin_yxq:
                // Hides the soft keyboard before the quzhu check, so it is hidden even when a
                // non-owner taps the row.
                hideKeyBoard();
                if (quzhu == false) {
                    return;
                }
                List list = new ArrayList<>();
                for (int i = 0; i < mEffectiveBean.size(); i++) {
                    list.add(mEffectiveBean.get(i).getEtime());
                }

                PickerUtils.showSinglPickers(this, list, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int first, int postion) {
                        // days and etime come from the same option, so the pair sent to the server
                        // stays consistent. For example, picking index 2 sends
                        // mEffectiveBean.get(2)'s days and etime.
                        days = mEffectiveBean.get(first).getDays();
                        etime = mEffectiveBean.get(first).getEtime();
                        showLoading();
                        ThreePrester.getInstance().ChangeGroupName(conversationId, "" + tv_name.getText().toString(), "" + tv_type.getText().toString(), "" + tv_gonggao.getText().toString(), price, days, etime, ChatRoomDetailActivity.this);

                    }
                });
                break;
            case R.id.lin_jg:
                if (quzhu == false) {
                    return;
                }
                // The price dialog starts empty and returns through onSetTypeprice.
                EditDialogPrice dialog3 = new EditDialogPrice(0, "");
                dialog3.setOnComfirmListener(this);
                dialog3.show(getSupportFragmentManager(), "tag");
                break;
        }
    }


    /**
     * peekDecorView can return null before the window has a decor view, and then nothing is
     * hidden.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View localView = getWindow().peekDecorView();
        if (localView != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean bean) {
        hideLoading1();
        // Clears the grid data first, so every reload rebuilds the list instead of adding to the
        // old one.
        notifylist.clear();
        if (bean != null) {
            this.bean = bean.getList();
            beanlist = bean.getUser();
            // Ownership is decided here on every load. The row arrows (tv_namer, tv_typer,
            // tv_gonggaor) are shown only for the owner.
            if (this.bean.getAccount_id().equals(id)) {
                quzhu = true;
                tv_namer.setVisibility(View.VISIBLE);
                tv_typer.setVisibility(View.VISIBLE);
                tv_gonggaor.setVisibility(View.VISIBLE);
            } else {
                quzhu = false;
                tv_namer.setVisibility(View.GONE);
                tv_typer.setVisibility(View.GONE);
                tv_gonggaor.setVisibility(View.GONE);
            }

            int shen = -1;
            switch (this.bean.getEr_shen()) {
                case "1":
                    shen = 0;
                    break;
                case "2":
                    shen = 1;

                    break;
                case "3":
                    shen = 2;

                    break;
            }
            // Name display by er_shen. For "1" the approved name is shown. For "2" the owner sees
            // group_new_name with the suffix in tv_name1, and others see the current name. For "3"
            // the current name is shown to everyone.
            switch (shen) {
                case 0:
                    tv_name1.setVisibility(View.GONE);
                    tv_name.setText(this.bean.getName());
                    break;
                case 1:
                    if (quzhu) {
                        tv_name1.setVisibility(View.VISIBLE);
                        tv_name.setText(this.bean.getGroup_new_name());
                        tv_name1.setText("(审核中)");
                    } else {
                        tv_name.setText(this.bean.getName());
                    }
                    break;
                case 2:
                    if (quzhu) {
                        tv_name1.setVisibility(View.VISIBLE);
                        tv_name.setText(this.bean.getName());
                    } else {
                        tv_name.setText(this.bean.getName());
                    }
                    break;
            }


            tv_type.setText(this.bean.getLabel());
            tv_gonggao.setText(this.bean.getGonggao());
            tvRoom.setText(this.bean.getQun_id());

            // These three values are kept so that later edits resend them unchanged unless the
            // user picks new ones.
            price = this.bean.getPrice();
            etime = this.bean.getEtime();
            days = this.bean.getDays();

            // When is_lock is "2", the validity row is shown to everyone and the price row only to
            // the owner; any other value hides both rows.
            if (this.bean.getIs_lock().equals("2")) {
                lin_yxq.setVisibility(View.VISIBLE);
                if (quzhu) {
                    lin_jg.setVisibility(View.VISIBLE);
                }
                tv_yxq.setText(this.bean.getEtime());
                tv_jg.setText(this.bean.getPrice());

            } else {
                lin_yxq.setVisibility(View.GONE);
                lin_jg.setVisibility(View.GONE);
            }

            if (beanlist != null) {
                // Finds the current user's own entry and shows its name as the nickname. If
                // several entries match, the last one wins.
                for (ChatRoomDetailBean.UserBean member : beanlist) {
                    if (member.getAccount_id().equals(id)) {
                        tv_nikename.setText(member.getName());
                    }
                }
                // When is_lock is "0", up to 14 members are shown plus an add tile for everyone.
                // With 20 members that gives 14 avatars and 1 tile, 15 cells in all.
                if (bean.getList().getIs_lock().equals("0")) {
                    if (beanlist.size() > 14) {
                        for (int i = 0; i < 14; i++) {
                            ChatRoomDetailBean.UserBean user = beanlist.get(i);
                            notifylist.add(user);
                        }
                    } else {
                        for (int i = 0; i < beanlist.size(); i++) {
                            ChatRoomDetailBean.UserBean user = beanlist.get(i);
                            notifylist.add(user);
                        }
                    }
                    // A UserBean with type 1 is a placeholder for the add tile, not a member.
                    // XiaoAdapter draws it with the h69 image and opens the invite screen when it
                    // is tapped.
                    ChatRoomDetailBean.UserBean user = new ChatRoomDetailBean.UserBean();
                    user.setType(1);
                    notifylist.add(user);
                } else {
                    // For any other is_lock value, up to 15 members are shown, and the add tile
                    // appears only for the owner. With 20 members an owner sees 16 cells and a
                    // non-owner sees 15.
                    if (beanlist.size() > 14) {
                        for (int i = 0; i < 15; i++) {
                            ChatRoomDetailBean.UserBean user = beanlist.get(i);
                            notifylist.add(user);
                        }
                    } else {
                        for (int i = 0; i < beanlist.size(); i++) {
                            ChatRoomDetailBean.UserBean user = beanlist.get(i);
                            notifylist.add(user);
                        }
                    }
                    if (quzhu == true) {
                        ChatRoomDetailBean.UserBean user = new ChatRoomDetailBean.UserBean();
                        user.setType(1);
                        notifylist.add(user);
                    }
                }
                // A new adapter is built on every load instead of notifying the old one, because
                // notifylist is rebuilt each time.
                XiaoAdapter adapters = new XiaoAdapter(notifylist, 0);
                sgvsex1.setAdapter(adapters);

            }
        }
    }

    @Override
    public void onSetType(int types, EditText ed) {
        String content = ed.getText().toString();
        if (content == null || content.length() == 0) {
            ToastUtil.showCustomToast("请输入内容！");
            return;
        }
        if (types == 0) {
            showLoading();
            // The new name replaces only the name argument; label, notice, price, days and etime
            // are resent from the current state.
            ThreePrester.getInstance().ChangeGroupName(conversationId, "" + content, "" + tv_type.getText().toString(), "" + tv_gonggao.getText().toString(), price, days, etime, this);
        } else if (types == 1) {
            showLoading();
            ThreePrester.getInstance().ChangeGroupName(conversationId, "" + tv_name.getText().toString(), "" + tv_type.getText().toString(), "" + content, price, days, etime, this);
        } else if (types == 2) {
            showLoading();
            ThreePrester.getInstance().ChangeNikeName(conversationId, "" + content, "" + id, this);
        }
    }


    /**
     * Grid data built by ChatRoomDetailSuccess and handed to each new XiaoAdapter; it holds the
     * shown members and may end with the add tile.
     */
    List<ChatRoomDetailBean.UserBean> notifylist = new ArrayList<>();

    /**
     * Grid adapter for members and the add tile. Views are reused through CommentHolder stored in
     * the view tag. The click behavior depends on the item type and quzhu.
     */
    public class XiaoAdapter extends BaseAdapter {
        List<ChatRoomDetailBean.UserBean> notifylist;
        int type = 0;

        public XiaoAdapter(List<ChatRoomDetailBean.UserBean> notifylist, int type) {
            this.notifylist = notifylist;
            this.type = type;
        }

        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            } else {
                return notifylist.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder holder;
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(ChatRoomDetailActivity.this).inflate(R.layout.item_grid_titles, parent, false);
                holder.rl_allitem = (RelativeLayout) convertView.findViewById(R.id.rl_allitem);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                holder.ll_item2 = (LinearLayout) convertView.findViewById(R.id.ll_item2);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
                holder.iv_image = (ShapedImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            ChatRoomDetailBean.UserBean item = notifylist.get(position);
            // Every bound view is reset here, because a recycled view may have been drawn for the
            // other item type.
            holder.ll_item.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            if (item.getType() == 1) {
                holder.iv_image.setBackground(getResources().getDrawable(R.mipmap.h69));
                holder.tv_name2.setText("");
            } else {
                GlideUtils.setImageCircle(item.getAvatar(), holder.iv_image);
                holder.tv_name2.setText(item.getName());
            }

            // A new click listener is set on every bind, so a recycled view always acts on the
            // item at its current position.
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getType() == 1) {
                        Intent intent1 = new Intent(ChatRoomDetailActivity.this, MyGoodFriendListActivityedLTs.class);
                        intent1.putExtra("type", "0");
                        intent1.putExtra("conversationId", conversationId);
                        intent1.putExtra("quzhu", quzhu);
                        startActivity(intent1);
                    } else if (item.getType() == 0) {
                        // The owner gets the CharRoomDMenuPop menu for the tapped member, and a
                        // non-owner goes straight to that member's profile.
                        if (quzhu == true) {
                            new CharRoomDMenuPop(ChatRoomDetailActivity.this, item).show();
                        } else {
                            detail(item);
                        }
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Holds the views of one grid cell so getView can skip findViewById when a view is reused.
     */
    public class CommentHolder {
        RelativeLayout rl_allitem;
        TextView tv_name;
        ImageView iv_icon;
        TextView tv_name2;
        ShapedImageView iv_image;
        LinearLayout ll_item, ll_item2;

    }

    /**
     * Opens UserInformationActivity with the member's account id as the "Id" extra.
     */
    public void detail(ChatRoomDetailBean.UserBean item) {
        Intent intent = new Intent(ChatRoomDetailActivity.this, UserInformationActivity.class);
        intent.putExtra("Id", item.getAccount_id() + "");
        startActivity(intent);

    }

    public void del(ChatRoomDetailBean.UserBean item) {
        // Removes a member in two steps: the server call with type 2, whose success shows the
        // removal toast and reloads, and a direct removal from the EMClient group, whose callbacks
        // are empty.
        FivePrester.getInstance().ChatRoomAdd(item.getAccount_id(), conversationId, "", 2, this);

        EMClient.getInstance().groupManager().asyncRemoveUserFromGroup(conversationId, item.getAccount_id(), new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    @Override
    public void ChangeNikeNameSuccess() {
        hideLoading();
        ToastUtil.showMyToast("修改成功");
        // Reloads the detail so the shown nickname comes from the server.
        getData();

    }

    @Override
    public void ChangeGroupNameSuccess() {
        hideLoading();
        ToastUtil.showMyToast("修改成功");
        // Reloads after any ChangeGroupName, whether it changed the name, label, notice, validity
        // or price.
        getData();

    }

    @Override
    public void onChatRoomAddSuccess(String room_id, String group_id, int type) {
        hideLoading();
        // Type 1 shows the invite toast and any other type the removal toast; del sends type 2.
        if (type == 1) {
            ToastUtil.showMyToast("邀请成功");
        } else {
            ToastUtil.showMyToast("移出聊天室成功");
        }
        getData();
    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> datas) {

    }

    @Override
    public void onCreateChatRoomListSuccess(ArrayList<CreateChatRoomBean> data) {
        hideLoading();
        if (data != null) {
            // A null result leaves typelist unchanged, so the type row keeps its last list or
            // stays inactive.
            typelist = data;
        }
    }

    @Override
    public void onCreateChatRoomEffectiveSuccess(ArrayList<EffectiveBean> data) {
        if (data != null) {
            // Results are appended, so each delivery adds to the options already in the validity
            // picker.
            mEffectiveBean.addAll(data);
        }
    }

    @Override
    public void onCreateChatRoomSuccess(String group_id, String room_id) {

    }

    @Override
    public void onCreateChatRoomListImageSuccess(ArrayList<CreateChatRoomBean> data) {

    }

    @Override
    public void onSetTypeprice(int type, EditText ed) {
        String content = ed.getText().toString();
        if (content == null || content.length() == 0) {
            ToastUtil.showCustomToast("请输入内容！");
            return;
        }
        showLoading();
        ThreePrester.getInstance().ChangeGroupName(conversationId, "" + tv_name.getText().toString(), "" + tv_type.getText().toString(), "" + tv_gonggao.getText().toString(), content, days, etime, this);
    }

    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }
}
