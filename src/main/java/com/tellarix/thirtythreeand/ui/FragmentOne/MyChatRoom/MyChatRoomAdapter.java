/*
 * Binds the chat-room list of a MyChatRoomActivity into rows of item_my_chatroom_list and sends
 * each row's taps back to that activity. The activity is both the inflation context and the source
 * of state: its type field decides on every bind whether the rename and delete buttons show, and
 * its onOnClick, onOnClicks and setDel methods receive the room id. Data arrives only through
 * setData, which redraws the whole list.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.DateUtils;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.List;

/**
 * My chat rooms: a tap opens the room; on the "created" tab a room can be renamed or dissolved.
 */
public class MyChatRoomAdapter extends RecyclerView.Adapter<MyChatRoomAdapter.Holder> {
    /**
     * Typed as the concrete activity, not Context, because binding reads its type field and calls
     * its handlers directly.
     */
    private MyChatRoomActivity mContext;
    private List<MyChatRoomBean.MyBean> mList;

    public MyChatRoomAdapter(MyChatRoomActivity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show only after another
     * notify call.
     */
    public void setData(List<MyChatRoomBean.MyBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_my_chatroom_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MyChatRoomBean.MyBean bean = mList.get(position);
        GlideUtils.setImageFillet(5, bean.getAvatar1(), holder.iv_image);
        holder.tv_title.setText(bean.getName());
        holder.tv_content.setText(bean.getLabel());
        holder.tv_time.setText(DateUtils.getformatDate("yyyy年MM月dd日 HH:mm", bean.getCreatetime()));
        // Read on each bind rather than once, so rows pick up the activity's current type whenever
        // they are rebound; type 1 shows both buttons, any other value hides them and their space
        // (GONE).
        int manage = mContext.type == 1 ? View.VISIBLE : View.GONE;
        holder.tv_edit.setVisibility(manage);
        holder.tv_del.setVisibility(manage);
        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures this row's bean; onOnClick takes id then name, while onOnClicks takes name then
        // id.
        holder.itemView.setOnClickListener(v -> mContext.onOnClick(bean.getQun_id(), bean.getName()));
        holder.tv_edit.setOnClickListener(v -> mContext.onOnClicks(bean.getName(), bean.getQun_id()));
        // Passes getAdapterPosition at click time, not the bound position, so the index stays
        // right after earlier rows are removed; it is -1 (NO_POSITION) if the row has already left
        // the adapter.
        holder.tv_del.setOnClickListener(v -> mContext.setDel(bean.getQun_id(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a list.
        return mList != null ? mList.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        ShapedImageView iv_image;
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        TextView tv_edit;
        TextView tv_del;

        Holder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_del = itemView.findViewById(R.id.tv_del);
        }
    }
}
