/*
 * Shows the profile card of the user whose id arrives in the launching intent and lets the viewer
 * unfollow, like or start a chat with that user. initView binds the views, hides the action row
 * when the id is the logged-in user's own, and asks QuestPresenter for the profile detail with
 * this activity as the callback. GetDataDetailSuccess sizes the card to the display, loads the
 * picture, fills the text and badges, and wires the three action buttons. Each button is gated by
 * the stored "wjdc" flag. Results come back through the viewer callbacks, and Success routes the
 * chat check's code to the chat screen or to a popup.
 */
package com.tellarix.thirtythreeand.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.MyFansListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.presenter.MyFansListPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.viewer.IMyFansListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.UserQuestionnaireActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.presenter.QuestPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer.GetDataViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.IUserInformationViewer;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.RoundorAnglImageView;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;

import java.util.List;

/**
 * Implements four viewer interfaces so that each presenter it calls can hand its result back here;
 * every request passes this activity as the receiver.
 */
public class OneActivity extends BaseActivity implements GetDataViewer, IMyFansListViewer, IUserInformationViewer, IPdltViewer {
    private RoundorAnglImageView iv_card;
    private TextView tv_finish;
    private TextView tv_dingwei;
    private TextView tv_name;
    private TextView tv_age;
    private TextView tv_vip;
    private TextView tv_content;
    private TextView tv_back;
    private TextView tv_notlike;
    private TextView tv_like;
    private TextView tv_char;
    /**
     * Target user's id, read once in initView and reused by the unfollow, like and chat requests.
     */
    private String id;
    private ImageView tv_shiming;
    private TextView tv_qe;
    private RelativeLayout rel1;
    private LinearLayout lin;
    private LinearLayout linout;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_one;
    }

    @Override
    public void initView() {
        iv_card = (RoundorAnglImageView) findViewById(R.id.iv_card);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_dingwei = (TextView) findViewById(R.id.tv_dingwei);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_notlike = (TextView) findViewById(R.id.tv_notlike);
        tv_like = (TextView) findViewById(R.id.tv_like);
        tv_char = (TextView) findViewById(R.id.tv_char);
        tv_vip = (TextView) findViewById(R.id.tv_vip);
        tv_shiming = (ImageView) findViewById(R.id.tv_shiming);
        tv_qe = (TextView) findViewById(R.id.tv_qe);
        rel1 = (RelativeLayout) findViewById(R.id.rel1);
        lin = (LinearLayout) findViewById(R.id.lin);
        linout = (LinearLayout) findViewById(R.id.linout);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneActivity.this.finish();
            }
        });
        // The launching intent must carry an "id" string extra, because it is compared with equals
        // on the next line.
        id = getIntent().getStringExtra("id");
        if (id.equals(CmApplication.getInstance().getUid())) {
            linout.setVisibility(View.GONE);
        } else {
            linout.setVisibility(View.VISIBLE);
        }
        // The card stays empty until GetDataDetailSuccess runs, and the action listeners are only
        // attached there, so the buttons do nothing before the detail arrives.
        QuestPresenter.getInstance().GetDataDetail(id,this);
    }

    @Override
    public void GetDataSuccess(List<GetDataBean> datalist, int type) {

    }

    /**
     * These fields are filled in the chat button's click handler before the request is sent,
     * because Success receives only a code and reads the target's uid, nickname and avatar from
     * here.
     */
    private String id32;
    private String nickname32;
    private String avatar32;
    @Override
    public void GetDataDetailSuccess(EditBean bean) {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int i=CmApplication.dip2px(60);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The cast requires rel1 to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) rel1.getLayoutParams();
        // The card width is the display width minus dip2px(20) and a fixed 28 pixels; if
        // dip2px(20) returns 60 on a 1080-pixel-wide display, the width is 1080 - 60 - 28 = 992.
        linearParams.width = width - CmApplication.dip2px(20) - 28;
        // The height is whatever remains after dip2px(390) is taken off the display height; if
        // that returns 1170 on a 2340-pixel display, the card is 1170 pixels tall.
        linearParams.height =height-CmApplication.dip2px(390);
        System.out.println("qqqqqqqqqqqqqqqqq"+linearParams.width+"qq"+linearParams.height);
        rel1.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件上
        // The first photo in the list is preferred. An absent or empty list falls back to the
        // avatar, and a failed load in either branch shows the error drawable.
        if (bean.getPhoto()!=null&&bean.getPhoto().size()>0){
            // The image is decoded at the card's computed size rather than at its source
            // resolution.
            Glide.with(CmApplication.getInstance()).load(bean.getPhoto().get(0))
                    .error(R.drawable.ease_group_icon)
                    .override(linearParams.width, linearParams.height)
                    .into(iv_card);
        }else {
            Glide.with(CmApplication.getInstance()).load(bean.getAvatar())
                    .error(R.drawable.ease_group_icon)
                    .override(linearParams.width, linearParams.height)
                    .into(iv_card);
        }
        tv_name.setText(bean.getNickname());
        tv_content.setText(bean.getInteresting());
        tv_dingwei.setVisibility(View.INVISIBLE);
        // A missing position shows a fixed placeholder word after the city instead of a name.
        String wei = bean.getPosition()==null?"无":bean.getPosition().getName();
        tv_age.setText(bean.getCity() + "丨" + wei);
        // Each of the three flags must be non-null. Exactly "1" shows its badge, and any other
        // value removes it from the layout with GONE.
        if (bean.getIs_hy().equals("1")){
            tv_vip.setVisibility(View.VISIBLE);
        }else {
            tv_vip.setVisibility(View.GONE);
        }
        if (bean.getIs_rz().equals("1")){
            tv_shiming.setVisibility(View.VISIBLE);
        }else {
            tv_shiming.setVisibility(View.GONE);
        }
        if (bean.getIs_qyyh_switch().equals("1")){
            tv_qe.setVisibility(View.VISIBLE);
        }else {
            tv_qe.setVisibility(View.GONE);
        }
        tv_notlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three buttons share this gate. The stored "wjdc" value defaults to "0", and
                // only "1" lets the action run; otherwise a popup is shown whose confirm opens the
                // questionnaire.
                if (SpUtils.getString("wjdc", "0").equals("1")) {
                    MyFansListPresenter.getInstance().QXGuanZhu(id, OneActivity.this);
                } else {
                    ConfirmPopup confirmPopup = new ConfirmPopup(OneActivity.this, 30, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(OneActivity.this, UserQuestionnaireActivity.class));
                        }
                    });
                    confirmPopup.show(tv_notlike);
                }
            }
        });
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getString("wjdc", "0").equals("1")) {
                    // The request passes the logged-in uid, the target id and a position of 0;
                    // success is reported through onGetisLikeSuccess.
                    TwoPrester.getInstance().isLike(CmApplication.getInstance().getUid(), id, 0, OneActivity.this);
                } else {
                    ConfirmPopup confirmPopup = new ConfirmPopup(OneActivity.this, 30, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(OneActivity.this, UserQuestionnaireActivity.class));
                        }
                    });
                    confirmPopup.show(tv_like);
                }
            }
        });
        tv_char.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getString("wjdc", "0").equals("1")) {
                    // The target's details are stored before the request, so they are ready when
                    // Success fires.
                    id32 = bean.getUid();
                    nickname32 = bean.getNickname();
                    avatar32 = bean.getAvatar();
                    // The chat check is sent with the intent's id, while the conversation opened
                    // later uses the uid taken from the detail bean.
                    PdltPrester.getInstance().Pdlt(id, OneActivity.this);
                } else {
                    ConfirmPopup confirmPopup = new ConfirmPopup(OneActivity.this, 30, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(OneActivity.this, UserQuestionnaireActivity.class));
                        }
                    });
                    confirmPopup.show(tv_char);
                }
            }
        });
    }

    @Override
    public void GetDataSuccess3(List<GetDataBean> datalist) {

    }

    @Override
    public void GetDataSuccess4(List<GetDataBean> datalist) {

    }

    @Override
    public void onMyGuanZhuListSuccess(MyFansListBean bean) {

    }

    @Override
    public void onRecordListSuccess(MyFansListBean bean) {

    }

    /**
     * A successful unfollow only shows a toast and leaves the card and buttons unchanged.
     */
    @Override
    public void onQXGuanZhuSuccess() {
        ToastUtil.showCustomToast("取消关注");
    }

    @Override
    public void onGetisLikeSuccess(int pos) {
        ToastUtil.showCustomToast("已关注");
    }

    /**
     * Errors from every presenter land here and are ignored, so a failed detail request leaves the
     * card unfilled with no message.
     */
    @Override
    public void onError(int stateCode, String errorMsg) {

    }

    @Override
    public void Success(String code) {
        //1-进入聊天页，2、4、5-提示开通会员，3-提示实名认证
        if (code.equals("1")) {
            // Chat type 1 is passed with the target uid as the conversation id and the nickname as
            // the screen title.
            Intent intent = new Intent(this, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", id32);
            intent.putExtra("title", nickname32);
            startActivity(intent);
            // The user info is built from the fields stored at click time.
            EMUserInfo userInfo = new EMUserInfo();
            userInfo.setUserId(id32);
            userInfo.setNickName(nickname32);
            userInfo.setAvatarUrl(avatar32);
            // updateOwnInfo is called only when the card is the logged-in user's own. Failures are
            // silently dropped.
            if (id32.equals(CmApplication.getInstance().getUid())) {
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d("Application", "设置用户属性"+s);
                    }
                    @Override
                    public void onError(int i, String s) {
                    }
                });
            }
        } else if (code.equals("2")) {
            // Code 2 leads to the VIP screen with type "0", while codes 4 and 5 show the same
            // popup and open it with type "1".
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 24, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(OneActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_char);
        } else if (code.equals("3")) {
            // Code 3 offers the real-name authentication screen, opened with type "1".
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 25, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(OneActivity.this, RealAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_char);
        } else if (code.equals("4")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(OneActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_char);
        } else if (code.equals("5")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(OneActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_char);
        }
        // The page closes only after it starts the chat screen, so a shown popup stays open.
        if (code.equals("1")) {
            // Any code other than "1" through "5" matches no branch above, so the page stays open
            // and nothing is shown.
            finish();
        }
    }
}
