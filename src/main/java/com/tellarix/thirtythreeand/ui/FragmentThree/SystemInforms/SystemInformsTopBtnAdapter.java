/*
 * Shows a row of tab labels where the selected entry is drawn darker with a visible underline, and
 * reports taps to the activity. Selection lives in each bean's isSelect flag, so the list passed
 * to setData carries the state. A tap clears every flag, sets the tapped one, redraws all rows and
 * then calls getSelect with the position.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;

import java.util.List;

public class SystemInformsTopBtnAdapter extends RecyclerView.Adapter<SystemInformsTopBtnAdapter.ReadingSubjectHolder> {

    private List<SystemInformsTopBtnBean> mList;

    private SystemInformsListActivity mContext;
    private int type;

    public SystemInformsTopBtnAdapter(SystemInformsListActivity mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    public void setData(List<SystemInformsTopBtnBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ReadingSubjectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemViewTwo = LayoutInflater.from(mContext).inflate(R.layout.item_topbtn2, viewGroup, false);
        return new ReadingSubjectHolder(itemViewTwo);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadingSubjectHolder holder, final int position) {
        final SystemInformsTopBtnBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        // Any nonzero isSelect counts as selected, since only 0 takes the unselected branch.
        if (bean.getIsSelect() == 0) {
            // INVISIBLE rather than GONE keeps the underline's space reserved, so the layout does
            // not change between states.
            holder.tv_line.setVisibility(View.INVISIBLE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color666666));
        } else {
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all flags first leaves exactly one tab selected; for example tapping
                // position 2 of three tabs leaves flags 0, 0, 1.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setIsSelect(0);
                }
                bean.setIsSelect(1);
                // A full redraw is needed because the previously selected tab, at a position not
                // tracked here, must also be repainted.
                notifyDataSetChanged();
                // Runs after the flags change, so the activity sees the new selection; position is
                // the value captured when this row was bound.
                mContext.getSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) return mList.size();
        return 0;
    }

    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;
        TextView tv_pic, tv_name, tv_line, tv_left, tv_right;

        public ReadingSubjectHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_pic = itemView.findViewById(R.id.tv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_line = itemView.findViewById(R.id.tv_line);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
        }
    }
}
