/*
 * Renders MycouponListBean items as coupon cards showing the end time, name, price and, when
 * present, an explanation. Tapping a card acts only when the owning MycouponListActivity was
 * opened with type 1. It then posts a PayCouponEvent carrying the coupon on the default EventBus
 * and closes the activity, handing the chosen coupon to whatever subscriber listens.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayCouponEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MycouponListAdapter extends RecyclerView.Adapter<MycouponListAdapter.SystemNotifyHolder> {

    private MycouponListActivity mContext;
    private List<MycouponListBean> mList;


    public MycouponListAdapter(MycouponListActivity context) {
        mContext = context;
    }

    /**
     * Stores the activity's own list by reference; a null list gives zero rows.
     */
    public void setData(List<MycouponListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        MycouponListBean bean = mList.get(position);
        holder.timeTv.setText(bean.getEndtime());
        holder.contentTitleTv.setText(bean.getName());
        holder.tv_money.setText(bean.getPrice());
        // The separator and the explanation are shown or hidden together. Each branch sets
        // visibility explicitly because recycled holders keep the state of their previous row, and
        // a null or empty explanation hides both.
        if (bean.getExplain() != null && bean.getExplain().length() > 0) {
            holder.tv_content.setText("优惠券说明 \n" + bean.getExplain());
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_content.setVisibility(View.VISIBLE);
        } else {
            holder.tv_line.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the activity's type field at the moment of the tap; for any other type the
                // tap is ignored.
                if (mContext.type == 1) {
                    EventBus.getDefault().post(new PayCouponEvent(1, bean));
                    mContext.finish();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView timeTv, contentTitleTv, tv_money, tv_line, tv_content;

        public SystemNotifyHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.item_time_tv);
            tv_money = itemView.findViewById(R.id.tv_money);
            contentTitleTv = itemView.findViewById(R.id.item_system_content_tv);
            tv_line = itemView.findViewById(R.id.tv_line);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
