/*
 * Binds a list of ChatRoomListBean rows into item_chat_room_lists views and sends row taps back to
 * the SearchRoomActivity passed to the constructor. Callers supply rows through setData, which
 * swaps in the list and redraws every row; until then getItemCount reports zero. Each bind fills
 * in the name, the label with a "#" prefix, the online count and a lock icon chosen from the
 * is_lock code. It then installs a click handler that passes that bean's fields to the activity's
 * onOnClick.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;

import java.util.List;

public class SearchChatRoomListAdapter extends RecyclerView.Adapter<SearchChatRoomListAdapter.SystemNotifyHolder> {
    private SearchRoomActivity mContext;
    private List<ChatRoomListBean> mList;

    public SearchChatRoomListAdapter(SearchRoomActivity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list appear
     * only after another notify; null is accepted and shows no rows.
     */
    public void setData(List<ChatRoomListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_room_lists,parent,false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        holder.ll_one.setVisibility(View.VISIBLE);
        ChatRoomListBean bean = mList.get(position);
        holder.tv_content1.setText(bean.getName());
        holder.tv_type1.setText("#" + bean.getLabel());
        // Empty or "0" hides the lock icon, while "1" and "2" show one of two images; any other
        // code changes nothing, so the icon keeps whatever state the reused row last had.
        if(TextUtils.isEmpty(bean.getIs_lock())||bean.getIs_lock().equals("0")){
            holder.iv_lock1.setVisibility(View.GONE);
        }else if(bean.getIs_lock().equals("1")){
            holder.iv_lock1.setVisibility(View.VISIBLE);
            holder.iv_lock1.setBackgroundResource(R.drawable.jissuo);
        }else if(bean.getIs_lock().equals("2")){
            holder.iv_lock1.setVisibility(View.VISIBLE);
            holder.iv_lock1.setBackgroundResource(R.mipmap.icon_mp002);
        }
        // For example, a user_num of 12 renders as "共12人在线".
        holder.tv_number1.setText("共" + bean.getUser_num() + "人在线");

        holder.tv_content1.setTextColor(mContext.getResources().getColor(R.color.color_333));
        holder.tv_number1.setTextColor(mContext.getResources().getColor(R.color.color_333));



        // The listener is replaced on every bind, so a recycled row always forwards the bean for
        // its current position.
        holder.ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.onOnClick(bean.getAccount_id(),bean.getIs_lock(),bean.getIs_qun(),bean.getQun_id(),bean.getName(),bean.getPrice(),bean.getGuize(),bean.getDays(),bean.getEtime(),bean.getId(),bean.getQunzu_info());
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData has not been called or was given null, yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView tv_content1, tv_type1, tv_number1;
        ImageView iv_lock1;
        LinearLayout ll_one;


        public SystemNotifyHolder(View itemView) {
            super(itemView);
            ll_one = itemView.findViewById(R.id.ll_one);

            tv_type1 = itemView.findViewById(R.id.tv_type1);
            tv_content1 = itemView.findViewById(R.id.tv_content1);
            tv_number1 = itemView.findViewById(R.id.tv_number1);
            iv_lock1 = itemView.findViewById(R.id.iv_lock1);
        }
    }
}
