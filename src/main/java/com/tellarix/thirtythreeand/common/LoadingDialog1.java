/*
 * Cancelable loading dialog using the LoadingDialog style and the dialog_loading_su layout, with
 * the "rel" background drawn at alpha 90. The int-style constructor builds everything. The String
 * constructor applies a non-empty title afterwards, because mTitle is still null while the
 * delegated constructor runs. Dismissal sets the dismissed flag, and setMsg replaces the text at
 * any time.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;

/**
 * 加载中
 */

public class LoadingDialog1 extends Dialog {
    private TextView mTvMsg;
    private String mTitle;
    private boolean dismissed;
    private RelativeLayout rel;
    public LoadingDialog1(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public LoadingDialog1(Context context, String title) {
        this(context, R.style.LoadingDialog);
        this.mTitle = title;
        if (!TextUtils.isEmpty(title)) {
            mTvMsg.setText(title);
        }
    }

    public LoadingDialog1(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_loading_su);
        // Cancelable, so the back key closes the dialog and fires the dismiss listener.
        setCancelable(true);
        rel = (RelativeLayout) findViewById(R.id.rel);
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(mTitle)) {
            mTvMsg.setText(mTitle);
        }
        // setAlpha takes 0 to 255, so 90 makes the background about 35% opaque (90 / 255 ≈ 0.35).
        rel.getBackground().setAlpha(90);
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

    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }
}
