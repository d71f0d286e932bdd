/*
 * Shows a list of TopBtnBean buttons, each with an image, a name and an underline, and reports
 * taps back to the owning PeripheralActivitiesListActivity through getSelect. The beans' isSelect
 * flags hold the selection: binding reads them to style each row, and a tap rewrites them and
 * redraws the whole list. The list stays empty until setData supplies one.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import java.util.List;

public class TopBtnAdapter extends RecyclerView.Adapter<TopBtnAdapter.ReadingSubjectHolder> {


    /**
     * Typed as the concrete activity rather than a plain Context so taps can call its getSelect
     * method.
     */
    private PeripheralActivitiesListActivity mContext;


    private List<TopBtnBean> mList;
    private int type;

    public TopBtnAdapter(PeripheralActivitiesListActivity context, int type) {

        mContext = context;
        this.type = type;
    }


    //重新刷新数据的方法
    public void setData(List<TopBtnBean> readingSubject) {
        this.mList = readingSubject;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReadingSubjectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topbtn, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReadingSubjectHolder holder, final int position) {
        final TopBtnBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        // The first row always shows the fixed search icon, whatever image its bean carries.
        if (position == 0) {
            GlideUtils.setImages(R.drawable.icon_sousuo, holder.tv_pic);
        } else {
            GlideUtils.setImages(bean.getImage(), holder.tv_pic);
        }
        // A flag of 0 hides the underline with INVISIBLE, which keeps its space so rows do not
        // shift when the selection moves; any other value shows it with the darker text color.
        if (bean.getIsSelect() == 0) {
            holder.tv_line.setVisibility(View.INVISIBLE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color666666));

        } else {
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        // Only the last row shows tv_right as well; with 3 items, positions 0 and 1 show tv_left
        // alone and position 2 shows both.
        if (position == mList.size() - 1) {
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_right.setVisibility(View.VISIBLE);
        } else {
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_right.setVisibility(View.GONE);
        }

        //点击列表
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An id of "-99" marks an entry that only reports its position and leaves the
                // current selection unchanged.
                if (mList.get(position).getId().equals("-99")){
                    mContext.getSelect(position);
                }else {
                    // Every other tap clears all flags, then sets this one, so exactly one bean is
                    // selected; tapping position 2 of 3 leaves flags 0, 0, 1, and the full refresh
                    // underlines that row alone before the activity is told.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setIsSelect(0);
                    }
                    bean.setIsSelect(1);
                    TopBtnAdapter.this.notifyDataSetChanged();
                    mContext.getSelect(position);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData is called, so the list renders empty rather than reading a null
        // list.
        return mList != null ? mList.size() : 0;
    }

    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        ImageView tv_pic;
        TextView tv_name,tv_line;
        TextView tv_left,tv_right;


        public ReadingSubjectHolder(@NonNull View itemView) {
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
