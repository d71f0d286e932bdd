/*
 * Shows the signed-in user's profile screen and routes its many entries to other screens. On every
 * resume it shows a loading state and asks MyPresenter for the profile. MyDetailSuccess fills the
 * header, stores the VIP flag, avatar and nickname in SpUtils, caches them for the current chat
 * user and pushes them to the chat server's own-user info, while onError hides loading and toasts
 * the message. onViewClicked dispatches taps by view id, gating the lock toggle and the fan list
 * on the stored VIP flag and sending the lock state through MyPresenter. The invite entry opens a
 * DialogShare whose callbacks here build register links carrying the user id for several share
 * platforms, copy that link, or save the QR card as a JPEG in the public Pictures folder.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.EidtPersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.KnowledgeOfTheOrderActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyAccount.MyAccountActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData.MyBigDataActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.MycouponListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.MyFansListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivityed;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder.MyOrderListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.PriveBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.presenter.MyPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer.MyViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.SettingActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListActivityMy;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.EquipmentUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.DialogShare;
import com.tellarix.thirtythreeand.widget.EWMPopup;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyViewer so MyPresenter can deliver profile and lock results here, and
 * DialogShare.OnDialogShareListener so the invite dialog's buttons call back into the onshare_
 * methods below.
 */
public class PersonalInformationActivity extends BaseActivity implements MyViewer, DialogShare.OnDialogShareListener {
    /**
     * Avatar view; MyDetailSuccess loads the avatar URL into it as a circle through GlideUtils.
     */
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.tv_eidt)
    TextView tv_eidt;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_pics)
    TextView tv_pics;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.ll_fensi)
    LinearLayout ll_fensi;
    @BindView(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.ll_czxf)
    LinearLayout ll_czxf;
    /**
     * Lock toggle whose selected state mirrors lockState: selected when lockState is 1, cleared
     * when it is 2.
     */
    @BindView(R.id.is_lock)
    ImageView is_lock;
    /**
     * Opens the QR card popup, and is also the anchor when the share dialog's QR option shows the
     * same popup.
     */
    @BindView(R.id.iv_ewm)
    ImageView iv_ewm;
    @BindView(R.id.tv_wdhy)
    TextView tv_wdhy;
    @BindView(R.id.tv_wdyhq)
    TextView tv_wdyhq;
    @BindView(R.id.tv_wddd)
    TextView tv_wddd;
    @BindView(R.id.tv_hdgl)
    TextView tv_hdgl;
    @BindView(R.id.tv_wdlts)
    TextView tv_wdlts;
    @BindView(R.id.tv_hddd)
    TextView tv_hddd;
    @BindView(R.id.tv_wdzh)
    TextView tv_wdzh;
    @BindView(R.id.tv_zsdd)
    TextView tvZsdd;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    /**
     * Version label, filled once in initView from the package version code.
     */
    @BindView(R.id.tv_bb)
    TextView tv_bb;

    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_ptkf)
    TextView tv_ptkf;
    @BindView(R.id.tv_fxyl)
    TextView tv_fxyl;
    @BindView(R.id.tv_wdpyq)
    TextView tv_wdpyq;
    @BindView(R.id.tv_wddsj)
    TextView tv_wddsj;
    @BindView(R.id.tv_mpdd)
    TextView tv_mpdd;
    @BindView(R.id.tv_mptj)
    TextView tv_mptj;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Last profile delivered by MyPresenter; it stays null until the first MyDetailSuccess, so the
     * copy-ID, QR and invite handlers check it before use, while the edit entry passes it on as it
     * is.
     */
    private MyDetailBean myDetailBean;
    /**
     * Holds only 1 or 2; it starts at 1, so the first loaded profile shows the lock icon selected
     * until the user toggles it.
     */
    private int lockState = 1;
    /**
     * Share description; this default is replaced by the profile's contents on each successful
     * load, so shares made before loading use it.
     */
    private String text = "很流行的33+价值社交APP,一起聊聊吧~";
    /**
     * Share title used by every platform; the WeChat Moments share joins it with the description,
     * giving "33+~" followed by the text.
     */
    private String title = "33+";
    /**
     * Query prefix of the invite link; callers append either "uid=<id>" or
     * "yqr_uid=<id>&scanType=1" after it.
     */
    private String registerPath = "/dist/index.html#/toRegister?";
    /**
     * Passed to every ShareAction below; each callback only prints to standard output, so share
     * results change no state and show nothing to the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            System.out.println("qqqqqqqqqqqqqqqqqq1");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            System.out.println("qqqqqqqqqqqqqqqqqq2");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only the failure callback includes detail, appending the throwable's message to the
            // printed marker.
            System.out.println("qqqqqqqqqqqqqqqqqq3"+t.getMessage());

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            System.out.println("qqqqqqqqqqqqqqqqqq4");

        }
    };
    /**
     * Created in initView and used by MyDetailSuccess, so initView has to run before the first
     * profile arrives.
     */
    public UserCacheManager mUserCacheManager;
    /**
     * Refreshed from SpUtils on each click that checks it, so it reflects the VIP flag written by
     * the most recent profile load.
     */
    private String isVIP;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_personalinformation;
    }

    @Override
    public void initView() {
        // One-time setup: status bar, chat user cache, version label and the long-press copy on
        // the ID text.
        setStatusBarTransparent(false);
        mUserCacheManager = new UserCacheManager(this);
        // The label is the integer version code with ".0" added, so version code 12 shows as "v
        // 12.0 ".
        int packageCode = EquipmentUtil.getVersionCode(this);
        tv_bb.setText("v " + packageCode +".0 ");
        tv_id.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Before the profile loads there is no ID to copy, so the long press does nothing.
                if (myDetailBean == null) return false;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(myDetailBean.getCard());
                ToastUtil.showCustomToast("复制ID成功");
                // Returning false leaves the long press unconsumed even after copying.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler; until this runs every
        // @BindView field is null.
        ButterKnife.bind(this);
    }

    /**
     * Only the ids listed here reach onViewClicked, so a new entry needs its id added both to this
     * list and as a case in the switch.
     */
    @OnClick({R.id.is_lock, R.id.iv_ewm, R.id.tv_wdyhq,
            R.id.ll_fensi, R.id.ll_guanzhu, R.id.ll_vip, R.id.tv_pics, R.id.tv_wdhy, R.id.tv_wddd, R.id.tv_hdgl, R.id.tv_wdlts, R.id.tv_hddd, R.id.tv_wdzh,
            R.id.tv_eidt, R.id.tv_ptkf, R.id.tv_fxyl, R.id.tv_wdpyq, R.id.tv_wddsj, R.id.tv_mpdd, R.id.tv_mptj, R.id.tv_zsdd, R.id.tv_setting, R.id.tv_xy,R.id.tv_ys, R.id.tv_right})
    public void onViewClicked(View view) {
        // Cases share one switch scope, so the mintent declared in the ll_guanzhu case is
        // reassigned by later cases, while the ll_fensi branches declare their own block-local
        // copies.
        switch (view.getId()) {
            //是否锁住自己
            case R.id.is_lock:
                // The flag defaults to "0" when nothing is stored, so before any profile load
                // every user is treated as non-VIP.
                isVIP = SpUtils.getString("user_vip", "0");//是否是VIP会员
                if (isVIP.equals("0")) {
                    // Non-VIP users get a confirm popup whose confirm opens MyVIPActivity with
                    // type "0"; the lock state and icon stay as they were.
                    ConfirmPopup confirmPopup = new ConfirmPopup(this, 13, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            Intent mintent = null;
                            mintent = new Intent(PersonalInformationActivity.this, MyVIPActivity.class);
                            mintent.putExtra("type", "0");
                            startActivity(mintent);
                        }
                    });
                    confirmPopup.show(is_lock);
                } else {
                    // The selected state is the source of truth: selected sends 1, cleared sends
                    // 2. MyDetailSuccess restores the icon from the last state sent after every
                    // load.
                    is_lock.setSelected(!is_lock.isSelected());
                    if (is_lock.isSelected()) {
                        lockState = 1;
                    } else {
                        lockState = 2;
                    }
                    // The state goes out as the string "1" or "2"; for example, tapping a cleared
                    // icon selects it and sends "1".
                    MyPresenter.getInstance().MyYcwz(lockState + "", this);
                }
                break;
            //我的二维码
            case R.id.iv_ewm:
                // The QR card is built from the loaded profile, so nothing opens before the first
                // load.
                if (myDetailBean == null) break;
                EWMPopup ewmPopup = new EWMPopup(this, 0, "", myDetailBean, "", "");
                ewmPopup.setOnComfirmListener(new EWMPopup.OnPopupListener() {
                    @Override
                    public void onConfirm(LinearLayout linearLayout) {
                        // The popup's layout is rendered into its drawing cache; the bitmap is
                        // saved before destroyDrawingCache because it belongs to that cache.
                        linearLayout.setDrawingCacheEnabled(true);
                        linearLayout.buildDrawingCache();
                        Bitmap viewBitmap = linearLayout.getDrawingCache();
                        boolean saved = saveImageToGallery(PersonalInformationActivity.this, viewBitmap);
                        linearLayout.destroyDrawingCache();
                        // The toast appears only when saveImageToGallery returned true, so a
                        // failed write shows nothing.
                        if (saved) ToastUtil.showCustomToast("图片保存成功！");
                    }
                });
                ewmPopup.show(iv_ewm);
                break;
            //铁粉
            case R.id.ll_fensi:
                // The fan list opens only for VIP users; others are sent to MyVIPActivity with the
                // same type "0" extra.
                isVIP = SpUtils.getString("user_vip", "0");//是否是VIP会员
                if (isVIP.equals("0")) {
                    Intent mintent = new Intent(this, MyVIPActivity.class);
                    mintent.putExtra("type", "0");
                    startActivity(mintent);
                } else {
                    Intent mintent = new Intent(this, MyFansListActivity.class);
                    mintent.putExtra("type", "0");
                    startActivity(mintent);
                }
                break;
            //我的关注
            case R.id.ll_guanzhu:
                // The same MyFansListActivity serves the follow list, told apart from the fan list
                // by type "1" instead of "0".
                Intent mintent = new Intent(this, MyFansListActivity.class);
                mintent.putExtra("type", "1");
                startActivity(mintent);
                break;
            //我的VIP
            case R.id.ll_vip:
                mintent = new Intent(this, MyVIPActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            //修改信息
            case R.id.tv_eidt:
                mintent = new Intent(this, EidtPersonalInformationActivity.class);
                mintent.putExtra("type", "1");
                // The edit screen receives the current profile object, which is null if the user
                // taps before the first load completes.
                mintent.putExtra("myDetailBean", myDetailBean);
                startActivity(mintent);
                break;

            case R.id.tv_right:
                // Closes this screen and returns to whatever launched it.
                this.finish();

                break;
            //我的主页
            case R.id.tv_pics:
                Intent intent = new Intent(this, UserInformationActivity.class);
                // Opens the user's own home page by passing the application's uid as a string plus
                // the "zhuye" marker extra.
                intent.putExtra("Id", CmApplication.getInstance().getUid() + "");//ID
                intent.putExtra("zhuye", "zhuye");
                startActivity(intent);
                break;
            //我的好友
            case R.id.tv_wdhy:
                mintent = new Intent(this, MyGoodFriendListActivityed.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            //我的优惠券
            case R.id.tv_wdyhq:
                mintent = new Intent(this, MycouponListActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            //我的订单
            case R.id.tv_wddd:
                mintent = new Intent(this, MyOrderListActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            //活动管理
            case R.id.tv_hdgl:
                mintent = new Intent(this, ActivityManagementListActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            //我的聊天室
            case R.id.tv_wdlts:
                mintent = new Intent(this, MyChatRoomActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            //活动订单
            case R.id.tv_hddd:
                mintent = new Intent(this, MyActivityOrderActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            //我的账号
            case R.id.tv_wdzh:
                mintent = new Intent(this, MyAccountActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            case R.id.tv_zsdd:
                // The order knowledge screen starts with no extras.
                startActivity(new Intent(this, KnowledgeOfTheOrderActivity.class));
                break;
            //设置
            case R.id.tv_setting:
                mintent = new Intent(this, SettingActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;
            case R.id.tv_ys:
                startActivity(new Intent(this, GuanYuActivity.class));
                break;
            //平台客服
            case R.id.tv_ptkf:
                mintent = new Intent(this, PersonalChatRoomActivity.class);
                // Opens a single chat (chatType 1) with the fixed conversation id "189" and a
                // fixed title.
                mintent.putExtra("chatType", 1);
                mintent.putExtra("conversationId", "189");
                mintent.putExtra("title", "33+客服");
                startActivity(mintent);
                break;

            case R.id.tv_fxyl:
                if (myDetailBean == null) break;
                // The invite dialog is created in mode 4 with the profile's invite count and this
                // activity as its listener, so its buttons land in the onshare_ methods.
                DialogShare fxylPopup = new DialogShare(4, this, myDetailBean.getYq_num(), this);
                fxylPopup.show();
                break;
            case R.id.tv_wdpyq:
                mintent = new Intent(this, CircleFriendsListActivityMy.class);
                // The moments list is opened with type "2", unlike most entries here, which pass
                // "0".
                mintent.putExtra("type", "2");
                startActivity(mintent);
                break;
            case R.id.tv_wddsj:
                mintent = new Intent(this, MyBigDataActivity.class);
                mintent.putExtra("type", "0");
                startActivity(mintent);
                break;

            case R.id.tv_mpdd:
                startActivity(new Intent(this, TicketOrderActivity.class));
                break;
            case R.id.tv_mptj:
                startActivity(new Intent(this, TicketOrderjActivity.class));
                break;
        }
    }

    @Override
    public void MyDetailSuccess(MyDetailBean myDetailBean) {
        // Pairs with showLoading in onResume, so the loading state ends on success here or on
        // failure in onError.
        hideLoading();
        this.myDetailBean = myDetailBean;
        GlideUtils.setImageCircle(myDetailBean.getAvatar(), logoIv);//头像
        // From here on every share description uses the server's contents instead of the default
        // text.
        text = myDetailBean.getContents();//分享内容
        tv_name.setText(myDetailBean.getNickname());//昵称
        // The card value is shown after an "ID:" prefix; the long-press copy uses the bare value.
        tv_id.setText("ID:" + myDetailBean.getCard());//ID
        tv_fensi.setText(myDetailBean.getFensi());//粉丝
        tv_guanzhu.setText(myDetailBean.getGuanzhu());//关注

        String time = myDetailBean.getHytime();//会员时间
        // The VIP flag written here is what the lock and fan-list clicks read back, so VIP gating
        // follows the most recent load.
        SpUtils.putString("user_vip", myDetailBean.getVip());

        // The membership time is also kept on the application object, so other screens can read it
        // without reloading the profile.
        CmApplication.getInstance().setHytime(time);
        //保存头像
        SpUtils.putString("user_head", myDetailBean.getAvatar());
        //保存昵称
        SpUtils.putString("user_name", myDetailBean.getNickname());
        // A membership time of "0" means no membership and shows a fixed notice; any other value
        // is shown as received.
        if (time.equals("0")) {
            tv_vip.setText("您还不是VIP会员");//会员时间
        } else {
            tv_vip.setText(time);//会员时间
        }




        //登录环信的唯一标识更新
        mUserCacheManager.save(EMClient.getInstance().getCurrentUser(), myDetailBean.getNickname(), myDetailBean.getAvatar(), myDetailBean.getCard());

        // The nickname and avatar are read back from SpUtils, which the lines above just wrote, so
        // the chat server receives this load's values.
        EMUserInfo userInfo = new EMUserInfo();
        userInfo.setUserId(EMClient.getInstance().getCurrentUser());
        userInfo.setNickName(SpUtils.getString("user_name", ""));  //推送的消息显示的昵称
        userInfo.setAvatarUrl(SpUtils.getString("user_head", "")); //头像
        EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                // Success is only logged; the empty failure callback leaves the local state as it
                // is.
                Log.d("Application", "设置用户属性" + value);
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });


        //是否锁住自己
        is_lock.setSelected(lockState == 1);
    }

    @Override
    public void MyDetailSuccess(List<PriveBean> myDetailBean) {

    }

    @Override
    public void MyYcwzSuccess(String maxage) {

    }

    @Override
    public void onError(int code, String msg) {
        // Ends the loading state started in onResume and shows the server's message.
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * @param context
     * @param bmp
     * @descrption 保存二维码图片
     */
    public static boolean saveImageToGallery(final Context context, final Bitmap bmp) {
        // Writes straight into the shared public Pictures directory, creating it if it is missing.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Names the file by the current millisecond time, for example 123456789.jpg, so repeated
        // saves don't overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Compresses at JPEG quality 100, the highest setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // On a write error nothing is broadcast and false tells callers to show no success
            // toast.
            out.flush();
        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        } finally {
            // The stream is closed on both paths; a failure while closing is only printed and
            // doesn't change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Asks the media scanner to index the new file so it appears in the gallery; this runs
        // only after a successful write.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
        context.sendBroadcast(intent);
        return true;
    }

    @Override
    public void onshare_wx(int nuber) {
        // The WeChat link carries the inviter as yqr_uid plus scanType=1; for uid 42 the query
        // ends "yqr_uid=42&scanType=1".
        UMWeb web = new UMWeb("http://share.example" + registerPath + "yqr_uid="+CmApplication.getInstance().getUid()+"&scanType=1");
        web.setTitle(title);//标题
        // The thumbnail comes from the stored avatar URL, which is empty until a profile load has
        // saved it.
        web.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web.setDescription(text);//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();


    }

    @Override
    public void onshare_jb(int nuber) {
        //举报

    }

    @Override
    public void onshare_notlike(int nuber) {
        //不喜欢

    }

    @Override
    public void onshare_gz(int nuber) {
        //关注
    }

    @Override
    public void onshare_sl(int nuber) {
        //私聊
    }

    @Override
    public void onshare_qq(int nuber) {
        // QQ, Qzone, Weibo, Moments and the copied link all use the plain "uid=" form of the
        // invite query.
        UMWeb web = new UMWeb("http://share.example" + registerPath + "uid=" + CmApplication.getInstance().getUid());
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web.setDescription(text);//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .share();


    }

    @Override
    public void onshare_haoyou(int nuber) {
        //好友
    }

    @Override
    public void onshare_friend(int nuber) {
        // Logs the register path and description before sharing.
        Log.i("Application", "onshare_friend: "+registerPath+text);
        UMWeb web = new UMWeb("http://share.example" + registerPath + "uid=" + CmApplication.getInstance().getUid());
        // Moments shows only a title, so the description is added to it after a "~".
        web.setTitle(title+"~"+text);//标题
        web.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web.setDescription(text);//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();

    }

    @Override
    public void onshare_z(int nuber) {
        //Qzone
        UMWeb web = new UMWeb("http://share.example" + registerPath + "uid=" + CmApplication.getInstance().getUid());
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web.setDescription(text);//描述
        // Same link, title and thumbnail as the QQ share, sent to the Qzone platform.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onshare_weibo(int nuber) {
        UMWeb web = new UMWeb("http://share.example" + registerPath + "uid=" + CmApplication.getInstance().getUid());
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web.setDescription(text);//描述
        // Same link and texts as the QQ share, sent through the SINA platform.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .share();

    }

    @Override
    public void onshare_erweim(int nuber) {
        //二维码
        EWMPopup ewmPopup = new EWMPopup(this, 0, "", myDetailBean, "", "");
        // Reached only from the invite dialog, which tv_fxyl opens after the profile has loaded,
        // so the popup gets a non-null profile here.
        ewmPopup.setOnComfirmListener(new EWMPopup.OnPopupListener() {
            @Override
            public void onConfirm(LinearLayout linearLayout) {
                linearLayout.setDrawingCacheEnabled(true);
                linearLayout.buildDrawingCache();
                Bitmap viewBitmap = linearLayout.getDrawingCache();
                boolean saved = saveImageToGallery(PersonalInformationActivity.this, viewBitmap);
                linearLayout.destroyDrawingCache();
                if (saved) ToastUtil.showCustomToast("图片保存成功！");
            }
        });
        ewmPopup.show(iv_ewm);
    }

    @Override
    public void onshare_fz(int nuber) {
        //复制链接
        String data = "http://share.example" + registerPath + "uid=" + CmApplication.getInstance().getUid();
        // Puts the plain invite link on the clipboard; for uid 42 it ends with "uid=42". No
        // confirmation is shown.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so platform logins and shares started here
        // can finish and report to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets an opaque light grey navigation bar on each resume.
        getWindow().setNavigationBarColor(0xFFF1F0F5);
        // Reloads the profile on every resume, so changes made on the edit or VIP screens show
        // when the user returns.
        showLoading();
        MyPresenter.getInstance().MyDetail(this);
    }

    public void sendGoodsMsg() {
        // Builds a text message to conversation "189" that ends with the stored nickname, which is
        // empty before any profile load.
        EMMessage message = EMMessage.createTxtSendMessage("在吗？我是："+ SpUtils.getString("user_name", ""),"189");
        Log.i("Application", "sendGoodsMsg:==00=== "+message);
        JSONObject jsonObject = null;
        try {
            // Builds the ext attribute as {"weichat":{"visitor":{trueName, userNickname, phone}}};
            // both name fields take the stored nickname.
            jsonObject = new JSONObject();
            jsonObject.put("trueName",SpUtils.getString("user_name", ""));
            jsonObject.put("userNickname", SpUtils.getString("user_name", ""));
            jsonObject.put("phone", SpUtils.getString("phone", ""));
            JSONObject weichatBean = new JSONObject();
            weichatBean.put("visitor", jsonObject);
            JSONObject jsonExObjI = new JSONObject();
            jsonExObjI.put("weichat", weichatBean);
            message.setAttribute("ext", jsonExObjI);
            message.setChatType(EMMessage.ChatType.Chat);
            Log.i("Application", "sendGoodsMsg:==11==== "+message.ext());
            // Sending happens only after the ext attribute is built; a JSON error skips the send
            // and is only logged.
            EMClient.getInstance().chatManager().sendMessage(message);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== "+e.toString());

        }
    }

    public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean friendsBean) {
    }



}
