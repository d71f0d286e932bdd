/*
 * Collects the details of a new chat room, creates a matching group in the Hyphenate EMClient chat
 * service, and then registers that group with the app's server through FivePrester. initView reads
 * the room kind from the "type" extra, shows the ticket-only fields for "2", and starts two
 * requests whose results fill the category grid and the validity list. The confirm button
 * validates the input and calls asyncCreateGroup; only when that succeeds is the new group id sent
 * to the server along with price, rules, validity and days. The fields lock, lname, price, guize,
 * etime and days are set by clicks and picker callbacks and read at creation time.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.EffectiveBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.adapter.SendGridAdapter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchBean;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.utils.PickerUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建聊天室
 */
public class CreateChatRoomActivity extends BaseActivity implements ICreateChatRoomViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText et_content;//聊天室主题
    @BindView(R.id.et_content_time)
    TextView et_content_time;//有效期
    @BindView(R.id.et_content_mp)
    LastInputEditText et_content_mp;//门票价格
    @BindView(R.id.et_gz)
    EditText et_gz;//聊天室规则
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;//协议
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv_login)
    TextView tv_login;//下一步
    @BindView(R.id.send_gridview)
    NoScrollGridView gridView;//类型

    //是否阅读协议
    private boolean IsAgree = false;

    private Drawable drawableLeft;
    /**
     * Validity options from the server, in the same order as the picker rows, so a picker index
     * maps straight back into this list.
     */
    private ArrayList<EffectiveBean> mEffectiveBean = new ArrayList<>();
    /**
     * Category rows for the grid. XiaoAdapter holds this same list object, so the selection flags
     * it sets are what the confirm handler reads.
     */
    ArrayList<FineSearchBean> notifylist5 = new ArrayList<>();

    /**
     * Name of the selected category, found at confirm time and used both as the group description
     * and in the server request.
     */
    private String lname;

    @BindView(R.id.lin_xiyi)
    LinearLayout lin_xiyi;
    @BindView(R.id.menpiao)
    LinearLayout menpiao;
    @BindView(R.id.is_lock)
    ImageView isLock;
    private SendGridAdapter adapter;
    /**
     * 用户id
     */
    private String uid;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the navigation bar to white each time the screen comes back to the foreground.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_createchatroom;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        uid = CmApplication.getInstance().getUid();
        // lock drives the rest of the screen: "2" shows the ticket block and agreement row and
        // later triggers extra checks, while "1" and "0" hide the ticket block and set the title.
        // Any other value leaves the layout's defaults.
        lock = getIntent().getStringExtra("type");
        if (lock.equals("2")) {
            menpiao.setVisibility(View.VISIBLE);
            lin_xiyi.setVisibility(View.VISIBLE);
            tvTitle.setText("门票聊天室");
        } else if (lock.equals("1")) {
            menpiao.setVisibility(View.GONE);
            tvTitle.setText("私密聊天室");
        } else if (lock.equals("0")) {
            menpiao.setVisibility(View.GONE);
            tvTitle.setText("普通聊天室");
        }
        // The lock toggle starts unselected; the is_lock click flips it, but it is not read when
        // the room is created.
        isLock.setSelected(false);
        // This indicator is cleared by onCreateChatRoomListSuccess or onError, not by the validity
        // response.
        showLoading();

        FivePrester.getInstance().CreateChatRoomList(this);//获取类型
        FivePrester.getInstance().CreateChatRoomEffective(this);//获取有效期

        //动态定位输入金额起始位置
        et_content_mp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Measures the typed price at 14dp and pads tv11 by that width, so tv11 starts
                // where the digits end. For example, if "25" measures 40 px, tv11 gets 40 px of
                // left padding.
                float left = getTextWidth(s.toString(), Utils.dpToPx(14));
                tv11.setPadding((int) left, 0, 0, 0);
                // tv11 is hidden while the field is empty, so it appears only next to an entered
                // amount.
                if (TextUtils.isEmpty(s.toString())) {
                    tv11.setVisibility(View.GONE);
                } else {
                    tv11.setVisibility(View.VISIBLE);
                }
            }
        });
        et_gz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 180 characters the last character is removed. Editing the Editable here
                // runs this watcher again, so a longer paste is trimmed one character per pass
                // until 180 remain; pasting up to 183 characters takes three passes.
                if (s.toString().length() > 180) {
                    int length = s.toString().length();
                    et_gz.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入200个字符");
                }
            }
        });

    }

    /**
     * One handler for all the listed views, dispatched by id.
     */
    @OnClick({R.id.tv_left, R.id.et_content_time, R.id.tv_yuedu, R.id.tv_login, R.id.tv_xieyi, R.id.is_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.is_lock:
                isLock.setSelected(!isLock.isSelected());
                break;
            case R.id.tv_xieyi://查看协议
                Intent intent = new Intent(this, AgreementActivity.class).putExtra("type", "8");
                startActivity(intent);
                break;
            case R.id.tv_login://确认
                String contents = et_content.getText().toString();
                // A theme is required for every room kind and is checked before anything else.
                if (TextUtils.isEmpty(contents)) {
                    ToastUtil.showCustomToast("请输入聊天室主题");
                    return;
                }
                FineSearchBean b = notifylist5.isEmpty() ? null : notifylist5.get(position);
                // Takes the name of the row marked selected. If several were marked, the last one
                // wins; if none loaded, lname keeps its previous value, which is null at first.
                for (int i = 0; i < notifylist5.size(); i++) {
                    if (notifylist5.get(i).getIsSelect() == 1) {
                        lname = notifylist5.get(i).getCate_name();
                    }
                }
                // Ticket rooms need, in order: the agreement accepted, a validity chosen, a price
                // entered, a price not starting with "0", and rules entered. The first failure
                // shows a toast and stops.
                if (lock.equals("2")) {
                    hideKeyBoard();
                    if (!IsAgree) {
                        ToastUtil.showCustomToast("请确认已阅读并同意《门票聊天室协议》后继续");
                        return;
                    }
                    if (TextUtils.isEmpty(et_content_time.getText().toString())) {
                        ToastUtil.showCustomToast("请选择有效期");
                        return;
                    }
                    if (TextUtils.isEmpty(et_content_mp.getText().toString())) {
                        ToastUtil.showCustomToast("请输入门票价格");
                        return;
                    }
                    // Rejects any price whose first character is "0": "0" and "05" fail, while
                    // "10" passes. The empty case was excluded just above, so substring(0, 1)
                    // always has a character to read.
                    if (et_content_mp.getText().toString().substring(0, 1).equals("0")) {
                        ToastUtil.showCustomToast("输入门票价格错误");
                        return;
                    }
                    if (TextUtils.isEmpty(et_gz.getText().toString())) {
                        ToastUtil.showCustomToast("请输入聊天室规则");
                        return;
                    }
                    // Only ticket rooms fill price and guize; for "0" and "1" they are sent as
                    // empty strings.
                    price = et_content_mp.getText().toString();
                    guize = et_gz.getText().toString();
                }
                // Group settings: up to 3000 members, anyone may join without approval, and
                // invitees are added without confirming.
                EMGroupOptions options = new EMGroupOptions();
                options.maxUsers = 3000;//群组的最大成员数设置
                options.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;//群组类型
                options.inviteNeedConfirm = false;//邀请群成员时，是否需要被邀请的对方同意
                try {
                    // An empty member array, so no one is invited when the group is created.
                    String[] members = new String[0];
                    showLoading1();
                    // asyncCreateGroup takes the theme as the group name and the category name as
                    // the description. Its callback runs after the service replies, and
                    // registration with the server happens only inside it.
                    EMClient.getInstance().groupManager().asyncCreateGroup(contents, lname, members, null, options, new EMValueCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            //创建群成功
                            Log.i("Application", "onSuccess: " + o);
                            String groupId = ((EMGroup) o).getGroupId();//环信id
                            // The server record links the room to the chat group through groupId;
                            // etime and days stay empty unless the validity picker was used.
                            FivePrester.getInstance().CreateChatRoom(lock,
                                    uid,
                                    contents,
                                    lname,
                                    groupId,
                                    price,
                                    guize,
                                    etime,
                                    days,
                                    CreateChatRoomActivity.this);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // Clears the progress started by showLoading1 and keeps the screen
                            // open, so the user can retry.
                            hideLoading1();
                            Log.i("Application", "onError: " + i + s);
                            ToastUtil.showCustomToast("创建聊天室失败！");
                        }
                    });

                } catch (Exception e) {
                    // Catches only exceptions thrown while starting the call; failures reported
                    // later go to onError above.
                    Log.i("Application", "onViewClicked: " + e.getMessage());
                }


                break;
            case R.id.tv_yuedu://协议
                // Each tap flips the agreement flag and swaps the checkbox icon, which is drawn
                // left of the text with 5dp spacing.
                IsAgree = !IsAgree;
                if (IsAgree) {
                    drawableLeft = getResources().getDrawable(R.drawable.kuang_s);
                } else {
                    drawableLeft = getResources().getDrawable(R.drawable.kuang_n);
                }
                tvYuedu.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

                int left = Utils.dpToPx(5);
                tvYuedu.setCompoundDrawablePadding(left);
                break;
            case R.id.et_content_time://有效期
                // Hides the keyboard so it does not cover the picker.
                hideKeyBoard();
                List<String> listss = new ArrayList<>();
                // Picker rows are the etime labels in list order; if the validity list has not
                // arrived yet, the picker has no rows.
                for (int i = 0; i < mEffectiveBean.size(); i++) {
                    listss.add(mEffectiveBean.get(i).getEtime());
                }
                PickerUtils.showSinglPickers(CreateChatRoomActivity.this, listss, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int options1, int options2) {
                        // options1 is the chosen row index. It is valid for mEffectiveBean because
                        // the rows were built from it in the same order; options2 is not used.
                        days = mEffectiveBean.get(options1).getDays();
                        etime = mEffectiveBean.get(options1).getEtime();
                        et_content_time.setText("" + listss.get(options1));
                    }
                });
                break;
        }
    }

    /**
     * lock holds this default only until initView overwrites it from the intent. The other four
     * are filled by the confirm handler and the validity picker, and read when CreateChatRoom is
     * called.
     */
    private String lock = "0";
    private String price = "";
    private String guize = "";
    private String etime = "";
    private String days = "";

    @Override
    public void onCreateChatRoomListImageSuccess(ArrayList<CreateChatRoomBean> data) {
    }

    @Override
    public void onCreateChatRoomListSuccess(ArrayList<CreateChatRoomBean> data) {
        hideLoading();
        // Rebuilds the category list from scratch on each response. Only the first entry gets 1 as
        // the last constructor argument and the rest get 0; a null response leaves the grid empty.
        notifylist5.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                CreateChatRoomBean fineSearchBean = data.get(i);
                if (i == 0) {
                    notifylist5.add(new FineSearchBean(fineSearchBean.getId(), fineSearchBean.getName(), 0, 1));
                } else {
                    notifylist5.add(new FineSearchBean(fineSearchBean.getId(), fineSearchBean.getName(), 0, 0));
                }
            }
        }
        // A new adapter is created on each response, wrapping the shared notifylist5.
        gridView.setAdapter(new XiaoAdapter(notifylist5, 5));
    }

    @Override
    public void onCreateChatRoomSuccess(String url, String groupId) {
        // Reached only after both the chat group and the server record have been created, and the
        // screen closes afterwards.
        hideLoading1();
        ToastUtil.showCustomToast("您创建的聊天室会在48小时内审核，审核结果会通知您");
        finish();
    }

    @Override
    public void onCreateChatRoomEffectiveSuccess(ArrayList<EffectiveBean> data) {
        if (data != null) {
            // Appends to the existing list, so the picker offers everything received so far.
            mEffectiveBean.addAll(data);
        }
    }

    @Override
    public void onError(int code, String errMsg) {
        // Shared by the category, validity and create requests: both loading indicators are
        // cleared and the screen closes on any error, including a failed category load.
        hideLoading();
        hideLoading1();
        ToastUtil.showCustomToast(errMsg);
        finish();
    }

    /**
     * 收起软键盘
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Returns the pixel width of msg drawn at size pixels, using a new TextPaint with only the
     * size set.
     */
    public float getTextWidth(String msg, float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint.measureText(msg);
    }

    /**
     * Row view cache stored in each grid cell's tag, so recycled cells skip the findViewById
     * calls.
     */
    public class CommentHolder {
        public RelativeLayout rl_allitem;
        public TextView tv_name;
        public LinearLayout ll_item, ll_item2;
        public ImageView iv_icon;
        public TextView tv_name2;
        public ShapedImageView iv_image;
    }


    /**
     * Grid adapter for the categories. It keeps a reference to the activity's list and changes the
     * selection flags in it directly, which is how the confirm handler learns the choice.
     */
    public class XiaoAdapter extends BaseAdapter {
        ArrayList<FineSearchBean> notifylist;
        int type = 0;

        public XiaoAdapter(ArrayList<FineSearchBean> notifylist, int type) {
            this.notifylist = notifylist;
            this.type = type;
        }

        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            }
            return notifylist.size();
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
        public View getView(int itemPosition, View convertView, ViewGroup parent) {
            CommentHolder commentHolder;
            // A recycled view already carries its holder in its tag; only new views are inflated
            // and looked up.
            if (convertView == null) {
                commentHolder = new CommentHolder();
                convertView = LayoutInflater.from(CreateChatRoomActivity.this).inflate(R.layout.item_grid_title5, parent, false);
                commentHolder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                commentHolder.tv_name = convertView.findViewById(R.id.tv_name);
                commentHolder.ll_item = convertView.findViewById(R.id.ll_item);
                commentHolder.ll_item2 = convertView.findViewById(R.id.ll_item2);
                commentHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
                commentHolder.tv_name2 = convertView.findViewById(R.id.tv_name2);
                commentHolder.iv_image = convertView.findViewById(R.id.iv_image);
                convertView.setTag(commentHolder);
            } else {
                commentHolder = (CommentHolder) convertView.getTag();
            }
            FineSearchBean item = notifylist.get(itemPosition);

            commentHolder.tv_name.setText(item.getCate_name());

            // Flag 0 draws the gray unselected style, and any other value draws the blue selected
            // style.
            if (item.getIsSelect() == 0) {
                commentHolder.tv_name.setTextColor(CreateChatRoomActivity.this.getResources().getColor(R.color.color666666));
                commentHolder.ll_item.setBackground(CreateChatRoomActivity.this.getResources().getDrawable(R.drawable.ashape_gray_box_5r_1));
            } else {
                commentHolder.tv_name.setTextColor(CreateChatRoomActivity.this.getResources().getColor(R.color.color2D7CFA));
                commentHolder.ll_item.setBackground(CreateChatRoomActivity.this.getResources().getDrawable(R.drawable.ashape_blue_box_5snd));

            }
            // 单选：先清除全部选中，再选中当前项
            commentHolder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag and then sets the tapped row's, so exactly one row is
                    // selected after any tap; notifyDataSetChanged redraws all rows with the new
                    // styles.
                    for (int i = 0; i < notifylist.size(); i++) {
                        notifylist.get(i).setIsSelect(0);
                    }
                    item.setIsSelect(1);
                    notifyDataSetChanged();

                }
            });


            return convertView;
        }

    }
}
