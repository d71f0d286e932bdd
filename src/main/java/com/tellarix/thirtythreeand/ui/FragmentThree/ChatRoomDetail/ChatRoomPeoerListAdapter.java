/*
 * RecyclerView adapter that lists chat-room members by name and circular avatar. setData stores
 * the list and redraws every row, and until it is called the adapter shows no rows. Each row is
 * built from the item_goodfriend_lists layout with its button hidden. Tapping a row's avatar opens
 * UserInformationActivity for that member's account id.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;

import java.util.List;

public class ChatRoomPeoerListAdapter extends RecyclerView.Adapter<ChatRoomPeoerListAdapter.SystemNotifyHolder>{

    /**
     * Host activity, used both to inflate row layouts and to start the profile activity.
     */
    private ChatRoomPeoerActivity mContext;
    private List<ChatRoomDetailBean.UserBean> mList;

    public ChatRoomPeoerListAdapter(ChatRoomPeoerActivity mContext) {
        this.mContext = mContext;
    }

    public void setData(List<ChatRoomDetailBean.UserBean> mList) {
        // The caller's list is stored by reference, and notifyDataSetChanged then rebinds every
        // visible row.
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemNotifyHolder holder = new SystemNotifyHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_goodfriend_lists,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        ChatRoomDetailBean.UserBean bean = mList.get(position);
        {
            // Rows show only a name and avatar, so the layout's button is hidden on every bind,
            // including for recycled holders.
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_name.setText(bean.getName());
            GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);

            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    // The account id is passed as a String extra under the key "Id", so an id of
                    // 42 becomes "42".
                    intent.putExtra("Id",""+bean.getAccount_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mList stays null until setData runs, so this returns 0 and onBindViewHolder never reads
        // a null list.
        if(mList!=null){
            return mList.size();
        }
        return 0;
    }

    public class SystemNotifyHolder extends RecyclerView.ViewHolder{

        ShapedImageView iv_image;
        TextView tv_name;
        TextView tv_btn;
        public SystemNotifyHolder(View itemView) {
            super(itemView);
            iv_image=itemView.findViewById(R.id.iv_image);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_btn=itemView.findViewById(R.id.tv_btn);

        }
    }
}
