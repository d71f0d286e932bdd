/*
 * Cancelable message dialog that shows msg in the dialog_loading_sued layout and dismisses itself
 * 2000 ms after construction. The timeout runs through a Handler bound to the constructing
 * thread's Looper.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;

public class LoadingDialog3 extends Dialog {
    private TextView tv_msg;
    private RelativeLayout rel;

    public LoadingDialog3(Context context, String msg) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading_sued);
        setCancelable(true);
        tv_msg = findViewById(R.id.tv_msg);
        rel = findViewById(R.id.rel);
        // The countdown starts at construction, not at show; handler is already set because field
        // initializers run before the constructor body.
        handler.sendEmptyMessageDelayed(0, 2000);
        tv_msg.setText(msg);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any other queued messages so the dialog closes once.
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
    };

}
