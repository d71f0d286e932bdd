/*
 * Adapter for ticket order summary rows. Each row shows getName(), getCreatetime(), getZsl() and a
 * total built from getZje(). Below that, a nested RecyclerView lists getOrderinfo() through a new
 * TicketsOrderTjTwoAdapter. Tapping tv_mingxi opens or closes the rel section and switches the
 * arrow icon between icon_s001 (open) and icon_x001 (closed). The open state is kept in each
 * bean's aBoolean field rather than in the holder. Because of that, a row keeps its state when its
 * view is recycled and bound again. setData stores the caller's list, and a null list counts as
 * empty.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;

import java.util.List;

public class TicketsOrderTjAdapter extends RecyclerView.Adapter<TicketsOrderTjAdapter.SystemNotifyHolder> {

    private Context mContext;
    private List<TicketOrderBean> mList;

    public TicketsOrderTjAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The caller's reference is kept, and it must stay in place for the aBoolean open flags on its
     * beans to last between binds.
     */
    public void setData(List<TicketOrderBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tichet_listj, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int i) {
        TicketOrderBean bean = mList.get(i);
        holder.tv_title.setText(bean.getName());
        holder.tv_time.setText(bean.getCreatetime());
        holder.tv_num.setText(bean.getZsl());
        // The total is shown as whole units with ".00" appended. For example, a getZje() of "30"
        // shows "￥30.00".
        holder.tv_price.setText("￥"+bean.getZje()+".00");
        // Each bind gives the nested list a new layout manager and adapter, so a recycled holder
        // never shows the previous row's order details.
        holder.systemNotifyRv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.systemNotifyRv.setNestedScrollingEnabled(false);
        TicketsOrderTjTwoAdapter ticketsOrderTjTwoAdapter = new TicketsOrderTjTwoAdapter(mContext);
        holder.systemNotifyRv.setAdapter(ticketsOrderTjTwoAdapter);
        // getOrderinfo() supplies the nested rows. The nested adapter treats a null list as empty.
        ticketsOrderTjTwoAdapter.setData(bean.getOrderinfo());
        // Icon and visibility come from the bean's current state, so a recycled holder matches
        // this row instead of whatever it showed before.
        if (bean.aBoolean) {
            holder.tv_mingxi.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_s001), null);
            holder.rel.setVisibility(View.VISIBLE);
        } else {
            holder.tv_mingxi.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_x001), null);
            holder.rel.setVisibility(View.GONE);
        }
        // The handler picks the new look from the old value of aBoolean and then flips it. For
        // example, a row with false shows rel with icon_s001, and aBoolean becomes true.
        holder.tv_mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.aBoolean) {
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_x001);
                    holder.tv_mingxi.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
                    // A drawable padding of 4 px is set only in this click path, not when the row
                    // is bound.
                    holder.tv_mingxi.setCompoundDrawablePadding(4);
                    holder.rel.setVisibility(View.GONE);
                } else {
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_s001);
                    holder.tv_mingxi.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
                    holder.tv_mingxi.setCompoundDrawablePadding(4);
                    holder.rel.setVisibility(View.VISIBLE);
                }
                // Flipping the flag on the bean makes the next bind of this position restore the
                // same open or closed state.
                bean.aBoolean = !bean.aBoolean;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv_num;
        TextView tv_price;
        TextView tv_mingxi;
        RecyclerView systemNotifyRv;
        RelativeLayout rel;

        public SystemNotifyHolder(@NonNull View itemView) {
            super(itemView);
            rel = itemView.findViewById(R.id.rel);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_mingxi = itemView.findViewById(R.id.tv_mingxi);
            systemNotifyRv = itemView.findViewById(R.id.system_notify_rv);
        }
    }

    public interface OnClickListener {
        void onClick(String type, MyActivityOrderBean bean, int position);
    }
}
