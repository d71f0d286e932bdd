/*
 * Fills rows of item_knoworder_list from a list of KnowBean.FfOrderBean entries, showing name,
 * duration, end time, a price prefixed "-¥" in colorFFEE3434, and a circular avatar loaded by
 * GlideUtils. setData hands in the list and redraws everything; until then getItemCount reports
 * zero rows. Tapping a row opens KnowledgeOfTheOrderDetailActivity with the entry under the extra
 * "bean" and type "1", a different pair from the "beans" and "2" sent by KnowOrderAdapters.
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

public class KnowOrderAdapter extends RecyclerView.Adapter<KnowOrderAdapter.SystemNotifyHolder> {

    private List<KnowBean.FfOrderBean> mList;
    private Context mContext;


    public KnowOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The caller's list is kept by reference, and notifyDataSetChanged makes RecyclerView rebind
     * every visible row from it.
     */
    public void setData(List<KnowBean.FfOrderBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the view to the
        // parent itself.
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knoworder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        // mList is non-null here because getItemCount returns 0, so no row is bound, until setData
        // supplies a list.
        KnowBean.FfOrderBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        // The raw duration gets a fixed suffix, so a lang of "30" shows as "30.00 分钟".
        holder.time.setText(bean.getLang()+".00 分钟");
        holder.e_time.setText(bean.getE_time());
        // The minus sign is part of the text: a total_price of "12" reads "-¥12".
        holder.tv_btn.setText("-¥" + bean.getTotal_price());
        holder.tv_btn.setTextColor(mContext.getResources().getColor(R.color.colorFFEE3434));
        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
        // Type "1" puts gw2 left of the duration and any other value puts gw1 there; both branches
        // set an icon, so a recycled row never keeps its previous one.
        if (bean.getType().equals("1")) {
            holder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw2, 0, 0, 0);
        } else {
            holder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw1, 0, 0, 0);
        }
        // Each bind replaces the listener left by the row's previous item, so a tap opens the
        // entry now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KnowledgeOfTheOrderDetailActivity.class);
                // The whole bean is passed, which compiles only because FfOrderBean is
                // Serializable or Parcelable.
                intent.putExtra("bean", bean);
                intent.putExtra("type","1");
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
     * Holds the five views of one row, found once when the row is inflated so binding does no
     * lookups.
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
