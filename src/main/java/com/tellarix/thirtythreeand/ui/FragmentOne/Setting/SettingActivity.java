/*
 * Loads, edits and saves the per-account settings of a settings screen and handles logout and
 * account cancellation. initView reads uid and phone from SpUtils and asks OnePrester for the
 * stored settings. GetMessgaSuccess turns each "0"/non-"0" field of SettingInfo into the selected
 * state of one ImageView toggle, while iv_xxtqs is driven by the local "qingshaonian" value
 * instead. Clicking a toggle only flips its selection; nothing is saved until tv_right pushes the
 * iv_xxx state to the EMClient silent mode and sends eight flags through OnePrester.SettingMessga.
 * Logout acts at once, while cancellation waits for the server's zhuxiaoSearchSuccess callback
 * before clearing the session and opening LoginActivity.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Setting;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.tellarix.requestlib.RequestManager;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopupMi;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMPushManager;
import com.hyphenate.chat.EMSilentModeParam;
import com.hyphenate.chat.EMSilentModeResult;

public class SettingActivity extends BaseActivity implements ISettingViewer {
    /**
     * Each toggle's isSelected() is its on/off value: GetMessgaSuccess sets it from the server and
     * tv_right reads it back as "1" or "0".
     */
    @BindView(R.id.iv_xxtsy)
    ImageView iv_xxtsy;
    @BindView(R.id.iv_dz)
    ImageView iv_dz;
    @BindView(R.id.iv_gz)
    ImageView iv_gz;
    @BindView(R.id.iv_xxx)
    ImageView iv_xxx;
    @BindView(R.id.iv_xtxx)
    ImageView iv_xtxx;
    @BindView(R.id.iv_pl)
    ImageView iv_pl;
    @BindView(R.id.iv_mygz)
    ImageView iv_mygz;
    @BindView(R.id.iv_guanzw)
    ImageView iv_guanzw;
    @BindView(R.id.iv_xxtqs)
    ImageView iv_xxtqs;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * tvTc starts logout and tv_zx starts account cancellation, each behind a ConfirmPopup.
     */
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_zx)
    TextView tv_zx;
    /**
     * Cached from SpUtils in initView; an empty string when nothing is stored, and passed to the
     * presenter unchanged.
     */
    private String uid;
    private String phone;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        uid = SpUtils.getString("uid", "");
        phone = SpUtils.getString("phone", "");
        // The toggles keep their layout defaults until GetMessgaSuccess applies the loaded values.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation bar colour is set again after returning from
        // another screen.
        getWindow()
                .setNavigationBarColor(0xfff1f0f5);
    }

    public void getData() {
        // The loader shown here is hidden by GetMessgaSuccess on success or by onError on failure.
        showLoading();
        OnePrester.getInstance().getSetMessga(uid, this);
    }

    @Override
    public void onError(int code, String errorMsg) {
        hideLoading();
        ToastUtil.showCustomToast(errorMsg);
    }

    /**
     * One handler for every clickable view, dispatched by id; the plain toggle cases below change
     * only local selection state, which is lost unless tv_right is pressed.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.iv_xtxx, R.id.iv_dz, R.id.iv_gz, R.id.iv_pl, R.id.iv_xxx, R.id.iv_xxtsy, R.id.iv_mygz, R.id.iv_guanzw, R.id.iv_xxtqs, R.id.tv_tc, R.id.tv_zx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.iv_dz:
                if (iv_dz.isSelected()) {
                    iv_dz.setSelected(false);
                } else {
                    iv_dz.setSelected(true);
                }
                break;
            case R.id.iv_guanzw:
                if (iv_guanzw.isSelected()) {
                    iv_guanzw.setSelected(false);
                } else {
                    iv_guanzw.setSelected(true);
                }
                break;
            case R.id.iv_gz:
                if (iv_gz.isSelected()) {
                    iv_gz.setSelected(false);
                } else {
                    iv_gz.setSelected(true);
                }
                break;
            case R.id.iv_mygz:
                if (iv_mygz.isSelected()) {
                    iv_mygz.setSelected(false);
                } else {
                    iv_mygz.setSelected(true);
                }
                break;
            case R.id.iv_pl:
                if (iv_pl.isSelected()) {
                    iv_pl.setSelected(false);
                } else {
                    iv_pl.setSelected(true);
                }
                break;
            case R.id.iv_xtxx:
                if (iv_xtxx.isSelected()) {
                    iv_xtxx.setSelected(false);
                } else {
                    iv_xtxx.setSelected(true);

                }
                break;
            case R.id.iv_xxtqs:
                // Turning iv_xxtqs off needs the password kept in "qingshaonianmima"; a wrong or
                // empty entry leaves the toggle selected with no message.
                if (iv_xxtqs.isSelected()) {//保存状态已经为1，则弹窗输入密码，确认后取消保存密码状态为0，并清除密码
                    final ConfirmPopupMi confirmPopupMi = new ConfirmPopupMi(SettingActivity.this, 0, "密码");
                    confirmPopupMi.setOnComfirmListener(new ConfirmPopupMi.OnPopupListener() {
                        @Override
                        public void onConfirm(String password) {
                            // The isEmpty check runs first, so an empty entry never counts as a
                            // match.
                            if(!TextUtils.isEmpty(password) && password.equals(SpUtils.getString("qingshaonianmima", ""))){//判断密码是否正确，与保存的密码一致则判定 正确
                                iv_xxtqs.setSelected(false);
                                // These keys live only in SpUtils, and GetMessgaSuccess reads
                                // "qingshaonian" from there rather than from SettingInfo; they are
                                // never sent to the server.
                                SpUtils.putString("qingshaonian", "0");
                                SpUtils.putString("qingshaonianmima", "0");
                            }
                        }
                    });
                    confirmPopupMi.show(iv_xxtqs);
                } else {//如果状态没有保存，则弹窗，输入密码，确认后保存密码，并保存状态为1
                    // Turning iv_xxtqs on is a two-step flow: a ConfirmPopup of type 34 first,
                    // then on confirm a ConfirmPopupMi that asks for a new password.
                    final ConfirmPopup confirmPopup = new ConfirmPopup(SettingActivity.this, 34, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            final ConfirmPopupMi confirmPopupMi = new ConfirmPopupMi(SettingActivity.this, 0, "设置密码");
                            confirmPopupMi.setOnComfirmListener(new ConfirmPopupMi.OnPopupListener() {
                                @Override
                                public void onConfirm(String password) {
                                    // Any non-empty entry is accepted and stored as entered; an
                                    // empty one leaves the toggle off and nothing is saved.
                                    if(!TextUtils.isEmpty(password)){//判断密码是否正确，输入框不为空则判定 正确
                                        iv_xxtqs.setSelected(true);
                                        SpUtils.putString("qingshaonian", "1");
                                        SpUtils.putString("qingshaonianmima", password);
                                    }
                                }
                            });
                            confirmPopupMi.show(iv_xxtqs);
                        }
                    });
                    confirmPopup.show(iv_xxtqs);
                }
                break;
            case R.id.iv_xxtsy:
                // Both branches flip the selection before the dialog opens, so the new value
                // stands whether the user chooses "去设置" or "取消".
                if (iv_xxtsy.isSelected()) {
                    iv_xxtsy.setSelected(false);
                    gotoNotificationSetting();
                } else {
                    iv_xxtsy.setSelected(true);
                    gotoNotificationSetting();
                }
                break;

            case R.id.iv_xxx:
                if (iv_xxx.isSelected()) {
                    iv_xxx.setSelected(false);
                } else {
                    iv_xxx.setSelected(true);
                }
                break;
            case R.id.tv_tc://退出
                // Logout needs no server call; all of its cleanup runs inside the confirm
                // callback.
                final ConfirmPopup confirmPopup2 = new ConfirmPopup(SettingActivity.this, 3, "");
                confirmPopup2.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        SpUtils.putString("uid", "");
                        EMClient.getInstance().logout(true);
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        // Besides everything zhuxiaoSearchSuccess clears, this path also cancels
                        // notification id 99 and resets the application tag.
                        notificationManager.cancel(99);
                        CmApplication.getInstance().setTag("");
                        JPushInterface.deleteAlias(SettingActivity.this, 9527);
                        RequestManager.getInstance().setToken("");
                        CmApplication.getInstance().setUserInfo(null);
                        CmActivityManager.getInstance().exitApp();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finish();
                    }
                });
                confirmPopup2.show(tv_zx);
                break;
            case R.id.tv_zx://注销
                // Cancellation needs the server: this only starts the request, and the local
                // cleanup waits for zhuxiaoSearchSuccess.
                final ConfirmPopup confirmPopup3 = new ConfirmPopup(SettingActivity.this, 4, "");
                confirmPopup3.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        OnePrester.getInstance().getzhuxiao(uid, phone, SettingActivity.this);
                    }
                });
                confirmPopup3.show(tv_zx);
                break;
            case R.id.tv_right://保存设置
                // The chat silent mode follows iv_xxx: selected sets remind type ALL, otherwise
                // NONE. "new_message" is written only when the call succeeds, so a failure leaves
                // the old value in place.
                if (iv_xxx.isSelected()) {
                    EMSilentModeParam param = new EMSilentModeParam(EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE)
                            .setRemindType(EMPushManager.EMPushRemindType.ALL); //设置免打扰模式
                    EMClient.getInstance().pushManager().setSilentModeForAll(param, new EMValueCallBack<EMSilentModeResult>() {
                        @Override
                        public void onSuccess(EMSilentModeResult emSilentModeResult) {
                            SpUtils.putString("new_message", "1");

                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                    });
                } else {
                    EMSilentModeParam param = new EMSilentModeParam(EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE)
                            .setRemindType(EMPushManager.EMPushRemindType.NONE); //设置免打扰模式
                    EMClient.getInstance().pushManager().setSilentModeForAll(param, new EMValueCallBack<EMSilentModeResult>() {
                                @Override
                                public void onSuccess(EMSilentModeResult emSilentModeResult) {
                                    SpUtils.putString("new_message", "0");
                                }

                                @Override
                                public void onError(int i, String s) {
                                }
                            }
                    );
                }
                // The server save starts at once and does not wait for the silent-mode callback,
                // so the two can finish in either order.
                showLoading();
                // Argument order is xtxx, gz, dz, pl, xxx, xxtsy, mygz, guanzw. With only iv_gz
                // and iv_pl selected it sends "0","1","0","1","0","0","0","0". iv_xxtqs is not
                // included.
                OnePrester.getInstance().SettingMessga(uid, iv_xtxx.isSelected() ? "1" : "0", iv_gz.isSelected() ? "1" : "0",
                        iv_dz.isSelected() ? "1" : "0", iv_pl.isSelected() ? "1" : "0", iv_xxx.isSelected() ? "1" : "0", iv_xxtsy.isSelected() ? "1" : "0",
                        iv_mygz.isSelected() ? "1" : "0", iv_guanzw.isSelected() ? "1" : "0", this);
                break;
        }
    }

//==============================================设置通知权限=======================================================
    /**
     * 去设置通知权限
     */
    public void gotoNotificationSetting() {
        //用dialog包装起来，让用户选择是否去设置通知权限
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请在“通知”中打开通知权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }

                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                                /*
                                转到通知中心界面开启通知权限
                                 */

                        dialog.cancel();
                        // The intent is built for the running API level, and only the first branch
                        // that matches is used.
                        Intent localIntent = new Intent();
                        //直接跳转到应用通知设置的代码：
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // API 26 and up: the app's notification settings page, named by the
                            // platform's EXTRA_APP_PACKAGE.
                            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // API 21 to 25: the same action, with the package and uid passed as
                            // the "app_package" and "app_uid" extras.
                            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            localIntent.putExtra("app_package", getPackageName());
                            localIntent.putExtra("app_uid", getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                            // API 19 only: falls back to the app's details page, addressed by a
                            // "package:" URI.
                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                            localIntent.setData(Uri.parse("package:" + getPackageName()));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            // Reached on API 15 to 18 and on API 20, since 20 fails both the ">=
                            // 21" test and the "== 19" test.
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        }
                        startActivity(localIntent);
                    }
                }).create();
        dialog.show();

        // AlertDialog.getButton returns its buttons only after show() has created them, so the
        // colours are set afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);

    }

    //设置推送通知铃声和震动
    private void setSoundAndVibrate(boolean isSetVoice, boolean isVibrate) {
        // Maps the two flags to notification defaults: vibrate only gives DEFAULT_VIBRATE, sound
        // only DEFAULT_SOUND, both DEFAULT_ALL, and neither DEFAULT_LIGHTS. The builder becomes
        // JPush's default for every push notification.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.h80;
        if (isVibrate && !isSetVoice) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
        } else if (isSetVoice && !isVibrate) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND;
        } else if (isSetVoice && isVibrate) {
            builder.notificationDefaults = Notification.DEFAULT_ALL;
        } else {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    //设置推送通知的样式
    private void JpushSet() {
        // Sound, vibration and lights combined, registered under builder id 1 rather than as the
        // default builder.
        BasicPushNotificationBuilder builder1 = new BasicPushNotificationBuilder(this);
        builder1.statusBarDrawable = R.mipmap.h80;
        builder1.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views from the window's decor view (see SettingActivity_ViewBinding),
        // so the layout must already be in place when this line runs.
        ButterKnife.bind(this);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public void zhuxiaoSearchSuccess() {
        hideLoading();
        SpUtils.putString("uid", "");
        EMClient.getInstance().logout(true);
        JPushInterface.deleteAlias(SettingActivity.this, 9527);
        RequestManager.getInstance().setToken("");
        CmApplication.getInstance().setUserInfo(null);
        CmActivityManager.getInstance().exitApp();
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void SettingMessgaSuccess() {
        hideLoading();
        ToastUtil.showCustomToast("保存成功");
    }

    @Override
    public void GetMessgaSuccess(SettingInfo settingInfo) {
        hideLoading();
        if (settingInfo != null) {
            // Defaults to "0" (off) when nothing has been stored on this device.
            if (SpUtils.getString("qingshaonian", "0").equals("0")) {
                iv_xxtqs.setSelected(false);
            } else {
                iv_xxtqs.setSelected(true);
            }
            if (settingInfo.getDianzan().equals("0")) {
                iv_dz.setSelected(false);
            } else {
                iv_dz.setSelected(true);
            }
            if (settingInfo.getGuanzu().equals("0")) {
                iv_gz.setSelected(false);
            } else {
                iv_gz.setSelected(true);
            }
            if (settingInfo.getMessage_voice().equals("0")) {
                iv_xxtsy.setSelected(false);
            } else {
                iv_xxtsy.setSelected(true);
            }
            if (settingInfo.getNew_message().equals("0")) {
                iv_xxx.setSelected(false);
            } else {
                iv_xxx.setSelected(true);
            }
            if (settingInfo.getPinglun().equals("0")) {
                iv_pl.setSelected(false);
            } else {
                iv_pl.setSelected(true);
            }
            if (settingInfo.getXt_message().equals("0")) {
                iv_xtxx.setSelected(false);
            } else {
                iv_xtxx.setSelected(true);
            }
            if (settingInfo.getMe_guanzu().equals("0")) {
                iv_mygz.setSelected(false);
            } else {
                iv_mygz.setSelected(true);
            }
            if (settingInfo.getGuanzu_me().equals("0")) {
                iv_guanzw.setSelected(false);
            } else {
                iv_guanzw.setSelected(true);
            }
        }
    }
}
