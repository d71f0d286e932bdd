/*
 * Connects the layout views of PeripheralActivitiesListActivity to that activity's fields. It also
 * sends clicks from six of them (tv_left, tv_right, tv_rights, line3, ter, tv_search) to the
 * activity's single onViewClicked handler. The constructor looks up each view by id inside a
 * source view, casts it to the field's type and stores it on the target, keeping a private
 * reference to each clickable view. unbind reverses this: it clears the target's fields, then
 * removes the click listeners through those kept references. An instance can be unbound only once,
 * because a second unbind throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeripheralActivitiesListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind so that a repeated unbind can be detected.
   */
  private PeripheralActivitiesListActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners after the target's own
   * fields have been cleared.
   */
  private View tvLeftView;
  private View tvRightView;
  private View tvRightsView;
  private View line3View;
  private View terView;
  private View tvSearchView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set, or the
   * required lookups below fail.
   */
  public PeripheralActivitiesListActivity_ViewBinding(PeripheralActivitiesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id fails at once, with the quoted field description in its
   * message, instead of leaving a null field.
   */
  public PeripheralActivitiesListActivity_ViewBinding(final PeripheralActivitiesListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debounced listener passes the click to the activity, so onViewClicked must tell the six
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept locally, because
    // unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRecyclerview'", RecyclerView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    target.rvViews = Utils.findRequiredViewAsType(source, R.id.rv_views, "field 'rvViews'", RecyclerView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rights, "field 'tvRights' and method 'onViewClicked'");
    target.tvRights = Utils.castView(view, R.id.tv_rights, "field 'tvRights'", TextView.class);
    tvRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'onViewClicked'");
    target.line3 = Utils.castView(view, R.id.line3, "field 'line3'", LinearLayout.class);
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ter, "field 'ter' and method 'onViewClicked'");
    target.ter = Utils.castView(view, R.id.ter, "field 'ter'", TextView.class);
    terView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.relBanner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'relBanner'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the fields below can still be
    // cleared; a null target marks an earlier unbind.
    PeripheralActivitiesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.mRecyclerview = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.rel = null;
    target.rel1 = null;
    target.scrollable = null;
    target.rvViews = null;
    target.line1 = null;
    target.lin = null;
    target.tvRights = null;
    target.line3 = null;
    target.ter = null;
    target.tvSearch = null;
    target.homeBanner = null;
    target.relBanner = null;
    target.rel2 = null;

    // Listeners are removed through the kept views because the target's fields were already nulled
    // above; removing them releases the anonymous listeners that hold the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRightsView.setOnClickListener(null);
    tvRightsView = null;
    line3View.setOnClickListener(null);
    line3View = null;
    terView.setOnClickListener(null);
    terView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
