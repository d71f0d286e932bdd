/*
 * Adapter that shows ticket orders as rows with getQun_name() as the title and getPaytime() as the
 * time. A tap on a row's tv view opens TicketOrderDetailActivity with that row's bean under
 * "list", the key the detail screen reads. setData stores the caller's list and redraws
 * everything. A null list counts as empty.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;

import java.util.List;

public class TicketsOrderAdapter extends RecyclerView.Adapter<TicketsOrderAdapter.SystemNotifyHolder> {

    private Context mContext;
    private List<TicketOrderBean> mList;

    public TicketsOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<TicketOrderBean> list) {
        // The caller's list itself is stored, not a copy. Later changes the caller makes show up
        // after the next notify.
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tichet_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNotifyHolder systemNotifyHolder, int i) {
        // mList is not null here, because getItemCount returns 0 until a non-null list has been
        // set.
        TicketOrderBean bean = mList.get(i);
        systemNotifyHolder.tv_title.setText(bean.getQun_name());
        systemNotifyHolder.tv_time.setText(bean.getPaytime());
        // The listener goes on the tv child view, so taps elsewhere in the row do nothing.
        systemNotifyHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this row's bean, so each row opens its own order. The key
                // "list" must match the one TicketOrderDetailActivity passes to
                // getSerializableExtra.
                mContext.startActivity(new Intent(mContext, TicketOrderDetailActivity.class).putExtra("list", bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv;

        public SystemNotifyHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnClickListener {
        void onClick(String type, MyActivityOrderBean bean, int position);
    }
}
