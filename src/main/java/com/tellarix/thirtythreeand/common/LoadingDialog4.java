/*
 * Cancelable message dialog that shows msg in the dialog_loading_sued layout and dismisses itself
 * 1000 ms after construction. The timeout runs through a Handler bound to the constructing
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

public class LoadingDialog4 extends Dialog {
    private TextView tv_msg;
    private RelativeLayout rel;


    public LoadingDialog4(Context context, String msg) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading_sued);
        setCancelable(true);
        tv_msg = findViewById(R.id.tv_msg);
        rel = findViewById(R.id.rel);
        // The one-second timer starts at construction, not at show; handler already exists because
        // field initializers run before the constructor body.
        handler.sendEmptyMessageDelayed(0, 1000);
        tv_msg.setText(msg);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any other queued messages before the dialog closes.
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
    };

}
