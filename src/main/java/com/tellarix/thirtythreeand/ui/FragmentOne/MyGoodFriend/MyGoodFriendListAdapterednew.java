/*
 * Shows friends on item_l rows with the button and tv_bz always visible, plus a letter header. The
 * header appears only on the row where getPositionForSection finds the first use of that row's
 * letter. There is no click handling. setData replaces the list and redraws. getItemCount returns
 * zero until a list is set.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.tellarix.thirtythreeand.widget.SlideLayout;

import java.util.List;

public class MyGoodFriendListAdapterednew extends RecyclerView.Adapter<MyGoodFriendListAdapterednew.SystemNotifyHolder> {


    /**
     * A plain context, used only to get the inflater.
     */
    private Context mContext;
    private List<MyGoodFriendListBean.FriendsBean> mList;

    public MyGoodFriendListAdapterednew(Context context) {
        mContext = context;
    }

    /**
     * Stores the given list object itself, not a copy, and redraws every row.
     */
    public void setData(List<MyGoodFriendListBean.FriendsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_l, viewGroup, false);

        return new SystemNotifyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int position) {
        final MyGoodFriendListBean.FriendsBean bean = mList.get(position);
        holder.tv_btn.setVisibility(View.VISIBLE);
        holder.tv_bz.setVisibility(View.VISIBLE);

        // the first item of each letter group shows the letter header
        if (position == getPositionForSection(bean.getFirstLetter())) {
            holder.tv.setVisibility(View.VISIBLE);
            // For letters [a, a, b], row 0 shows "A", row 1 hides the header because the first "a"
            // is at 0, and row 2 shows "B". If a letter appears again later, after a different
            // letter, that row gets no header. Each bind rescans the list from the start.
            holder.tv.setText(bean.getFirstLetter().toUpperCase());
        } else {
            holder.tv.setVisibility(View.GONE);
        }

        holder.tv_name.setText(bean.getNickname());
        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);

    }

    /**
     * 根据索引值获取当前的索引下标移动到该item
     */
    public int getPositionForSection(String character) {
        // Returns the first index whose letter matches, ignoring case, or -1 when none does.
        for (int i = 0; i < mList.size(); i++) {
            String sortStr = mList.get(i).getFirstLetter();
            if (character.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the row's views, including the slide container and the header text, once per inflated
     * row.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {


        SlideLayout sl_slide;
        ShapedImageView iv_image;
        TextView tv_name, tv_btn,tv_bz;
        TextView tv;

        public SystemNotifyHolder(@NonNull View itemView) {
            super(itemView);

            sl_slide = itemView.findViewById(R.id.sl_slide);
             iv_image = itemView.findViewById(R.id.iv_image);
             tv_name = itemView.findViewById(R.id.tv_name);
             tv_btn = itemView.findViewById(R.id.tv_btn);
             tv_bz = itemView.findViewById(R.id.tv_bz);
             tv = itemView.findViewById(R.id.tv);

        }
    }
}
