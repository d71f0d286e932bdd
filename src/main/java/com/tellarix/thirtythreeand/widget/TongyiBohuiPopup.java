/*
 * Builds a full-screen popup, shown at the bottom of a parent view, that collects a remark and, in
 * one mode, an amount, then hands them to a caller-supplied listener. The constructor inflates the
 * layout, binds its views through ButterKnife and adjusts the popup by flag: 1 swaps the title,
 * button text and button background, and 2 reveals the amount row. Callers set the listener, then
 * call show. onClick checks the inputs, dismisses the window and reports flag, remark and amount.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.ToastUtil;

public class TongyiBohuiPopup {
    private Context context;
    private PopupWindow popupWindow;
    private Object data;
    /**
     * Mode chosen at construction. It drives the layout changes and is passed back unchanged as
     * the first listener argument.
     */
    int flag;
    @BindView(R.id.et_type)
    EditText et_type;
    @BindView(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.et_money)
    EditText et_money;
    public TongyiBohuiPopup(Context context,int flag) {
        this.context = context;
        this.flag = flag;
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_detail_tongyibohui, null);
        // Binding must come before the flag checks below, because they touch fields that
        // ButterKnife fills in here.
        ButterKnife.bind(this, rootView);
        popupWindow = new MyPopupWindow(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable so the two EditText fields can take keyboard input inside the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));
        if(flag==1){
            tv_title.setText("驳回申请");
            tv_evaluation.setText("驳回");
            tv_evaluation .setBackground(context.getResources().getDrawable(R.drawable.btn_shape_bohui_s));
        }else if (flag==2){
            ll_money.setVisibility(View.VISIBLE);
        }
    }
    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    private OnPopupListener onComfirmListener;
    public void setOnComfirmListener(OnPopupListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }
    public interface OnPopupListener {
        void onSetType(int i, String str, String mondey);
    }

    @OnClick({R.id.ll_cancel, R.id.tv_evaluation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_evaluation:
                // Stays empty unless flag is 2, so the other modes report an empty amount string.
                String money = "";
                if (flag == 2) {
                    money = et_money.getText().toString();
                    if (et_money.getText() == null || money.length() == 0) {
                        ToastUtil.showCustomToast("请输入金额");
                        return;
                    }
                }
                String phoneNum = et_type.getText().toString();
                // The remark is required in every mode. When it is blank, a toast is shown and the
                // popup stays open.
                if (et_type.getText() == null || phoneNum.length() == 0) {
                    ToastUtil.showCustomToast("请输入审核备注！");
                    return;
                }
                // The window is dismissed before the callback, so the listener runs with the popup
                // closed. For example, flag 2 with remark "ok" and amount "50" reaches
                // onSetType(2, "ok", "50").
                popupWindow.dismiss();
                onComfirmListener.onSetType(flag, phoneNum, money);
                break;
        }
    }
    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
