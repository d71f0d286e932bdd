/*
 * Cancelable loading dialog that closes itself 2000 ms after construction, or when its "rel" area
 * is tapped. In both cases it also finishes the Activity given to the three-argument constructor.
 * The delayed message is queued in the constructor rather than on show, so the countdown starts
 * when the dialog is created.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;

public class LoadingDialog2 extends Dialog {

    private RelativeLayout rel;
    private TextView mTvMsg;
    /**
     * Activity finished together with the dialog; it is null when other constructors are used, and
     * then only the dialog closes.
     */
    private Activity mTitle;
    private boolean dismissed;
    private int id;

    public LoadingDialog2(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_loading_su);
        setCancelable(true);
        rel = (RelativeLayout) findViewById(R.id.rel);
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        rel.getBackground().setAlpha(90);
        // handler is already set here because field initializers run after super() and before the
        // rest of the constructor body.
        handler.sendEmptyMessageDelayed(0, 2000);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mTitle != null) {
                    mTitle.finish();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                dismissed = true;
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
            }
        });
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates the dialog, so the
     * timeout runs on that thread; the message's "what" value is not checked.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears any other pending messages on this handler before closing.
            handler.removeCallbacksAndMessages(null);
            dismiss();
            if (mTitle != null) {
                mTitle.finish();
            }
        }
    };

    public LoadingDialog2(Context context) {
        this(context, R.style.LoadingDialog);
    }

    /**
     * mTitle is assigned after the timer is queued; this works because the handler reads mTitle
     * only when the message arrives 2000 ms later.
     */
    public LoadingDialog2(Context context, Activity title, int id) {
        this(context, R.style.LoadingDialog);
        this.mTitle = title;
        this.id = id;
    }

    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }
}
