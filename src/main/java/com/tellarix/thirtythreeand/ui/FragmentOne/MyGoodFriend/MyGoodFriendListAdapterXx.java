/*
 * Shows FriendsBean rows for a MyGoodFriendListActivityedLTs host, each with a nickname, a
 * circular avatar and an invite button that is always visible. The invite button posts a
 * WebViewEvent with code 2, the friend id and the nickname on the default EventBus. An avatar tap
 * opens UserInformationActivity only while the host's type is not "3". getPositionForSection finds
 * the first row whose first letter matches.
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

public class MyGoodFriendListAdapterXx extends RecyclerView.Adapter<MyGoodFriendListAdapterXx.SystemNotifyHolder> {
   /**
    * The host's type field is read at the moment of an avatar tap, not at bind time.
    */
   private MyGoodFriendListActivityedLTs mContext;
   private List<MyGoodFriendListBean.FriendsBean> mList;

   public MyGoodFriendListAdapterXx(MyGoodFriendListActivityedLTs context) {
      mContext = context;
   }

   public void setData(List<MyGoodFriendListBean.FriendsBean> list) {
      mList = list;
      notifyDataSetChanged();
   }

   @androidx.annotation.NonNull
   @Override
   public SystemNotifyHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int i) {
      SystemNotifyHolder viewHolder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodfriend_listxx, parent, false));
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(@androidx.annotation.NonNull final SystemNotifyHolder holder, int i) {
      final MyGoodFriendListBean.FriendsBean bean = mList.get(i);
      // Visibility is set again on every bind, so a recycled holder always shows the button.
      holder.tv_btn.setVisibility(View.VISIBLE);
      holder.tv_btn.setText("邀请加入");
      holder.tv_name.setText(bean.getNickname());
      GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
      holder.iv_image.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // While type is "3" an avatar tap does nothing; type must be non-null or equals
            // throws.
            if (!mContext.type.equals("3")) {
               Intent intent = new Intent(mContext, UserInformationActivity.class);
               intent.putExtra("Id", "" + bean.getId());
               mContext.startActivity(intent);
            }
         }
      });


      holder.tv_btn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The code is fixed at 2 here, whatever the host's type.
            EventBus.getDefault().post(new WebViewEvent(bean.getId(), 2, bean.getNickname()));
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
      // Returns zero rows while no list has been set.
      if (mList != null) {
         return mList.size();
      }
      return 0;
   }

   public class SystemNotifyHolder extends RecyclerView.ViewHolder {
      ShapedImageView iv_image;
      TextView tv_name;
      TextView tv_btn,tv_bz;
      TextView tv;

      /**
       * Finds the row's views once per inflation of item_goodfriend_listxx.
       */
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
