/*
 * Connects a PersonalChatRoomActivityed screen to its layout: the constructor looks up nine views
 * by id, stores them in the activity's fields, and gives four of them (the left, title, lookgg and
 * right views) a click listener that calls the activity's single onViewClicked method. Those four
 * views are also kept in this binder's own fields so that unbind can detach their listeners later.
 * The object is meant to be used once: bind in the constructor, then one call to unbind, which
 * clears the activity's view fields.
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

public class PersonalChatRoomActivityed_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private PersonalChatRoomActivityed target;

  private View view7f0902c5;

  private View view7f090303;

  private View view7f0902cb;

  private View view7f0902d5;

  public PersonalChatRoomActivityed_ViewBinding(PersonalChatRoomActivityed target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalChatRoomActivityed_ViewBinding(final PersonalChatRoomActivityed target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the quoted text names the field and method
    // in the error message; castView then checks that the view has the expected widget type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0902c5 = view;
    // All four clickable views share one handler, so onViewClicked has to tell them apart by v's
    // id. ButterKnife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookgg, "field 'tv_lookgg' and method 'onViewClicked'");
    target.tv_lookgg = Utils.castView(view, R.id.tv_lookgg, "field 'tv_lookgg'", TextView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", ImageView.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only looked up and cast, with no listener attached, so the binder does not
    // keep its own reference to them.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
    target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
    target.ivavatar = Utils.findRequiredViewAsType(source, R.id.ivavatar, "field 'ivavatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalChatRoomActivityed target = this.target;
    // Clearing target before the cleanup means a second unbind call fails here instead of
    // dereferencing views that are already null.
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

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer keep the activity reachable after unbind.
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
  }
}
