/*
 * Shows orders as expandable rows from item_order_list. A collapsed row shows its price. An
 * expanded row hides the price and shows a type label and a detail block: order number, days,
 * price, coupon and amount paid. Each bean's ischek flag records whether its row is open, so the
 * state survives rebinding and recycling. Tapping a row toggles it, and opening one row closes the
 * rest.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;

import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.SystemNotifyHolder> {


    private Context mContext;
    private List<MyOrderListBean> mList;

    public MyOrderListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the given list object, not a copy. The click handler changes flags on these same
     * beans, so the caller sees the changes.
     */
    public void setData(List<MyOrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, viewGroup, false);

        return new SystemNotifyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int position) {
        final MyOrderListBean bean = mList.get(position);
        // 0 means collapsed; any other value shows the row expanded.
        if(bean.getIschek()==0){
            holder.ll_line.setVisibility(View.GONE);
            holder.tv_type.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.VISIBLE);
        }else{
            holder.ll_line.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_money.setVisibility(View.GONE);
        }
        holder.contentTitleTv.setText(bean.getName());
        holder.timeTv.setText(bean.getCreatetime() + "");
        // A price of 30 shows as "¥30".
        holder.tv_money.setText("¥"+bean.getPrice() );

        holder.tv_title1.setText(bean.getOrdernum());
        // A day count of 30 shows as "30天".
        holder.tv_title2.setText(bean.getDay()+"天");
        holder.tv_title3.setText("¥"+bean.getPrice());
        // A coupon price of 5 shows as "¥ -5", with the minus sign as literal text.
        holder.tv_title4.setText("¥ -"+bean.getCouponprice());
        holder.tv_title5.setText("¥" + bean.getMoney());

        // A new listener is attached on each bind so it captures this row's current bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // expanding one order collapses all others
                if(bean.getIschek()==0){
                    // With flags [1, 0, 0], tapping row 2 clears them all and then sets row 2,
                    // giving [0, 0, 1]. Tapping an open row sets it to 0, so no row stays open.
                    for(int i=0;i<mList.size();i++){
                        mList.get(i).setIschek(0);
                    }
                    bean.setIschek(1);
                }else {
                    bean.setIschek(0);
                }
                // Up to two rows change, so every row is redrawn.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the row's views once per inflated row.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {

        TextView timeTv, contentTitleTv,tv_title1,tv_title2,tv_title3,tv_title4,tv_title5,tv_money,tv_type;
        LinearLayout ll_line;

        public SystemNotifyHolder(@NonNull View itemView) {
            super(itemView);

            timeTv = itemView.findViewById(R.id.item_time_tv);
            tv_money = itemView.findViewById(R.id.tv_money);
            contentTitleTv = itemView.findViewById(R.id.item_system_content_tv);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_line = itemView.findViewById(R.id.ll_line);
            tv_title2 = itemView.findViewById(R.id.tv_title2);
            tv_title1 = itemView.findViewById(R.id.tv_title1);
            tv_title3 = itemView.findViewById(R.id.tv_title3);
            tv_title4 = itemView.findViewById(R.id.tv_title4);
            tv_title5 = itemView.findViewById(R.id.tv_title5);



        }
    }
}
