/*
 * Binds eight views of an IMSearchActivity to its fields by resource id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor searches any given root. Each lookup uses ButterKnife's required lookup, which fails
 * when an id is missing or the view has another type. unbind can run once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class IMSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; set to null by the first unbind.
   */
  private IMSearchActivity target;

  public IMSearchActivity_ViewBinding(IMSearchActivity target) {
    // Searching the decor view means the content layout must already be set on the window, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public IMSearchActivity_ViewBinding(IMSearchActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is absent or of the
    // wrong class.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_reach = Utils.findRequiredViewAsType(source, R.id.ll_reach, "field 'll_reach'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.subject_rv1 = Utils.findRequiredViewAsType(source, R.id.subject_rv1, "field 'subject_rv1'", RecyclerView.class);
    target.subject_rv2 = Utils.findRequiredViewAsType(source, R.id.subject_rv2, "field 'subject_rv2'", RecyclerView.class);
    target.tv_jieguo1 = Utils.findRequiredViewAsType(source, R.id.tv_jieguo1, "field 'tv_jieguo1'", TextView.class);
    target.tv_jieguo2 = Utils.findRequiredViewAsType(source, R.id.tv_jieguo2, "field 'tv_jieguo2'", TextView.class);
  }

  @Override
  public void unbind() {
    IMSearchActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.ll_reach = null;
    target.et_phone = null;
    target.subject_rv1 = null;
    target.subject_rv2 = null;
    target.tv_jieguo1 = null;
    target.tv_jieguo2 = null;
  }
}
