/*
 * Fills rows of item_knoworder_list from a list of KnowBean.SfOrderBean entries with name,
 * duration, end time, an unsigned "¥" price in color34A753, and a circular avatar. It shares its
 * layout and view lookups with KnowOrderAdapter but not its data type or its price sign. The list
 * arrives through setData, and the adapter shows no rows before that. A tap sends the entry to
 * KnowledgeOfTheOrderDetailActivity as "beans" with type "2".
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.KnowledgeOfTheOrderDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.bean.KnowBean;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.List;

public class KnowOrderAdapters extends RecyclerView.Adapter<KnowOrderAdapters.SystemNotifyHolder> {

    private List<KnowBean.SfOrderBean> mList;
    private Context mContext;


    public KnowOrderAdapters(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference without copying and rebinds all visible rows.
     */
    public void setData(List<KnowBean.SfOrderBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row to the parent on its own.
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knoworder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        // Safe to index because no position is bound while mList is null: the count is 0 then.
        KnowBean.SfOrderBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        // A lang of "45" is shown as "45.00 分钟".
        holder.time.setText(bean.getLang()+".00 分钟");
        holder.e_time.setText(bean.getE_time());
        // Unlike KnowOrderAdapter there is no minus sign: a total_price of "8" reads "¥8".
        holder.tv_btn.setText("¥" + bean.getTotal_price());
        holder.tv_btn.setTextColor(mContext.getResources().getColor(R.color.color34A753));
        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
        // "1" selects gw2 and anything else selects gw1; setting an icon in both branches clears
        // the one a reused row had.
        if (bean.getType().equals("1")) {
            holder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw2, 0, 0, 0);
        } else {
            holder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw1, 0, 0, 0);
        }
        // The listener is set again on each bind so it always refers to the bean of the current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KnowledgeOfTheOrderDetailActivity.class);
                // Key "beans" with type "2" marks this entry as the SfOrderBean kind for the
                // detail screen.
                intent.putExtra("beans", bean);
                intent.putExtra("type","2");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Caches iv_image, tv_name, time, tv_btn and e_time for a row when it is created.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {

        ShapedImageView iv_image;
        TextView tv_name;
        TextView tv_btn;
        TextView time,e_time;

        public SystemNotifyHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.time);
            tv_btn = itemView.findViewById(R.id.tv_btn);
            e_time = itemView.findViewById(R.id.e_time);
        }
    }


}
