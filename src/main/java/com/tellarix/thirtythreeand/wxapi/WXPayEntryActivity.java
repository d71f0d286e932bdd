/*
 * handleIntent, in onCreate and in onNewIntent, passes the SDK intent to onReq or onResp. If the
 * SDK cannot handle it, the activity closes at once. Every path here ends in finish(). A pay
 * response is the only one that posts an event.
 */
package com.tellarix.thirtythreeand.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tellarix.thirtythreeand.config.AppConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by the WeChat SDK with a pay result: posts OrderweixinEvent ("1" paid, "2" not paid) for
 * the waiting pay screen and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    /** The pay result: "1" paid, "2" failed or cancelled. */
    public static class OrderweixinEvent {
        public String bool;

        public OrderweixinEvent(String bool) {
            this.bool = bool;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent matches the one just handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any code other than ERR_OK, a user cancel included, posts "2"; the event reaches
            // subscribers of the default EventBus.
            EventBus.getDefault().post(new OrderweixinEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : "2"));
        }
        finish();
    }
}
