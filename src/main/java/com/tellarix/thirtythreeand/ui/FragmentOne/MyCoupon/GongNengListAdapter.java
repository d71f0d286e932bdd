/*
 * Shows a list of ThreeInfo items in a RecyclerView, with each row giving the title and creation
 * time. Tapping a row opens GnWebActivity with the item's content passed under the "msg" extra.
 * The owning GongNengActivity supplies the context both for inflating rows and for starting the
 * activity, and setData replaces the whole list and redraws it.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.GnWebActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.GongNengActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;

import java.util.List;

public class GongNengListAdapter extends RecyclerView.Adapter<GongNengListAdapter.SystemNotifyHolder>{
    private GongNengActivity mContext;
    private List<ThreeInfo> mList;
    public GongNengListAdapter(GongNengActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * appear on the next bind; a null list yields zero rows.
     */
    public void setData(List<ThreeInfo> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gn_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GongNengListAdapter.SystemNotifyHolder holder, int position) {
        ThreeInfo bean = mList.get(position);
        holder.name.setText(bean.getTitle());
        holder.time.setText(bean.getCreatetime());
        // A new listener is set on every bind because a recycled holder would otherwise keep the
        // listener of the item it last showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GnWebActivity.class).putExtra("msg",bean.getContent()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView time, name;

        public SystemNotifyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);

        }
    }
}
