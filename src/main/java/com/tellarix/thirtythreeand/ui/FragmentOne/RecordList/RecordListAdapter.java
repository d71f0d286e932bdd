/*
 * Renders balance records in a RecyclerView, one item_record_list row per entry, showing the time,
 * the type name, the remaining balance and a signed, colored amount. The list comes from setData,
 * which stores the caller's list and refreshes every row. Until then the adapter reports zero
 * items.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.RecordList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;

import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.SystemNotifyHolder> {

    private Context mContext;
    /**
     * Null until setData is called. getItemCount treats null as empty, which keeps
     * onBindViewHolder from reading it.
     */
    private List<RecordListBean> mList;

    public RecordListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the reference rather than a copy, so later changes the caller makes to the list show
     * up on the next refresh.
     */
    public void setData(List<RecordListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordListAdapter.SystemNotifyHolder holder, int position) {
        final RecordListBean bean = mList.get(position);
        holder.timeTv.setText(bean.getCreatetime());
        holder.tv1.setText("余额" + bean.getTotal_balance());

        // these types are outgoing amounts and are shown with a minus sign
        if (bean.getType().equals("1")||bean.getType().equals("2")||bean.getType().equals("4")
                ||bean.getType().equals("7")||bean.getType().equals("11")){
            // Example: type "4" with money "30" shows -¥30 in colorEF4108, while type "3" would
            // show ¥30 in color_333333. getType must not be null, since equals is called on it.
            holder.tv_money.setText("-" + "¥"+bean.getMoney());
            holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.colorEF4108));
        }else {
            holder.tv_money.setText("¥" + bean.getMoney());
            holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        holder.contentTitleTv.setText(bean.getType_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Caches the four text views of a row so that binding skips repeated findViewById lookups.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView timeTv, contentTitleTv,tv1,tv_money;

        public SystemNotifyHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            timeTv = itemView.findViewById(R.id.item_time_tv);
            tv_money = itemView.findViewById(R.id.tv_money);
            contentTitleTv = itemView.findViewById(R.id.item_system_content_tv);
        }
    }

}
