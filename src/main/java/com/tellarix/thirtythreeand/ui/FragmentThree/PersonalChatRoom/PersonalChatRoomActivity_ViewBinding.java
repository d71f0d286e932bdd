/*
 * Binds PersonalChatRoomActivity's views found under a source view. Four clickable views, tv_left,
 * tv_title, tv_lookgg and tv_right, all forward to the same onViewClicked(View), which is passed
 * the clicked view. Five more views are only assigned to fields. unbind nulls every field and
 * detaches the four listeners, and it can run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class PersonalChatRoomActivity_ViewBinding implements Unbinder {
  private PersonalChatRoomActivity target;

  /**
   * One reference for each clickable view, held only so unbind can remove its listener.
   */
  private View tvLeftViewRef;
  private View tvTitleViewRef;
  private View tvLookggViewRef;
  private View tvRightViewRef;

  public PersonalChatRoomActivity_ViewBinding(PersonalChatRoomActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalChatRoomActivity_ViewBinding(final PersonalChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // castView checks the view's class; a missing id or a wrong view type stops binding with an
    // exception that names the field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftViewRef = view;
    // Each listener is debounced, so a quick double tap on any of the four views reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookgg, "field 'tv_lookgg' and method 'onViewClicked'");
    target.tv_lookgg = Utils.castView(view, R.id.tv_lookgg, "field 'tv_lookgg'", TextView.class);
    tvLookggViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    // Cast to ImageView, so the layout must use an ImageView, or a subclass of it, for this id.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", ImageView.class);
    tvRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling here; they are only looked up and assigned.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
    target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
    target.ivavatar = Utils.findRequiredViewAsType(source, R.id.ivavatar, "field 'ivavatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalChatRoomActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_lookgg = null;
    target.tv_right = null;
    target.ll_all = null;
    target.ll_top = null;
    target.ll_watermark_info = null;
    target.tv_addressert = null;
    target.ivavatar = null;

    // Removing the listeners stops the detached views from calling back into the activity through
    // target.
    tvLeftViewRef.setOnClickListener(null);
    tvLeftViewRef = null;
    tvTitleViewRef.setOnClickListener(null);
    tvTitleViewRef = null;
    tvLookggViewRef.setOnClickListener(null);
    tvLookggViewRef = null;
    tvRightViewRef.setOnClickListener(null);
    tvRightViewRef = null;
  }
}
