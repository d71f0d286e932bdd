/*
 * Builds a screen-filling popup from a layout with a title, a password field and cancel and
 * confirm labels. The caller sets a listener and calls show(), and confirm closes the popup before
 * passing the trimmed text. The same popup and field are reused across shows.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;

/**
 * Full-screen password popup (youth mode): the title names what to enter, confirm closes the popup
 * and hands the typed text to the listener; cancel only closes it.
 */
public class ConfirmPopupMi {
    private final PopupWindow popupWindow;
    private final EditText etPassword;
    private OnPopupListener onComfirmListener;
    int flag;

    public interface OnPopupListener {
        void onConfirm(String password);
    }

    public ConfirmPopupMi(Activity context, int flag, String title) {
        this.flag = flag;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_confirm_mi, null);
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the EditText take keyboard input, and with a background set, back or an
        // outside touch closes the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // ARGB black with alpha 0x66, about 40% opaque, dimming the screen behind the dialog.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // The field is never cleared, so text typed before shows again the next time.
        etPassword = view.findViewById(R.id.et_password);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onComfirmListener != null) {
                    // trim drops only leading and trailing spaces, e.g. " 1234 " becomes "1234",
                    // and an empty field gives "". With no listener, confirm only closes.
                    onComfirmListener.onConfirm(etPassword.getText().toString().trim());
                }
            }
        });
    }

    public void setOnComfirmListener(OnPopupListener l) {
        onComfirmListener = l;
    }

    public void show(View anchor) {
        // The anchor only supplies the window; the popup is centred on the screen.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
