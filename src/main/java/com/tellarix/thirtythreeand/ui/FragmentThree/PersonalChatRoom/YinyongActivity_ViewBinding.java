/*
 * Fills YinyongActivity's three view fields from the layout by id, throwing if any view is missing
 * or has another type, and clears them again in unbind; no listeners are attached here.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class YinyongActivity_ViewBinding implements Unbinder {
  private YinyongActivity target;

  public YinyongActivity_ViewBinding(YinyongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinyongActivity_ViewBinding(YinyongActivity target, View source) {
    this.target = target;

    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.textViewtitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'textViewtitile'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
  }

  @Override
  public void unbind() {
    YinyongActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel = null;
    target.textViewtitile = null;
    target.tv_left = null;
  }
}
