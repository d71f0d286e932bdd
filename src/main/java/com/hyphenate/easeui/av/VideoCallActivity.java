/*
 * Runs a one-to-one voice or video call screen on top of EaseVideoCallActivity, adding an Agora
 * RtcEngine, status and navigation bar colouring, and per-minute billing. Once the remote user
 * joins while UserCacheManager.aBoolean is true, the handler ticks one second later and then every
 * 60 seconds. Each tick either tears the call down when the balance is below the price, or sends a
 * charge request through getDataView. The reply to that request refreshes balance and price on the
 * UI thread and may show the low-balance dialog from getDo. State shared across these steps is the
 * "testuid" preferences, the balance and price strings, and the engine field.
 */
package com.hyphenate.easeui.av;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.base.EaseCallFloatWindow;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.ui.DialogHints;
import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;
import com.hyphenate.easecallkit.utils.EaseCallState;
import com.hyphenate.easeui.bean.AsdBean;
import com.hyphenate.easeui.bean.JuejuBean;
import com.hyphenate.easeui.utils.StatusBarCompat;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.UserInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallActivity extends EaseVideoCallActivity {

    private RtcEngine mRtcEngine;

    /**
     * Billing tick, handled on the main thread. When "uidBoolean" is set, the stored "uidprice" is
     * added to the balance for this one check and the flag is then cleared; otherwise the plain
     * balance is used. For example, balance 5, uidprice 6 and price 10 give 11 ≥ 10, so the call
     * goes on, while balance 5 alone would end it. In every continuing branch the next tick is
     * queued 60 seconds out before the charge request is sent.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (preferences.getBoolean("uidBoolean", false)==true){
                String uidprice = preferences.getString("uidprice", "");
                if( Double.parseDouble(balance)+Double.parseDouble(uidprice) < Double.parseDouble(price)){
                    // Pending ticks are removed first so that no queued message reaches the engine
                    // after RtcEngine.destroy. The call kit is then set idle with no call ID
                    // before the activity closes.
                    handler.removeCallbacksAndMessages(null);
                    mRtcEngine.disableAudio();
                    mRtcEngine.disableVideo();
                    mRtcEngine.leaveChannel();
                    RtcEngine.destroy();
                    EaseCallKit.getInstance().setCallState(EaseCallState.CALL_IDLE);
                    EaseCallKit.getInstance().setCallID(null);
                    finish();
                }else{
                    editor.putBoolean("uidBoolean",false);
                    editor.commit();
                    handler.sendEmptyMessageDelayed(0, 60000);
                    getDataView();
                }
            }else{
                if (!TextUtils.isEmpty(balance)){
                    // The first tick after the join still sees the initial "0" strings. Since 0 <
                    // 0 is false, it schedules the next tick and sends the first charge request.
                    if( Double.parseDouble(balance) < Double.parseDouble(price)){
                        handler.removeCallbacksAndMessages(null);
                        mRtcEngine.disableAudio();
                        mRtcEngine.disableVideo();
                        mRtcEngine.leaveChannel();
                        RtcEngine.destroy();
                        EaseCallKit.getInstance().setCallState(EaseCallState.CALL_IDLE);
                        EaseCallKit.getInstance().setCallID(null);
                        finish();
                    }else{
                        handler.sendEmptyMessageDelayed(0, 60000);
                        getDataView();
                    }
                }else{
                    handler.sendEmptyMessageDelayed(0, 60000);
                    getDataView();
                }
            }

        }
    };
    //余额
    private String balance="0";
    //单价
    private String price="0";
    private boolean jinlai=false;
    /**
     * Opened on "testuid" in initView; the handler reads and writes through them, so initView must
     * run before the first tick.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Read once in initView and sent as the id of every charge request.
     */
    private String onecid;

    /**
     * Preferences and the RTC engine are set up before super.initView, which runs last.
     */
    @Override
    public void initView() {
        setFitSystem(true);
        preferences = getSharedPreferences("testuid", Activity.MODE_PRIVATE);
        editor= preferences.edit();
        onecid = preferences.getString("onecid","");
        // Video calls get a black status bar and voice calls a grey one; onResume applies the same
        // rule again and matches the navigation bar to it.
        if(callType == EaseCallType.SINGLE_VIDEO_CALL){
             // 视频通话使用黑色状态栏
            StatusBarCompat.compat(this,  Color.parseColor("#000000"));
        }else{
            // 语音通话使用灰色状态栏
            StatusBarCompat.compat(this,  Color.parseColor("#bbbbbb"));
        }
        //初始化声网
        initializeEngine();
        // 设置状态栏文字颜色为白色，用于黑色状态栏、语音背景
        setStatusBarTextColor(true);
        registerHomeKeyReceiver(this);
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callType == EaseCallType.SINGLE_VIDEO_CALL) {
            StatusBarCompat.compat(this,  Color.parseColor("#000000"));
            getWindow().setNavigationBarColor(Color.BLACK);
        } else {
            StatusBarCompat.compat(this,  Color.parseColor("#bbbbbb"));
            getWindow().setNavigationBarColor(Color.parseColor("#bbbbbb"));
        }
    }

    /**
     * Passing true gives false to setLightStatusBar, i.e. light status bar text over the black
     * video bar or the grey voice background.
     */
    public void setStatusBarTextColor(boolean light) {
        StatusBarCompat.setLightStatusBar(this, !light);
    }

    public void setFitSystem(boolean fit) {
        // The translucent status flag is set only on KitKat (API 19 and 20).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // With fit set, the first child of the content view is padded below the status bar; this
        // is skipped when no layout has been attached yet.
        if (fit) {
            // 如果 DecorView 的第一个子 View 设置了此属性，则会为其设置 padding，这样 View 就不会侵入状态栏。状态栏背景延伸到 DecorView
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            View rootView = contentView.getChildAt(0);
            if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                rootView.setFitsSystemWindows(true);
            }
        }
        // On Lollipop and later, the translucent flag is cleared and the layout is extended under
        // the status bar. System bar backgrounds are drawn so that the colour set by
        // StatusBarCompat is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 清除透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 允许绘制系统背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    private String agoraAppId = null;
    /**
     * The App ID comes from the call kit config and stays null when there is no config. The
     * live-broadcasting profile with the broadcaster role lets this side publish audio and video.
     * The same engine is handed to the float window. Any failure is rethrown as a RuntimeException
     * that carries the stack trace.
     */
    private void initializeEngine() {
        try {
            EaseCallKitConfig config = EaseCallKit.getInstance().getCallKitConfig();
            if(config != null){
                agoraAppId = config.getAgoraAppId();
            }
            mRtcEngine = RtcEngine.create(getBaseContext(), agoraAppId, mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            EaseCallFloatWindow.getInstance().setRtcEngine(getApplicationContext(),mRtcEngine);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private int jinl=0;
    /**
     * 内部handler，处理用户加人与退出的消息
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
        }

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            VideoCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);

        }

        @Override
        public void onLocalUserRegistered(int uid, String userAccount) {
            super.onLocalUserRegistered(uid, userAccount);
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            VideoCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    jinlai=true;
                    if(UserCacheManager.aBoolean==true){
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            VideoCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UserCacheManager.aBoolean=false;
                }
            });
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            VideoCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        @Deprecated
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            VideoCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, int reason, int elapsed) {
            VideoCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    };

    /**
     * The body is a JuejuBean serialised by Gson, with id onecid and an empty status, POSTed as
     * JSON. Request failures are ignored, so balance and price keep their last values and ticks
     * continue on them.
     */
    private void getDataView() {
        SharedPreferences preferences = getSharedPreferences("testuid", Activity.MODE_PRIVATE);
        String uid2 = preferences.getString("uid","");
        GsonBuilder builder = new GsonBuilder();
        JuejuBean juejuBean =new JuejuBean();
        juejuBean.setId(onecid);
        juejuBean.setStatus("");
        Gson gson = builder.create();
        String juejuBeanJson = gson.toJson(juejuBean);
        OkHttpClient okHttpClient = new OkHttpClient();
        JSONObject json = null;
        try {
            json = new JSONObject(juejuBeanJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), juejuBeanJson);
        Request request = new Request.Builder()
                .url("https://api.example/api/secondary/koufei")
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Each line is trimmed and the lines are joined, so the body becomes one string
                // without line breaks.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String line = "";
                String json = "";
                while ((line = reader.readLine()) != null) {
                    json += line.trim();
                }
                final String finalJson = json;
                // Parsing and the writes to price and balance run on the UI thread, the same
                // thread that reads them in handleMessage.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        AsdBean asdBean = gson.fromJson(finalJson, AsdBean.class);
                        // Only code "200" updates price and balance. A balance below the price
                        // opens the dialog, and the next tick, 60 seconds later, ends the call
                        // unless a new reply has raised the balance. This matches the dialog's
                        // one-minute warning.
                        if(asdBean.getCode().equals("200")){
                            price = asdBean.getContent().getPrice();
                            balance = asdBean.getContent().getBalance();
                            if( Double.parseDouble(balance) < Double.parseDouble(price)){
                                 getDo();
                                // 余额不足
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The negative button only dismisses the dialog. The positive button dismisses it, calls the
     * inherited showFloatWindow, and then posts a ResouresInfoEvented with empty-string content on
     * the default EventBus for its subscribers.
     */
    private void getDo() {
        DialogHints.Builder builder = new DialogHints.Builder(this);
        builder.setTitle("余额不足");
        builder.setMessage("您当前的余额不足，聊天将在1分钟之后自动挂断");
        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("余额充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showFloatWindow();
                EventBus.getDefault().post(new ResouresInfoEvented(""));
            }
        });
        builder.create().show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Clearing the flag and all queued ticks keeps the handler from touching the engine or
     * finishing again after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserCacheManager.aBoolean=false;
        handler.removeCallbacksAndMessages(null);
    }

    private void registerHomeKeyReceiver(Context context) {
    }

    /**
     * Static event type carrying an arbitrary content object and a num string; it needs no
     * enclosing activity.
     */
    public static class ResouresInfoEventeds {
        public String num;
        public ResouresInfoEventeds(Object content, String num) {
            this.content = content;
            this.num = num;
        }
        public ResouresInfoEventeds() {

        }

        private Object content;

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }


    /**
     * Inner (non-static) event type, so each instance holds a reference to this activity; getDo
     * creates it with the one-argument constructor.
     */
    public class ResouresInfoEvented {
        public String num;
        public ResouresInfoEvented(Object content) {
            this.content = content;
            this.num = num;
        }
        public ResouresInfoEvented() {

        }

        private Object content;

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }

}
