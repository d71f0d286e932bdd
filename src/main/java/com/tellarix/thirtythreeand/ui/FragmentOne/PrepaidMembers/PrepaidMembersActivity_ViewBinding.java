/*
 * Connects a PrepaidMembersActivity to its layout: it looks up nine views by id and stores them in
 * the activity's fields. Clicks on four of them (tv_left, tv_step, rl_renewal_agreement,
 * rl_renewal_agreement_hy) are routed to the activity's onViewClicked(View). Those four views are
 * also kept in this object so that unbind can detach their listeners. Binding happens once, in the
 * constructor, and unbind may run only once after it.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class PrepaidMembersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private PrepaidMembersActivity target;

  /**
   * view7f0a07a8 keeps tv_left, view7f0a083b keeps tv_step, view7f0a059f keeps
   * rl_renewal_agreement and view7f0a05a0 keeps rl_renewal_agreement_hy, so unbind can still reach
   * them after the activity's fields are nulled.
   */
  private View view7f0a07a8;

  private View view7f0a083b;

  private View view7f0a059f;

  private View view7f0a05a0;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public PrepaidMembersActivity_ViewBinding(PrepaidMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrepaidMembersActivity_ViewBinding(final PrepaidMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given field and method if the id is absent,
    // and castView fails the same way if the view has another type. The layout and the activity
    // must therefore agree on every id below.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0a07a8 = view;
    // The debouncing listener drops rapid repeat clicks. The clicked view is passed on, so the one
    // handler shared by all four listeners can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step, "field 'tv_step' and method 'onViewClicked'");
    target.tv_step = Utils.castView(view, R.id.tv_step, "field 'tv_step'", TextView.class);
    view7f0a083b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.ivKuang = Utils.findRequiredViewAsType(source, R.id.iv_kuang, "field 'ivKuang'", ImageView.class);
    target.tvRenewalAgreement = Utils.findRequiredViewAsType(source, R.id.tv_renewal_agreement, "field 'tvRenewalAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_renewal_agreement, "field 'rlRenewalAgreement' and method 'onViewClicked'");
    target.rlRenewalAgreement = Utils.castView(view, R.id.rl_renewal_agreement, "field 'rlRenewalAgreement'", RelativeLayout.class);
    view7f0a059f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKuangHy = Utils.findRequiredViewAsType(source, R.id.iv_kuang_hy, "field 'ivKuangHy'", ImageView.class);
    target.tvRenewalAgreementHy = Utils.findRequiredViewAsType(source, R.id.tv_renewal_agreement_hy, "field 'tvRenewalAgreementHy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_renewal_agreement_hy, "field 'rlRenewalAgreementHy' and method 'onViewClicked'");
    target.rlRenewalAgreementHy = Utils.castView(view, R.id.rl_renewal_agreement_hy, "field 'rlRenewalAgreementHy'", RelativeLayout.class);
    view7f0a05a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrepaidMembersActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_step = null;
    target.rvVip = null;
    target.ivKuang = null;
    target.tvRenewalAgreement = null;
    target.rlRenewalAgreement = null;
    target.ivKuangHy = null;
    target.tvRenewalAgreementHy = null;
    target.rlRenewalAgreementHy = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through the captured target.
    view7f0a07a8.setOnClickListener(null);
    view7f0a07a8 = null;
    view7f0a083b.setOnClickListener(null);
    view7f0a083b = null;
    view7f0a059f.setOnClickListener(null);
    view7f0a059f = null;
    view7f0a05a0.setOnClickListener(null);
    view7f0a05a0 = null;
  }
}
