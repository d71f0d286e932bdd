/*
 * Binds the views of a MyGoodFriendListActivityed to its fields by resource id, using the
 * ButterKnife runtime helpers. It also routes taps on the left text view to target.onViewClicked.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. unbind clears every bound field and the click listener, and it can run
 * only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodFriendListActivityed_ViewBinding implements Unbinder {
   private MyGoodFriendListActivityed target;

   /**
    * Keeps the tv_left view apart from target.tvLeft so that unbind can still detach its click
    * listener after the field has been set to null.
    */
   private View tvLeftView;

   public MyGoodFriendListActivityed_ViewBinding(MyGoodFriendListActivityed activityed) {
      // Uses the decor view as the search root, so every id in the activity's window can be found.
      this(activityed, activityed.getWindow().getDecorView());
   }

   public MyGoodFriendListActivityed_ViewBinding(final MyGoodFriendListActivityed target, View source) {
      this.target = target;

      View view;
      // The description string goes into the exception Utils throws when no view with this id
      // exists under source.
      view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
      target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
      tvLeftView = view;
      // Debouncing suppresses rapid repeat taps, so a double tap normally calls onViewClicked
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked();
         }
      });
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
      target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
   }

   public void unbind() {
      MyGoodFriendListActivityed target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvLeft = null;
      target.tvTitle = null;
      target.tv_number = null;
      target.systemNotifyRv = null;
      target.refreshLayout = null;
      target.ll_all = null;

      // Removes the listener because it holds a reference to the activity through target.
      tvLeftView.setOnClickListener((View.OnClickListener)null);
      tvLeftView = null;
   }
}
