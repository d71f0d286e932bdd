/*
 * Lists ThreeInfo entries for a MyGoodFriendListActivityedLTs host, each row showing a name, a
 * circular avatar and a button labelled as an invite. A tap on the avatar opens
 * UserInformationActivity for that entry. A tap elsewhere on the row posts a WebViewEvent with
 * code 2, the id and the name on the default EventBus. No row depends on the host's type field.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.poisearch.WebViewEvent;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGoodFriendListAdapterLisHy extends RecyclerView.Adapter<MyGoodFriendListAdapterLisHy.SystemNotifyHolder> {
   private MyGoodFriendListActivityedLTs mContext;
   private List<ThreeInfo> mList;

   public MyGoodFriendListAdapterLisHy(MyGoodFriendListActivityedLTs context) {
      mContext = context;
   }

   public void setData(List<ThreeInfo> list) {
      mList = list;
      notifyDataSetChanged();
   }

   @androidx.annotation.NonNull
   @Override
   public SystemNotifyHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int i) {
      SystemNotifyHolder viewHolder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodfriend_list_ltss, parent, false));
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(@androidx.annotation.NonNull final SystemNotifyHolder holder, int i) {
      final ThreeInfo bean = mList.get(i);
      // The label is set on every bind, but tv_btn gets no listener of its own here.
      holder.tv_btn.setText("邀请加入");
      holder.tv_name.setText(bean.getName());
      GlideUtils.setImageCircle(bean.getUrl(), holder.iv_image);
      // The avatar consumes its own taps, so tapping it opens the profile and does not also post
      // the row's event.
      holder.iv_image.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            Intent intent = new Intent(mContext, UserInformationActivity.class);
            // Concatenating with "" sends the id as a String extra, so id 42 arrives as "42" under
            // key "Id".
            intent.putExtra("Id", "" + bean.getId());
            mContext.startActivity(intent);
         }
      });

      // Posting from itemView makes the whole row the invite target, with code 2 as in the type
      // "3" invite of the other adapters.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            EventBus.getDefault().post(new WebViewEvent(bean.getId(), 2, bean.getName()));
         }
      });
   }

   @Override
   public int getItemCount() {
      // Returns zero until setData supplies a list, so the bind code never reads a null list.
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
       * Each lookup runs once per inflated row of item_goodfriend_list_ltss.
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
