/*
 * Connects DialogFriendsShares to its layout: it looks up each bound view by id, casts it into the
 * dialog's fields, and routes clicks on the back button and the three tabs to the dialog's
 * onClick. unbind reverses this by nulling the fields and detaching the listeners, and it may run
 * only once.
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

/**
 * Keeps the clickable views so that unbind can remove their listeners.
 */
public class DialogFriendsShares_ViewBinding implements Unbinder {
  private DialogFriendsShares target;

  private View tvBackView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  /**
   * Uses the dialog's decor view as the lookup root, so the content view must already be set.
   */
  public DialogFriendsShares_ViewBinding(DialogFriendsShares target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogFriendsShares_ViewBinding(final DialogFriendsShares target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener collapses taps made in quick succession into one call to the
    // dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search box and the list take no click handler, so they are only looked up and cast.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogFriendsShares target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.et_phone = null;
    target.systemNotifyRv = null;

    // Detaching the listeners stops the views from calling back into the dialog after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
  }
}
