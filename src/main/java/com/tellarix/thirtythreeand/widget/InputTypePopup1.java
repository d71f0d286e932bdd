/*
 * Offers the same text-entry popup as InputTypePopup, but is built from an Activity with its own
 * layout, prefills and focuses only for flag 4, and adds an isShowing query. ButterKnife.bind
 * finds InputTypePopup1_ViewBinding, which fills the four view fields and routes both taps to
 * onClick. Confirm dismisses the window and hands the flag and EditText to the listener given
 * through setOnComfirmListener. That listener must be set before confirm is tapped.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;

/**
 * 文本输入弹出层
 */
public class InputTypePopup1 {
    @BindView(R.id.et_type)
    EditText et_type;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private PopupWindow popupWindow;
    private Activity context;
    private OnPopupListener onComfirmListener;
    private Object data;
    private String name;
    int flag;

    public InputTypePopup1(Activity context, int flag,String name) {
        this.context = context;
        this.flag = flag;
        this.name = name;
        // Uses a different layout from InputTypePopup, but it must still hold the same four ids,
        // or the binding throws.
        View root = LayoutInflater.from(context).inflate(R.layout.pop_detail_inputtypebz, null);
        ButterKnife.bind(this, root);
        popupWindow = new MyPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Titles follow the same flag mapping as InputTypePopup, and other values keep the
        // layout's title.
        if(flag == 0){
            tv_title.setText("群名称");
        }else if(flag == 1){
            tv_title.setText("聊天室公告");
        }else if(flag == 2){
            tv_title.setText("我的聊天室昵称");
        }else if(flag == 4){
            // Only flag 4 prefills the name and schedules focus. For 0, 1 and 2 the field keeps
            // whatever the layout gives it, and focus is left to the window.
            tv_title.setText("备注");
            et_type.setText(name);
            // After 500 ms the field takes focus and the cursor moves to the end of the text; a
            // name of 3 characters puts it at position 3.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    et_type.requestFocus();
                    et_type.setSelection(et_type.getText().length());
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    et_type.setCursorVisible(true);
                }
            },500);
        }


    }

    /**
     * The constructor always assigns popupWindow, so this never sees null. Callers can use it to
     * avoid a second show or to dismiss only an open window.
     */
    public boolean isShowing(){
        return popupWindow.isShowing();
    }

    public void hidePopup(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }
    public void setOnComfirmListener(OnPopupListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    @OnClick({R.id.tv_evaluation,R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel only dismisses, and the listener is not told.
                popupWindow.dismiss();
                break;
            case R.id.tv_evaluation:
                // The window closes before the callback runs, so the listener reads the EditText
                // after it is off screen.
                popupWindow.dismiss();
                onComfirmListener.onSetType(flag,et_type);
                break;
        }
    }
    /**
     * Places the window at the bottom with no offset, using v's window token, so v must be
     * attached.
     */
    public void show(View v){
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    public interface OnPopupListener{
        /**
         * 点击确定后回调
         *
         */
        void onSetType(int flag, EditText editText);
    }
    }
