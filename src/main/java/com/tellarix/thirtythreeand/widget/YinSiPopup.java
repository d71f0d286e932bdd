/*
 * Shows a confirmation popup that fills the screen and has confirm, cancel and two tappable text
 * items. It forwards each tap to an OnPopupListener chosen by the caller. The constructor inflates
 * R.layout.pop_yinsi_confirm into a MyPopupWindow and sets a background taken from
 * R.color.colorPopBg1. show posts the display onto the anchor view's queue. No tap closes the
 * popup by itself, so the caller decides when to call hidePopup, typically from the listener.
 */
package com.tellarix.thirtythreeand.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;

public class YinSiPopup implements View.OnClickListener  {

    TextView tv_content1 ;

    TextView tv_content  ;
    TextView tv_confirm ;
    TextView tv_cancel ;

    private BaseActivity context;
    private Object data;
    private PopupWindow popupWindow;
    private OnPopupListener onComfirmListener;



    int flag;
    public YinSiPopup(final BaseActivity context, int flag , String content) {
        this.context = context;
        this.flag = flag;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_yinsi_confirm , null);
        tv_cancel   = view.findViewById(R.id.tv_cancel);
        tv_confirm =  view.findViewById(R.id.tv_confirm);
        tv_content =  view.findViewById(R.id.tv_content);
        tv_content1 =  view.findViewById(R.id.tv_content1);

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        tv_content.setOnClickListener(this);
        tv_content1.setOnClickListener(this);

        // The window is MATCH_PARENT on both axes, so it covers the screen wherever it is
        // anchored.
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));

    }

    public void hidePopup() {
        // Safe to call before show; dismiss on a window that is not showing has no effect.
        if(null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Replaces the window that show and hidePopup act on; the window built by the constructor is
     * no longer used by this object.
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }


    public void setOnComfirmListener(OnPopupListener onComfirm) {
         this.onComfirmListener = onComfirm;
     }
    @Override
    public void onClick(View v) {

        // Each case calls the listener without a null check, so setOnComfirmListener must be
        // called before the popup can receive taps. None of the cases dismisses the popup.
        switch (v.getId()) {

            case R.id.tv_confirm:
                 this.onComfirmListener.onConfirm();
                break;

            case R.id.tv_cancel:
                 this.onComfirmListener.onCancel();
                break;
            case R.id.tv_content:
                this.onComfirmListener.onAgreement();

                break;
            case R.id.tv_content1:
                this.onComfirmListener.onYinsi();

                break;
        }
    }

    public void show(final View positionTo) {

        // post queues the call on positionTo's message queue, so showAtLocation runs later on the
        // UI thread instead of inside show.
        positionTo.post(new Runnable() {
            @Override
            public void run() {

                // BOTTOM gravity anchors the window to the bottom edge of positionTo's window; at
                // full size it fills the screen anyway.
                popupWindow.showAtLocation(positionTo, Gravity.BOTTOM , 0, 0);

            }
        });

    }




    /**
     * Callback for the popup's four tappable items: tv_confirm calls onConfirm, tv_cancel calls
     * onCancel, tv_content calls onAgreement and tv_content1 calls onYinsi.
     */
    public interface OnPopupListener {

        void onConfirm();

        void onCancel();

        public void onAgreement();
        void onYinsi();

    }
}
