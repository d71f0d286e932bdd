/*
 * Shows a full-screen popup with one fixed use: an agreement whose HTML arrives as content,
 * rendered in a web view with a cancel button and an agree button. The constructor binds the
 * layout's views with ButterKnife, loads the HTML, then builds the MyPopupWindow. show attaches
 * it; both buttons dismiss it, and the agree button also calls the registered OnPopupListener.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;

public class ConfirmPopups {
    private Context context;
    private PopupWindow popupWindow;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.wv_all)
    WebView wvAll;
    private OnPopupListener onComfirmListener;
    private Object data;
    int flag;

    public ConfirmPopups(Context context, int flag, String content) {
        this.context = context;
        this.flag = flag;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.pop_detail_confirmsd, null);
        ButterKnife.bind(this, view);
        // The title and button texts are the same whatever flag is passed.
        tv_title.setText("活动创建协议");
        tv_content.setVisibility(View.GONE);
        tv_content.setText(content);
        wvAll.setVisibility(View.VISIBLE);
        // Text in the web view is drawn at 120 percent of its normal size; the zoom is set before
        // the HTML is loaded.
        wvAll.getSettings().setTextZoom(120);

        wvAll.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        tv_confirm.setText("我同意");

        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));

    }

    public void hidePopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void setOnComfirmListener(OnPopupListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            // setOnComfirmListener must have been called first; otherwise calling onConfirm on the
            // null listener throws after the popup is already dismissed.
            case R.id.tv_confirm:
                popupWindow.dismiss();
                onComfirmListener.onConfirm();
                break;
        }
    }

    public interface OnPopupListener {
        void onConfirm();
    }

    /**
     * v only supplies the window to attach to. Because the popup matches its parent's size, bottom
     * gravity with zero offsets covers the whole parent.
     */
    public void show(View v) {
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
