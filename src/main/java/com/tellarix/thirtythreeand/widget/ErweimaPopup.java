/*
 * A small dropdown menu in a popup window with three fixed entries (search, push settings, scan).
 * Each entry is a row with a leading icon, and a divider follows each of the first two rows. All
 * rows are built once in the constructor. A tap dismisses the popup and reports the row index, 0
 * to 2, to the OnComfirmListener, which must be set before any tap. show anchors the popup to a
 * view, and hidePopup closes it.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.MyHanPopupWindow;
import com.tellarix.thirtythreeand.utils.Utils;

import java.util.ArrayList;

public class ErweimaPopup {

    private View overlayView;
    private WindowManager windowManager;

    View rootView;

    public interface OnComfirmListener {
        void onComfirm(int input);
    }


    private MyHanPopupWindow popupWindow;


    private ArrayList<String> list;
    private OnComfirmListener onComfirmListener;

    private Context context;

    public ErweimaPopup(Context context) {
        this.context = context;


        rootView = LayoutInflater.from(context).inflate(R.layout.pop_list_duty_one, null);
        ButterKnife.bind(this, rootView);

        // The popup starts full width and wrap content, but the size is then fixed at 114dp by
        // 133dp below.
        popupWindow = new MyHanPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches combined with a set background drawable let a tap outside the popup
        // close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setWidth(Utils.dpToPx(114));

        final LinearLayout list_ll = rootView.findViewById(R.id.ll_list);
        // Clears any placeholder children from the layout so that only the three built rows
        // remain.
        list_ll.removeAllViews();
        list = new ArrayList<>();
        popupWindow.setHeight(Utils.dpToPx(133));
        list.add("搜索");
        list.add("推送设置");
        list.add("扫一扫");
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            final View view = LayoutInflater.from(context).inflate(R.layout.item_erweima, null, false);
            final TextView list_tv = view.findViewById(R.id.tv_name);
            final TextView tv_line = view.findViewById(R.id.tv_line);
            // Dividers show under rows 0 and 1 and are hidden on the last row, so they only
            // separate entries.
            if (i == 0) {
                tv_line.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                tv_line.setVisibility(View.VISIBLE);
            } else {
                tv_line.setVisibility(View.GONE);
            }
            list_tv.setText(string);
            Drawable drawable;
            // Each index has its own icon, and any index past 2 would get no icon.
            if (i == 1) {
                drawable = context.getResources().getDrawable(R.drawable.n05);
            } else if (i == 2) {
                drawable = context.getResources().getDrawable(R.drawable.n03);
            } else if (i == 0) {
                drawable = context.getResources().getDrawable(R.drawable.n04);
            } else {
                drawable = null;
            }
            list_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            list_tv.setCompoundDrawablePadding(20);
            // The anonymous listener needs an effectively final copy of the loop index.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // The popup is closed before the listener runs, so the listener can open
                    // something else straight away.
                    onComfirmListener.onComfirm(finalI);
                }
            });
            list_ll.addView(view);
        }
    }


    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }


    private static View getRootView(Context context) {
        // The cast requires the context to be an Activity, and the result is the activity's
        // content frame.
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }


    public void show(View tv) {
        // The y offset of -30 pixels pulls the popup 30px up over the bottom of the anchor.
        popupWindow.showAsDropDown(tv, 0, -30, Gravity.TOP);
    }
}
