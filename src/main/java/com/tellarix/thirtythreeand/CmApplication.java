package com.tellarix.thirtythreeand;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.av.VideoCallActivity;
import com.tellarix.im.HeadsetReceiver;
import com.tellarix.requestlib.RequestManager;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.config.AppConfig;
import com.tellarix.thirtythreeand.db.DaoMaster;
import com.tellarix.thirtythreeand.db.DaoSession;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListInfo;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.utils.SpUtils;

/**
 * The application: the session kept in the preferences, the start of the SDKs after consent, the
 * sticker database and a few flags the screens share.
 */
public class CmApplication extends Application {
    /** JPush alias sequence, the same one the logout screens delete. */
    private static final int ALIAS_SEQUENCE = 9527;
    private static CmApplication instance;

    public UserCacheManager mUserCacheManager;
    /** Current position as "lng,lat". */
    public String LatLongposition;
    public String Address = "";
    /** A follow relation changed: the fan and people lists reload. */
    public static boolean asonggx;
    /** The recommend list of the home tab reloads. */
    public static boolean asongts;
    public static boolean asong;
    /** A video download/watermark job is running. */
    public boolean asonggsp;
    /** Ids of a moment changed elsewhere, read and cleared by the moments tab. */
    public static String asongpyq = "";
    public static String asongpyqs = "";
    /** The moment last edited in its details screen. */
    public static CircleFriendsListInfo pldataPl;
    public static int indexs;
    /** Unread system notices. */
    public static int xitong;

    private DaoSession daoSession;
    private boolean sdkStarted;

    public static CmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RequestManager.getInstance().context = this;
        mUserCacheManager = new UserCacheManager(this);
        LatLongposition = SpUtils.getString(AppConfig.USER_LAT, "116.422400977,39.9348272723");
    }

    /**
     * Starts the SDKs; called once the user has accepted the privacy terms. A stored session also
     * logs back into the IM service.
     */
    public synchronized void BpApplicationinit() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        EMClient.getInstance().init(this, new EMOptions());
        EaseCallKit.getInstance().init(VideoCallActivity.class);
        registerReceiver(new HeadsetReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        JPushInterface.init(this);
        String uid = getUid();
        if (!TextUtils.isEmpty(uid)) {
            setEMClientlogin(uid);
        }
    }

    public String getUid() {
        return SpUtils.getString(AppConfig.UID, "");
    }

    /**
     * Stores the signed-in user's session; null clears it. The phone stays for the login screen.
     */
    public void setUserInfo(UserBean bean) {
        if (bean == null) {
            SpUtils.putString(AppConfig.UID, "");
            SpUtils.putString(AppConfig.TOKEN, "");
            SpUtils.putString(AppConfig.card, "");
            SpUtils.putString(AppConfig.WJDC, "0");
            return;
        }
        SpUtils.putString(AppConfig.UID, textOf(bean.getUid()));
        SpUtils.putString(AppConfig.PHONE, textOf(bean.getMobile()));
        SpUtils.putString(AppConfig.TOKEN, textOf(bean.getToken()));
        SpUtils.putString(AppConfig.card, textOf(bean.getCard()));
        SpUtils.putString(AppConfig.WJDC, TextUtils.isEmpty(bean.getWjdc()) ? "0" : bean.getWjdc());
    }

    private static String textOf(String s) {
        return s == null ? "" : s;
    }

    public void setToken() {
        RequestManager.getInstance().setToken(SpUtils.getString(AppConfig.TOKEN, ""));
    }

    /** Registers the user as the push alias; an empty uid removes it. */
    public void setTag(String uid) {
        if (TextUtils.isEmpty(uid)) {
            JPushInterface.deleteAlias(this, ALIAS_SEQUENCE);
        } else {
            JPushInterface.setAlias(this, ALIAS_SEQUENCE, uid);
        }
    }

    /** Logs into the IM service with the user id as the IM user name. */
    public void setEMClientlogin(final String uid) {
        EMClient.getInstance().login(uid, uid, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("CmApplication", "IM login: " + uid);
            }

            @Override
            public void onError(int code, String error) {
                Log.d("CmApplication", "IM login failed: " + code + " " + error);
            }
        });
    }

    /** The server says the account signed in elsewhere: the session ends and login opens. */
    public void onOtherLogin() {
        EMClient.getInstance().logout(true);
        setTag("");
        RequestManager.getInstance().setToken("");
        setUserInfo(null);
        CmActivityManager.getInstance().exitApp();
        Toast.makeText(this, "您的账号已在其他设备登录，请重新登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** Stores the VIP expiry text. */
    public void setHytime(String time) {
        SpUtils.putString(AppConfig.HYTIME, time);
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "thirtythreeand.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static int dip2px(float dpValue) {
        float scale = instance.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
