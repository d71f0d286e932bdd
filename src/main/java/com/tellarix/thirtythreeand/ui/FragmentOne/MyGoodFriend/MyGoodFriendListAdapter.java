/*
 * Shows a MyGoodFriendListActivity's friends, and each row's look is chosen by the host's type
 * string. Type "0" shows both buttons plus a letter header on the first row of each first-letter
 * group. Type "3" shows only the invite button, and any other type hides both buttons. Avatar taps
 * open UserInformationActivity unless type is "3", tv_bz calls back into the host's getBezhu, and
 * tv_btn posts a WebViewEvent on the default EventBus. Rows appear only after setData supplies a
 * list.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.poisearch.WebViewEvent;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGoodFriendListAdapter extends RecyclerView.Adapter<MyGoodFriendListAdapter.SystemNotifyHolder> {
   /**
    * The host's type field is read on every bind and every click, so a change to it affects rows
    * bound and taps made afterwards.
    */
   private MyGoodFriendListActivity mContext;
   private List<MyGoodFriendListBean.FriendsBean> mList;

   public MyGoodFriendListAdapter(MyGoodFriendListActivity context) {
      mContext = context;
   }

   public void setData(List<MyGoodFriendListBean.FriendsBean> list) {
      mList = list;
      // Stores the caller's list itself, so later edits to that list show only after another
      // notify.
      notifyDataSetChanged();
   }

   @androidx.annotation.NonNull
   @Override
   public SystemNotifyHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int i) {
      SystemNotifyHolder viewHolder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodfriend_list, parent, false));
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(@androidx.annotation.NonNull final SystemNotifyHolder holder, int i) {
      final MyGoodFriendListBean.FriendsBean bean = mList.get(i);
      // type must be non-null here, or equals throws a NullPointerException during binding.
      if (mContext.type.equals("0")) {
         holder.tv_btn.setVisibility(View.VISIBLE);
         holder.tv_bz.setVisibility(View.VISIBLE);
         // A header shows only on the first row of its letter, so the list must be grouped by
         // first letter: with letters a, a, b, rows 0 and 2 show "A" and "B" and row 1 hides its
         // header.
         int section = getPositionForSection(bean.getFirstLetter());
         if (i == section) {
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText(bean.getFirstLetter().toUpperCase());
         } else {
            holder.tv.setVisibility(View.GONE);
         }
      } else if (mContext.type.equals("3")) {
         holder.tv_btn.setVisibility(View.VISIBLE);
         holder.tv_bz.setVisibility(View.GONE);
         holder.tv_btn.setText("邀请加入");
      } else {
         holder.tv_btn.setVisibility(View.GONE);
         holder.tv_bz.setVisibility(View.GONE);
      }
      holder.tv_name.setText(bean.getNickname());
      GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
      // New listeners are made on each bind so that they capture the bean of the row now shown,
      // not of the row the recycled holder showed before.
      holder.iv_image.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            if (!mContext.type.equals("3")) {
               Intent intent = new Intent(mContext, UserInformationActivity.class);
               intent.putExtra("Id", "" + bean.getId());
               mContext.startActivity(intent);
            }
         }
      });

      holder.tv_bz.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Passes only the friend id; the host decides what to do with it.
            mContext.getBezhu(bean.getId());
         }
      });
      holder.tv_btn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (mContext.type.equals("3")) {
               // Event code 2 goes with type "3" and code 3 with every other type; the receiver
               // tells the two actions apart by this code.
               EventBus.getDefault().post(new WebViewEvent(bean.getId(), 2, bean.getNickname()));
            } else  {
               EventBus.getDefault().post(new WebViewEvent(bean.getId(), 3, bean.getNickname()));
            }
         }
      });
   }

   @SuppressLint("DefaultLocale")
   public int getPositionForSection(String letter) {
      for (int i = 0; i < mList.size(); i++) {
         String sortStr = mList.get(i).getFirstLetter();
         if (letter.equalsIgnoreCase(sortStr)) {
            return i;
         }
      }
      return -1;
   }

   @Override
   public int getItemCount() {
      // With no list set yet, reports zero rows, so the RecyclerView never calls onBindViewHolder
      // on a null list.
      if (mList != null) {
         return mList.size();
      }
      return 0;
   }

   /**
    * Looks up each child view once per inflated row so that binds reuse the references.
    */
   public class SystemNotifyHolder extends RecyclerView.ViewHolder {
      ShapedImageView iv_image;
      TextView tv_name;
      TextView tv_btn,tv_bz;
      TextView tv;

      public SystemNotifyHolder(@androidx.annotation.NonNull View itemView) {
         super(itemView);
         iv_image = itemView.findViewById(R.id.iv_image);
         tv_name = itemView.findViewById(R.id.tv_name);
         tv_btn = itemView.findViewById(R.id.tv_btn);
         tv_bz = itemView.findViewById(R.id.tv_bz);
         tv = itemView.findViewById(R.id.tv);
      }
   }
}
