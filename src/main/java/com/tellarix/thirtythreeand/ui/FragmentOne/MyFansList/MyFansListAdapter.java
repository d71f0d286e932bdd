/*
 * Renders fan or follow rows for MyFansListActivity. setData stores the activity's list by
 * reference, and type, fixed at construction, decides which row button shows. Tapping a row opens
 * that user's profile. Tapping the cancel button removes the row from the shared list and asks the
 * activity to send the cancel request for that user's uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import java.util.List;

public class MyFansListAdapter extends RecyclerView.Adapter<MyFansListAdapter.SystemNotifyHolder> {
    private String type;
    /**
     * Null until setData is first called. getItemCount reports 0 until then.
     */
    private List<MyFansListBean.LstBean> mList;
    private MyFansListActivity mContext;

    public MyFansListAdapter(MyFansListActivity context, String type) {
        this.mContext = context;
        this.type=type;
    }

    /**
     * Keeps the caller's list rather than a copy, so removals here also shrink the activity's
     * systemNotifyList.
     */
    public void setData(List<MyFansListBean.LstBean> results) {
        this.mList = results;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myfans_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        MyFansListBean.LstBean LstBean=mList.get(position);
        // "0" shows the tv_arr indicator and hides the cancel button. Any other type shows the
        // cancel button instead.
        if(type.equals("0")){
            holder.tv_arr.setVisibility(View.VISIBLE);
            holder.tv_quxiao.setVisibility(View.GONE);
            holder.tv_name.setText(LstBean.getNickname());
            GlideUtils.setImageCircle(LstBean.getAvatar(),holder.iv_head);
        }else {
            holder.tv_arr.setVisibility(View.GONE);
            holder.tv_quxiao.setVisibility(View.VISIBLE);
            holder.tv_name.setText(LstBean.getNickname());
            GlideUtils.setImageCircle(LstBean.getAvatar(),holder.iv_head);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, UserInformationActivity.class);
                // Concatenating with "" turns the uid into a String extra under the key "Id".
                intent.putExtra("Id",""+LstBean.getUid());
                mContext.startActivity(intent);
            }
        });
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, because the bound position can be
                // out of date after earlier removals. NO_POSITION means the holder is no longer
                // tied to a row.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is removed and the list redrawn before the request is sent. The removed
                // bean's uid is what goes to the server.
                MyFansListBean.LstBean removed = mList.remove(pos);
                notifyDataSetChanged();
                mContext.getqxData(removed.getUid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView tv_quxiao,tv_arr,tv_name;
        ImageView iv_head;

        public SystemNotifyHolder(View view) {
            super(view);
            tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
            tv_arr = (TextView) view.findViewById(R.id.tv_arr);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);

        }
    }
}
