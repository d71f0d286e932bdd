/*
 * Shows a list of activity orders in a RecyclerView, one row per MyActivityOrderBean supplied
 * through setData. Each row's status string picks the time label's text and colour, and decides
 * whether the two buttons appear and how they look. The buttons pass the order to the
 * OnClickListener given at construction, tagged 1 or 2, while a tap elsewhere on the row opens
 * MyActivityOrderDetailActivity with the order ID. Countdown timers started by setViewTime are
 * kept in one list, so clearTimer, which setData also calls, can cancel them all.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderDetail.MyActivityOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyActivityOrderAdapter extends RecyclerView.Adapter<MyActivityOrderAdapter.SystemNotifyHolder> {

    private Context mContext;
    private List<MyActivityOrderBean> mList;
    private OnClickListener mOnClickListener;
    /**
     * Every timer started by setViewTime is added here; clearTimer cancels the timers and empties
     * the list.
     */
    private List<CountDownTimer> countDownCounters;

    public MyActivityOrderAdapter(Context mContext, OnClickListener mOnClickListener) {
        this.mContext = mContext;
        this.mOnClickListener = mOnClickListener;
        countDownCounters = new ArrayList<>();
        // The list was just created empty, so this call does nothing at construction.
        clearTimer();
    }

    /**
     * Replaces the whole list, cancels all running timers, then redraws every row. Passing null
     * makes getItemCount return zero.
     */
    public void setData(List<MyActivityOrderBean> mList) {
        this.mList = mList;
        clearTimer();
        notifyDataSetChanged();
    }

    public void clearTimer() {
        // The size check makes an empty list a no-op. Each timer is cancelled before the list is
        // cleared, so no timer keeps ticking after the list drops it.
        if (countDownCounters != null && countDownCounters.size() > 0) {
            for (int i = 0; i < countDownCounters.size(); i++) {
                countDownCounters.get(i).cancel();
            }
            countDownCounters.clear();
        }
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myactivityorder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, final int position) {
        final MyActivityOrderBean bean = mList.get(position);
        holder.tv_title.setText(bean.getName());
        // The status selects the row state. For example, status "1" shows 已支付 (paid) and an 申请退款
        // (apply for refund) button, while status "0" shows the deadline in red with 取消 (cancel)
        // and 支付 (pay). A status with no case, such as "5", runs no branch, so the reused holder
        // keeps the text and visibility of the row it last showed.
        switch (bean.getStatus()) {
            case "0":
                // Only status "0" shows both buttons. Every other case hides tv_btn1 with
                // INVISIBLE, which keeps its space, so tv_btn2 stays in the same place.
                holder.tv_time.setText("活动截止时间:" + bean.getBmendtime());
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.colorFFEE3434));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_btn1.setVisibility(View.VISIBLE);
                holder.tv_btn2.setVisibility(View.VISIBLE);
                holder.tv_btn1.setText("取消");
                holder.tv_btn2.setText("支付");
                holder.tv_btn1.setBackgroundResource(R.drawable.ashape_gray_box_5);
                holder.tv_btn2.setBackgroundResource(R.drawable.ashape_red_box_5);
                holder.tv_btn1.setTextColor(mContext.getResources().getColor(R.color.color666666));
                holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.colorFFEE3434));
                break;
            case "1":
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("已支付");
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_btn1.setVisibility(View.INVISIBLE);
                holder.tv_btn2.setVisibility(View.VISIBLE);
                holder.tv_btn2.setText("申请退款");

                // When is_tuikuan is "0", the refund button is styled grey and then hidden with
                // GONE, so the paid row shows no action. Any other value keeps the button visible.
                // equals is called on the returned value, so it must not be null.
                if (bean.getIs_tuikuan().equals("0")) {
                    holder.tv_btn2.setBackgroundResource(R.drawable.ashape_gray_box_5);
                    holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    holder.tv_btn2.setVisibility(View.GONE);
                } else {
                    holder.tv_btn2.setBackgroundResource(R.drawable.ashape_b_box_5);
                    holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.text_dz));
                }

                break;
            case "2":
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("已退款");
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.tv_btn1.setVisibility(View.INVISIBLE);
                holder.tv_btn2.setVisibility(View.VISIBLE);
                holder.tv_btn2.setText("查看详情");
                holder.tv_btn2.setBackgroundResource(R.drawable.ashape_b_box_5);
                holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.text_dz));
                break;
            case "3":
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("已结束");
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_btn1.setVisibility(View.INVISIBLE);
                holder.tv_btn2.setVisibility(View.VISIBLE);
                holder.tv_btn2.setText("投诉活动");
                holder.tv_btn2.setBackgroundResource(R.drawable.ashape_red_box_5);
                holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.colorFFEE3434));
                break;
            case "4":
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("投诉中");
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_btn1.setVisibility(View.INVISIBLE);
                holder.tv_btn2.setVisibility(View.VISIBLE);
                holder.tv_btn2.setText("解除投诉");
                holder.tv_btn2.setBackgroundResource(R.drawable.ashape_gray_box_5);
                holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case "6":
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("已退款");
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_btn1.setVisibility(View.INVISIBLE);
                holder.tv_btn2.setVisibility(View.VISIBLE);
                holder.tv_btn2.setText("投诉成功");
                holder.tv_btn2.setBackgroundResource(R.drawable.ashape_gray_box_5);
                holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
            case "7":
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("已结束");
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.tv_btn1.setVisibility(View.INVISIBLE);
                holder.tv_btn2.setVisibility(View.VISIBLE);
                holder.tv_btn2.setText("投诉失败");
                holder.tv_btn2.setBackgroundResource(R.drawable.ashape_b_box_5);
                holder.tv_btn2.setTextColor(mContext.getResources().getColor(R.color.text_dz));
                break;
        }

        // Listeners are set again on every bind because holders are reused. Each listener captures
        // this position's bean, so the callback receives the order now shown. Type 2 always means
        // the right button and type 1 the left one, whatever caption the status gave them.
        holder.tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(bean.getId(), bean, 2);
            }
        });

        holder.tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(bean.getId(), bean, 1);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order ID travels in the intent, under the key "id".
                mContext.startActivity(new Intent(mContext, MyActivityOrderDetailActivity.class).putExtra("id", bean.getId()));

            }
        });

    }

    /**
     * Counts down from time seconds on textView, updating it once a second; time must parse as a
     * whole number or parseLong throws. For example, 3725 seconds gives 1 hour, 2 minutes and 5
     * seconds, shown as 待支付  1:02:05. Under an hour the hour part is dropped, as in 待支付  02:05.
     */
    private void setViewTime(TextView textView, String time) {
        final CountDownTimer countDownTimer = new CountDownTimer((Long.parseLong(time)) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long times = millisUntilFinished / 1000;
                long seconds = times % 60;
                long minutes = (times / 60) % 60;
                long hours = times / 3600;
                String s_minutes = minutes + "";
                String s_seconds = seconds + "";
                // Pads single-digit minutes and seconds with a leading zero; hours are not padded.
                if (s_minutes.length() == 1) {
                    s_minutes = "0" + s_minutes;
                }
                if (s_seconds.length() == 1) {
                    s_seconds = "0" + s_seconds;
                }
                if (hours > 0) {
                    textView.setText("待支付  " + hours + ":" + s_minutes + ":" + s_seconds);
                } else {
                    textView.setText("待支付  " + s_minutes + ":" + s_seconds);
                }
            }

            @Override
            public void onFinish() {
                // At zero the label is set to 剩余00:00 and then made INVISIBLE, which keeps its
                // layout space.
                textView.setText("剩余00:00");
                textView.setVisibility(View.INVISIBLE);
            }
        };
        countDownTimer.start();
        // Kept in the list so clearTimer can stop this timer when new data arrives.
        countDownCounters.add(countDownTimer);
    }

    @Override
    public int getItemCount() {
        // Before the first setData, mList is null, so the list shows no rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the four row views once per holder, so onBindViewHolder does not repeat
     * findViewById on every bind.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time, tv_btn1, tv_btn2;

        public SystemNotifyHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_title = view.findViewById(R.id.tv_title);
            tv_btn1 = view.findViewById(R.id.tv_btn1);
            tv_btn2 = view.findViewById(R.id.tv_btn2);
        }
    }

    /**
     * 点击事件
     */
    public interface OnClickListener {
        /**
         * type is 1 for tv_btn1 and 2 for tv_btn2. The receiver must check bean.getStatus() to
         * know which action the caption offered.
         */
        void onClick(String id, MyActivityOrderBean bean, int type);
    }
}
