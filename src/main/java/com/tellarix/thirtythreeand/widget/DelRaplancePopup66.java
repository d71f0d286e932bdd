/*
 * Builds an anchored dropdown menu whose labels depend on a mode number and on account and room
 * state, and reports taps through one callback; a second constructor instead fills an announcement
 * panel from a GongGaoBean. The seven-argument constructor chooses the rows, sets the window
 * height per mode and gives each row a click handler that closes the window and then calls the
 * listener. That listener must be registered through setOnComfirmListener before any tap. show and
 * show1 both place the window under an anchor and differ only in vertical offset, and hidePopup
 * closes it.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.content.Context;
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

public class DelRaplancePopup66  {
    private BaseActivity context;
    private MyHanPopupWindow popupWindow;
    private OnComfirmListener onComfirmListener;
    private ArrayList<String> list;
    private View overlayView;
    private WindowManager windowManager;
    int flag;
    String isBanlk;
    int beanlist;
    int guzhu;
   String lock;
    View rootView1;
    String account_id;
    /**
     * isBanlk must be non-null when flag is 1, and account_id and lock must be non-null when flag
     * is 3, since equals is called on them. Flag 2 reads only guzhu.
     */
    public DelRaplancePopup66(BaseActivity context, int flag,String lock,String account_id,String isBanlk,int beanlist, int guzhu) {
        this.context = context;
        this.flag = flag;
        this.account_id = account_id;
        this.lock = lock;
        this.isBanlk = isBanlk;
        this.beanlist = beanlist;
        this.guzhu = guzhu;
        rootView1 = LayoutInflater.from(context).inflate(R.layout.pop_list_duty1, null);
        // The window starts wrap-content high. Flags 1 to 3 then set fixed heights, while any
        // other flag leaves it wrapping an empty list.
        popupWindow = new MyHanPopupWindow(rootView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupWindow属性
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setWidth(Utils.dpToPx(110));
        LinearLayout linearLayout = rootView1.findViewById(R.id.ll_list);
        // Rows are built from list below, so any children declared in the layout are removed
        // first.
        linearLayout.removeAllViews();

        list = new ArrayList<>();
        if (flag==1){
            popupWindow.setHeight(Utils.dpToPx(135));
            list.add("TA的二维码");
            // "1" means already blocked, so the row offers unblock; any other value offers block.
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

            // Room menus start at 90 dp for the two shared rows. Example: an owner with lock "2"
            // and beanlist 0 keeps 90 dp and two rows; an owner with lock "1" gets dissolve at 135
            // dp; a non-owner gets four rows at 170 dp.
            popupWindow.setHeight(Utils.dpToPx(90));
            // Ownership means account_id equals the application's uid.
            if (account_id.equals(CmApplication.getInstance().getUid())){
                if (!lock.equals("2")||beanlist==1){
                    list.add("解散");
                    popupWindow.setHeight(Utils.dpToPx(135));
                }
            }else {
                list.add("举报");
                list.add("退出聊天室");
                popupWindow.setHeight(Utils.dpToPx(170));
            }
        }

        for (int k = 0; k < list.size(); k++) {
            String info = list.get(k);
            View view = LayoutInflater.from(context).inflate(R.layout.item_youliang_popup, null, false);
            final TextView tv_name = view.findViewById(R.id.tv_name);
            final TextView tv_line = view.findViewById(R.id.tv_line);
            tv_name.setText(info);

            // The last row hides its divider, and in room menus it is drawn red.
            if (k == list.size()-1) {
                if (flag==3){
                    tv_name.setTextColor(context.getResources().getColor(R.color.colorFFEE3434));
                }
                tv_line.setVisibility(View.GONE);
            }
            // Effectively final copy of the index for capture by the anonymous listener.
            final int finalK = k;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View  v) {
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
                            // For non-owners each branch passes the index unchanged: 0 details, 1
                            // share, 2 report, 3 leave.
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
                        // Flags 1 and 2 report the raw row index, e.g. share in flag 2 arrives as
                        // 1.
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
     * Sets only context, rootView and popupWindow; the menu fields stay at defaults and the
     * listener is never invoked in this mode.
     */
    public DelRaplancePopup66(BaseActivity context, GongGaoBean msg) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_gong_gao, null);
        ButterKnife.bind(this,rootView);
        popupWindow = new MyHanPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupWindow属性
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_time = rootView.findViewById(R.id.tv_time);
        // A null announcement shows a "no announcement yet" text, and the time is always prefixed
        // with "published at".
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
      * Casts context to Activity to reach the window's content view, so it requires an Activity
      * context.
      */
     private static View getRootView(Context context) {
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void show(View view) {
        // Offsets are pixels: left-aligned with the anchor and raised 20 px.
        popupWindow.showAsDropDown(view,0,-20,Gravity.TOP);
    }

    public void show1(View view) {

        // Same placement as show but raised 40 px, with no overlay behind it.
        popupWindow.showAsDropDown(view,0,-40,Gravity.TOP);
    }

    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
