/*
 * Connects DialogFriendsShareed's view fields to the views in its window and routes clicks on
 * tv_back, tv_one, tv_two and tv_three to its onClick(View). et_phone and systemNotifyRv are only
 * looked up and cast, and they get no listener. Each lookup fails on a missing ID or a mismatched
 * type. unbind clears every field and listener and throws if it is run twice.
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

public class DialogFriendsShareed_ViewBinding implements Unbinder {
  private DialogFriendsShareed target;

  /**
   * Each of these four views is kept so that unbind can detach its click listener. The matching
   * field on the target is cleared separately.
   */
  private View tvBackView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  public DialogFriendsShareed_ViewBinding(DialogFriendsShareed target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DialogFriendsShareed_ViewBinding(final DialogFriendsShareed target, View source) {
    this.target = target;

    View view;
    // All four handlers call the same onClick, so the target has to tell them apart by view ID.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listeners are attached here, because the phone field and the list only need references.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogFriendsShareed target = this.target;
    // target doubles as the bound flag, where null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.et_phone = null;
    target.systemNotifyRv = null;

    // Detaching the listeners stops a view that outlives the target from calling onClick on it.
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
