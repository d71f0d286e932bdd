/*
 * Binds a DialogFriendsShare to its layout. The constructor finds each view by id under a root
 * view, casts it into the matching field on the target, and gives the four text views a click
 * listener that forwards to target.onClick. unbind undoes this: it clears those fields and removes
 * the listeners, and it may run only once per binding.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class DialogFriendsShare_ViewBinding implements Unbinder {
  /**
   * Holds the dialog being bound; unbind sets it to null and uses that null to reject a second
   * call.
   */
  private DialogFriendsShare target;

  /**
   * The clickable views are kept here as well as on the target, because unbind nulls the target
   * fields but still has to remove these listeners.
   */
  private View viewTvBack;

  private View viewTvOne;

  private View viewTvTwo;

  private View viewTvThree;

  public DialogFriendsShare_ViewBinding(DialogFriendsShare target) {
    // Uses the dialog window's decor view as the root, so every id is looked up across the whole
    // window; the content view must already be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DialogFriendsShare_ViewBinding(final DialogFriendsShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewTvBack = view;
    // The debouncing listener drops a burst of rapid repeat taps so target.onClick is not run
    // twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    viewTvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search box and the list get fields only, with no click handling.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogFriendsShare target = this.target;
    // A second unbind fails here instead of hitting null listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.et_phone = null;
    target.systemNotifyRv = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewTvThree.setOnClickListener(null);
    viewTvThree = null;
  }
}
