/*
 * Adapter for the nested rows inside a ticket order summary, one per TicketOrderBean.QunBean. Each
 * row shows the nickname, payment time, order number and a price marked with "￥", and loads the
 * avatar as a circle through GlideUtils.setImageCircle. The rows handle no clicks.
 * TicketsOrderTjAdapter creates a new instance for every bind of its rows and passes in
 * getOrderinfo(). setData stores that list and redraws it, and a null list shows no rows.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import java.util.List;

public class TicketsOrderTjTwoAdapter extends RecyclerView.Adapter<TicketsOrderTjTwoAdapter.SystemNotifyHolder> {

    private Context mContext;
    private List<TicketOrderBean.QunBean> mList;

    public TicketsOrderTjTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is stored as given, with no copy. A null list makes getItemCount return 0.
     */
    public void setData(List<TicketOrderBean.QunBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tichet_listj_two, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int i) {
        // mList is not null here, because a null list reports no items.
        TicketOrderBean.QunBean bean = mList.get(i);
        holder.tv_title.setText(bean.getNickname());
        holder.tv_time.setText(bean.getPaytime());
        holder.tv_num.setText(bean.getOrdernum());
        // Unlike the parent row's total, nothing is appended here. For example, a price of "9.90"
        // shows "￥9.90".
        holder.tv_price.setText("￥"+bean.getPrice());
        // The avatar URL is passed straight to GlideUtils, which draws it into iv as a circle.
        GlideUtils.setImageCircle(bean.getAvatar(),holder.iv);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an order whose getOrderinfo() is null shows no nested
        // rows.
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
        ImageView iv;
        public SystemNotifyHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnClickListener {
        void onClick(String type, MyActivityOrderBean bean, int position);
    }
}
