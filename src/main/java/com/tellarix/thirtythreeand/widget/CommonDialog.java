/*
 * Wraps a platform Dialog built from a layout, with no title bar and a transparent window
 * background so only the layout's own shape shows. The constructor fills in the texts and wires
 * both buttons. Listeners are read at click time, so they can be set at any point before a tap.
 * getDialog exposes the Dialog for further setup.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;

/**
 * Two-button dialog: a title, an optional message (hidden when empty), cancel and confirm.
 * Either button closes the dialog before its listener runs.
 */
public class CommonDialog {
    private final Dialog dialog;
    private final TextView tvConfirm;
    /**
     * May stay null, and then confirm only closes the dialog.
     */
    private OnComfirmListener onComfirmListener;
    /**
     * Only the cancel button calls it; closing the dialog any other way does not.
     */
    private OnCancelListener onCancelListener;

    public interface OnComfirmListener {
        void onComfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public CommonDialog(Context context, String title, String content) {
        dialog = new Dialog(context);
        // Has to come before setContentView, because the platform refuses window features once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_common_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        // isEmpty treats null and "" alike; GONE removes the message row so the dialog shrinks to
        // the title and buttons.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancelListener != null) onCancelListener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so a listener that opens another
                // window does so over a closed dialog.
                dialog.dismiss();
                if (onComfirmListener != null) onComfirmListener.onComfirm();
            }
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Only the confirm label can be changed; the cancel label comes from the layout.
     */
    public void setComfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setOnComfirmListener(OnComfirmListener l) {
        onComfirmListener = l;
    }

    public void setOnCancelListener(OnCancelListener l) {
        onCancelListener = l;
    }

    public void show() {
        dialog.show();
    }
}
