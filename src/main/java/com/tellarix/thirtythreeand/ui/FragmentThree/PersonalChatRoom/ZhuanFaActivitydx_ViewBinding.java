/*
 * Binds a ZhuanFaActivitydx screen to the same set of view ids as ZhuanFaActivity_ViewBinding: six
 * views go into the activity's fields, and four of them (back, tv_one, tv_two and tv_three)
 * forward clicks to the activity's onClick. Those four views are kept in this binder so unbind can
 * detach their listeners and clear every bound field. Each instance supports a single bind
 * followed by one unbind.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ZhuanFaActivitydx_ViewBinding implements Unbinder {
  private ZhuanFaActivitydx target;

  private View view7f0903ba;

  private View view7f090411;

  private View view7f090412;

  private View view7f090413;

  public ZhuanFaActivitydx_ViewBinding(ZhuanFaActivitydx target) {
    // The decor view is the root that all ids are searched in, so binding has to happen after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanFaActivitydx_ViewBinding(final ZhuanFaActivitydx target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f0903ba = view;
    // A single onClick receives taps from all four views and must branch on v's id; repeat taps in
    // quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found and cast in one step; with no listener to remove later, the binder keeps no reference
    // of its own.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuanFaActivitydx target = this.target;
    // A null target means unbind already ran, so the call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.et_phone = null;
    target.systemNotifyRv = null;

    // Clearing the listeners stops the views from keeping the activity alive through the anonymous
    // listener objects.
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
  }
}
