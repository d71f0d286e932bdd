/*
 * Shows friends as rows inflated from item_ll, each with a nickname and a circular avatar. The
 * host activity's public type field is read on every bind and every avatar tap. It decides whether
 * the invite button shows and whether the tap opens a user profile. setData swaps in a list and
 * redraws. getItemCount returns zero until a list is set. getPositionForSection maps a letter to
 * the first row that uses it.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.List;

public class MyGoodFriendListAdapteredLTs extends RecyclerView.Adapter<MyGoodFriendListAdapteredLTs.SystemNotifyHolder> {


    /**
     * The host activity is kept as its concrete type because binding reads its type field. It also
     * serves as the context for inflating rows and starting activities.
     */
    private MyGoodFriendListActivityedLTs mContext;
    private List<MyGoodFriendListBean.FriendsBean> mList;

    public MyGoodFriendListAdapteredLTs(MyGoodFriendListActivityedLTs context) {
        mContext = context;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * up on the next refresh.
     */
    public void setData(List<MyGoodFriendListBean.FriendsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_ll, viewGroup, false);

        return new SystemNotifyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int position) {
        final MyGoodFriendListBean.FriendsBean bean = mList.get(position);
        // Types "0" and "3" both show the button with the same label; any other type hides it.
        // tv_bz is hidden in every branch.
        if(mContext.type.equals("0")){
            holder.tv_btn.setVisibility(View.VISIBLE);
            holder.tv_bz.setVisibility(View.GONE);
            holder.tv_btn.setText("邀请加入");
        }else if(mContext.type.equals("3")){
            holder.tv_btn.setVisibility(View.VISIBLE);
            holder.tv_bz.setVisibility(View.GONE);
            holder.tv_btn.setText("邀请加入");
        }else{
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_bz.setVisibility(View.GONE);
        }

        holder.tv_name.setText(bean.getNickname());

        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);

        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With type "3" an avatar tap does nothing. Otherwise the bean id is passed as a
                // string extra under "Id", so an id of 42 arrives as "42".
                if(!mContext.type.equals("3")){
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    intent.putExtra("Id", "" + bean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * 根据索引值获取当前的索引下标移动到该item
     */
    public int getPositionForSection(String character) {
        // Returns the first index whose first letter matches, ignoring case. For letters [a, a,
        // b], "B" gives 2 and "c" gives -1. It expects setData to have been called.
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
        // A null list, as before the first setData, yields zero rows instead of failing.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up each child view once per inflated row, so rebinding only sets values.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {


        ShapedImageView iv_image;
        TextView tv_name, tv_btn,tv_bz;
        TextView tv;

        public SystemNotifyHolder(@NonNull View itemView) {
            super(itemView);

             iv_image = itemView.findViewById(R.id.iv_image);
             tv_name = itemView.findViewById(R.id.tv_name);
             tv_btn = itemView.findViewById(R.id.tv_btn);
             tv_bz = itemView.findViewById(R.id.tv_bz);
             tv = itemView.findViewById(R.id.tv);


        }
    }
}
