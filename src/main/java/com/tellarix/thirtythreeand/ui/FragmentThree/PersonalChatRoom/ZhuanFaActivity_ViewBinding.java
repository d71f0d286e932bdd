/*
 * Wires a ZhuanFaActivity to its layout: it finds six views by id, assigns them to the activity's
 * fields, and routes clicks on the back view and the tv_one, tv_two and tv_three views to the
 * activity's onClick. The four clickable views are also held here so unbind can remove their
 * listeners. The constructor binds once, and unbind must be called at most once afterwards.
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

public class ZhuanFaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to reject a repeat call.
   */
  private ZhuanFaActivity target;

  private View view7f0903ba;

  private View view7f090411;

  private View view7f090412;

  private View view7f090413;

  public ZhuanFaActivity_ViewBinding(ZhuanFaActivity target) {
    // Uses the window's decor view as the lookup root, which only works once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanFaActivity_ViewBinding(final ZhuanFaActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field and method names
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f0903ba = view;
    // All four listeners call the same onClick, so the activity must switch on the clicked view's
    // id; the debouncing base class drops rapid repeat taps.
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
    // The text input and the list get no listeners, so they only need assigning to the activity.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuanFaActivity target = this.target;
    // The binder gives up its target before clearing anything, so a second unbind throws instead
    // of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.et_phone = null;
    target.systemNotifyRv = null;

    // Each stored view loses its listener; otherwise it would keep referring to the activity
    // through the anonymous listener.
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
