/*
 * Shows FriendsBean rows inside a SlideLayout for a MyGoodFriendListActivityed host, with the same
 * type-based visibility as the plain friend list. Type "0" shows both buttons and a letter header
 * per group, type "3" shows only the invite button, and other types hide both. Avatar taps, name
 * taps and the slide layout's no-argument onChange callback each open UserInformationActivity
 * unless type is "3". tv_bz and tv_btn act through touch listeners on finger lift: tv_bz calls the
 * host's getBezhu with the id and nickname, and tv_btn posts a WebViewEvent. Every bind resets the
 * slide state, because holders are recycled.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.poisearch.WebViewEvent;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.tellarix.thirtythreeand.widget.SlideLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGoodFriendListAdaptered extends RecyclerView.Adapter<MyGoodFriendListAdaptered.SystemNotifyHolder> {
   /**
    * The host supplies type, which every bind and every tap reads, plus the getBezhu callback.
    */
   private MyGoodFriendListActivityed mContext;
   private List<MyGoodFriendListBean.FriendsBean> mList;

   public MyGoodFriendListAdaptered(MyGoodFriendListActivityed context) {
      mContext = context;
   }

   public void setData(List<MyGoodFriendListBean.FriendsBean> list) {
      mList = list;
      notifyDataSetChanged();
   }

   @androidx.annotation.NonNull
   @Override
   public SystemNotifyHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int i) {
      // item_l must contain sl_slide, iv_image, tv_name, tv_btn, tv_bz, tv and lin, because the
      // holder looks all of them up.
      SystemNotifyHolder viewHolder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_l, parent, false));
      return viewHolder;
   }


   @Override
   public void onBindViewHolder(@androidx.annotation.NonNull final SystemNotifyHolder holder, int i) {
      final MyGoodFriendListBean.FriendsBean bean = mList.get(i);
      // type must be non-null, or this equals throws during binding.
      if (mContext.type.equals("0")) {
         holder.tv_btn.setVisibility(View.VISIBLE);
         holder.tv_bz.setVisibility(View.VISIBLE);
         // Example: with first letters b, b, c, rows 0 and 2 show headers "B" and "C" and row 1
         // hides its header; this needs the list grouped by letter.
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
      // The name opens the same profile as the avatar, under the same type "3" exception.
      holder.tv_name.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            if (!mContext.type.equals("3")) {
               Intent intent = new Intent(mContext, UserInformationActivity.class);
               intent.putExtra("Id", "" + bean.getId());
               mContext.startActivity(intent);
            }
         }
      });
      // Replaced on each bind, so the callbacks refer to the row's current bean.
      holder.sl_slide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
         @Override
         public boolean closeAll(SlideLayout slideLayout) {
            // closeAll and the two-argument onChange do nothing beyond returning false or
            // returning.
            return false;
         }

         @Override
         public void onChange(SlideLayout slideLayout, boolean isOpen) {

         }

         @Override
         public void onChange() {
            if (!mContext.type.equals("3")) {
               Intent intent = new Intent(mContext, UserInformationActivity.class);
               intent.putExtra("Id", "" + bean.getId());
               mContext.startActivity(intent);
            }
         }
      });
      // Resets the slide with setOpen(false, false) on each bind; a recycled holder would
      // otherwise keep the slide state of the row it showed before.
      holder.sl_slide.setOpen(false, false);
      // This uses a touch listener rather than a click listener, so it runs on each touch event
      // delivered to tv_bz and acts only on ACTION_UP. Returning true consumes the event before
      // the view's own touch handling.
      holder.tv_bz.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent motionEvent) {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
               // Passes the nickname along with the id, so the host's two-argument getBezhu
               // receives both.
               mContext.getBezhu(bean.getId(),bean.getNickname());
            }
            return true;
         }
      });
      holder.tv_btn.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent motionEvent) {
            // Every action other than the lift returns true at once, so tv_btn consumes the whole
            // gesture and posts at most one event per touch.
            if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
               return true;
            }
            if (mContext.type.equals("3")) {
               // Code 2 is used for type "3" and code 3 for every other type, as in the plain
               // friend list.
               EventBus.getDefault().post(new WebViewEvent(bean.getId(), 2, bean.getNickname()));
            } else {
               EventBus.getDefault().post(new WebViewEvent(bean.getId(), 3, bean.getNickname()));
            }
            return true;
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
      // Returns zero rows until setData has supplied a list.
      if (mList != null) {
         return mList.size();
      }
      return 0;
   }

   public class SystemNotifyHolder extends RecyclerView.ViewHolder {
      SlideLayout sl_slide;
      ShapedImageView iv_image;
      TextView tv_name;
      TextView tv_btn,tv_bz;
      TextView tv;
      LinearLayout lin;

      /**
       * Looks up the row's views once per inflated item_l.
       */
      public SystemNotifyHolder(@androidx.annotation.NonNull View itemView) {
         super(itemView);
         sl_slide = itemView.findViewById(R.id.sl_slide);
         iv_image = itemView.findViewById(R.id.iv_image);
         tv_name = itemView.findViewById(R.id.tv_name);
         tv_btn = itemView.findViewById(R.id.tv_btn);
         tv_bz = itemView.findViewById(R.id.tv_bz);
         tv = itemView.findViewById(R.id.tv);
         lin = itemView.findViewById(R.id.lin);
      }
   }
}
