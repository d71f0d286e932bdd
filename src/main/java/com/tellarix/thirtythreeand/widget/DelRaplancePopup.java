/*
 * Builds an anchored dropdown menu whose rows depend on a mode number and on account and room
 * state, and reports taps through one callback; a second constructor instead fills an announcement
 * panel from a GongGaoBean. The seven-argument constructor picks the labels, sizes the window and
 * wires one click handler per row. setOnComfirmListener must be called before any row can be
 * tapped, because the handler calls the listener without checking it. show places the window under
 * an anchor, show1 does the same over a dimming overlay that its dismiss listener removes, and
 * hidePopup closes whichever is open.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.GongGaoBean;
import com.tellarix.thirtythreeand.utils.MyHanPopupWindow;
import com.tellarix.thirtythreeand.utils.Utils;

import java.util.ArrayList;

public class DelRaplancePopup  {
    private BaseActivity context;
    private MyHanPopupWindow popupWindow;
    private OnComfirmListener onComfirmListener;
    private ArrayList<String> list;
    private View overlayView;
    private WindowManager windowManager;
    int flag;
    String isBanlk;
    String account_id;
    int beanlist;
    int guzhu;
   String lock;
    View rootView1;
    /**
     * isBanlk must be non-null when flag is 1, and account_id and lock must be non-null when flag
     * is 3, because they are compared with equals. For flag 2 only guzhu matters, and any other
     * flag leaves the menu empty.
     */
    public DelRaplancePopup(BaseActivity context, int flag,String lock,String account_id,String isBanlk,int beanlist, int guzhu) {
        this.context = context;
        this.flag = flag;
        this.account_id = account_id;
        this.lock = lock;
        this.isBanlk = isBanlk;
        this.beanlist = beanlist;
        this.guzhu = guzhu;
        rootView1 = LayoutInflater.from(context).inflate(R.layout.pop_list_duty, null);
        // This 104 dp height stays in force whenever no branch below sets one, such as an owner's
        // room menu without the dissolve row, or a flag outside 1 to 3.
        popupWindow = new MyHanPopupWindow(rootView1, ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(104));
        // 设置popupWindow属性
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setWidth(Utils.dpToPx(110));
        LinearLayout linearLayout = rootView1.findViewById(R.id.ll_list);
        // Rows are rebuilt from list below, so any children the layout declares are dropped first.
        linearLayout.removeAllViews();

        list = new ArrayList<>();
        if (flag==1){
            popupWindow.setHeight(Utils.dpToPx(135));
            list.add("TA的二维码");
            // "1" means the user is already blocked, so the row offers unblock; any other value
            // offers block.
            if (isBanlk.equals("1")){
                list.add("取消拉黑");
            }else {
                list.add("拉黑");
            }
            list.add("举报");
        }else if (flag==2){
            popupWindow.setHeight(Utils.dpToPx(135));
            // guzhu equal to 1 shows unfollow; any other value shows follow.
            if (guzhu==1){
                list.add("取消关注");
            }else {
                list.add("关注");
            }
            list.add("分享");
            list.add("举报");
        }else if (flag==3){
            popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
            list.add("详情");
            list.add("分享");
            // The current user owns the room when account_id matches the application's uid. Owners
            // may get a dissolve row, and everyone else gets report and leave rows.
            if (account_id.equals(CmApplication.getInstance().getUid())){
                // Example: lock "2" with beanlist 0 adds no row, leaving only details and share at
                // 104 dp. Lock "1", or beanlist 1, adds dissolve at 135 dp.
                if (!lock.equals("2")||beanlist==1){
                    list.add("解散聊天室");
                    popupWindow.setHeight(Utils.dpToPx(135));
                }
            }else {
                list.add("举报");
                list.add("退出聊天室");
                popupWindow.setHeight(Utils.dpToPx(180));
            }
        }

        for (int k = 0; k < list.size(); k++) {
            String info = list.get(k);
            View view = LayoutInflater.from(context).inflate(R.layout.item_youliang_popup, null, false);
            final TextView tv_name = view.findViewById(R.id.tv_name);
            final TextView tv_line = view.findViewById(R.id.tv_line);
            tv_name.setText(info);

            // The final row drops its divider, and in room menus its text turns red, which marks
            // dissolve or leave.
            if (k == list.size()-1) {
                if (flag==3){
                    tv_name.setTextColor(context.getResources().getColor(R.color.colorFFEE3434));
                }
                tv_line.setVisibility(View.GONE);
            }
            // Copies the loop index into an effectively final local so the anonymous listener can
            // capture it.
            final int finalK = k;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View  v) {
                    // The menu closes on every tap, before the callback runs.
                    popupWindow.dismiss();
                    if (flag==3) {
                        if (account_id.equals(CmApplication.getInstance().getUid())) {
                            if (finalK == 1) {//分享
                                onComfirmListener.onComfirm(1,lock);
                            } else if (finalK==2){//解散
                                onComfirmListener.onComfirm(3,lock);
                            }else {
                                onComfirmListener.onComfirm(finalK,lock);
                            }
                        } else {
                            // For non-owners every branch passes the row index unchanged: 0
                            // details, 1 share, 2 report, 3 leave.
                            if (finalK == 2) {//举报
                                onComfirmListener.onComfirm(2,lock);
                            } else if (finalK==1){//分享
                                onComfirmListener.onComfirm(1,lock);
                            }
                            else if (finalK==3){//退出
                                onComfirmListener.onComfirm(3,lock);
                            }
                            else {
                                onComfirmListener.onComfirm(finalK,lock);
                            }
                        }
                    }else {
                        // Profile and follow menus report the raw row index; for example, report
                        // in flag 1 arrives as 2.
                        onComfirmListener.onComfirm(finalK,lock);
                    }

                }
            });
            linearLayout.addView(view);
        }

    }

    public interface OnComfirmListener {
        void onComfirm(int index,String lock);
    }

    /**
     * Only context, rootView and popupWindow are set here, so the menu fields keep their defaults
     * and the listener is never called in this mode.
     */
    public DelRaplancePopup(BaseActivity context,GongGaoBean msg) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_gong_gao, null);
        ButterKnife.bind(this,rootView);
        popupWindow = new MyHanPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupWindow属性
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_time = rootView.findViewById(R.id.tv_time);
        // A missing announcement shows a "no announcement yet" text, and the time line is always
        // prefixed with "published at".
        if (msg.getGonggao()==null){
            tv_content.setText("暂无公告");
        }else {
            tv_content.setText(msg.getGonggao());
        }
        tv_time.setText("发布于" +msg.getCreatetime());

    }
    View rootView;
    //设置监听
    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }
     /**
      * Casts context to Activity and returns the window's content view, so it needs an Activity
      * context.
      */
     private static View getRootView(Context context) {
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }
    public void show(View view) {
        // Offsets are in pixels: the window aligns with the anchor's left edge and is shifted 20
        // px up.
        popupWindow.showAsDropDown(view,0,-20,Gravity.TOP);
    }

    public void show1(View view) {
        overlayView = new View(context);
        // Alpha 128 of 255 gives roughly half-transparent black over the whole screen.
        overlayView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        // A tap on this overlay dismisses the popup; every dismissal removes the overlay.
        overlayView.setOnClickListener(view1 -> popupWindow.dismiss());
        // The listener is installed before showing. It sets overlayView to null after removing the
        // view, so a later dismissal does not try to remove it again.
        popupWindow.setOnDismissListener(() -> {
            if (overlayView != null) {
                windowManager.removeView(overlayView);
                overlayView = null;
            }
        });
        // A full-screen panel window that does not take focus. It is added before the popup is
        // shown.
        WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);


        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, overlayParams);

        popupWindow.showAsDropDown(view,0,-40,Gravity.TOP);
    }
    /**
     * In show1's case, dismissing here also triggers the overlay removal.
     */
    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
