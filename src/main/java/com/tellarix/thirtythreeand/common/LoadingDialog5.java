/*
 * Cancelable message dialog that shows msg and, 2000 ms after construction, dismisses itself and
 * finishes the given UserInformationActivity. The timeout runs through a Handler bound to the
 * constructing thread's Looper.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;

public class LoadingDialog5 extends Dialog {
    private TextView tv_msg;
    /**
     * Finished when the timer fires, with no null check, so callers must pass a non-null activity.
     */
    private UserInformationActivity activity;
    private RelativeLayout rel;


    public LoadingDialog5(Context context, String msg, UserInformationActivity user) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading_sued);
        this.activity = user;
        setCancelable(true);
        tv_msg = findViewById(R.id.tv_msg);
        rel = findViewById(R.id.rel);
        // The two-second timer starts at construction; handler is already set because field
        // initializers run before the constructor body.
        handler.sendEmptyMessageDelayed(0, 2000);
        tv_msg.setText(msg);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler.removeCallbacksAndMessages(null);
            dismiss();
            // The activity is finished on every timeout, even when the dialog was already
            // cancelled earlier.
            activity.finish();
        }
    };

}
