/*
 * Binds MapActivity's map view, two list views, refresh layout, phone input and three clickable
 * text views from a layout root, and sends clicks on those three text views to the activity's
 * onViewClicked. The constructor fills the activity's fields and keeps each clickable view; unbind
 * must then run exactly once to null the fields and detach the listeners, and a second call
 * throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private MapActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach those listeners after the
   * activity's fields are nulled.
   */
  private View tvPositioningView;

  private View tvLeftView;

  private View sendGridviewView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the layout lacks the id,
    // instead of leaving the field null.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_positioning, "field 'tv_positioning' and method 'onViewClicked'");
    target.tv_positioning = Utils.castView(view, R.id.tv_positioning, "field 'tv_positioning'", TextView.class);
    tvPositioningView = view;
    // All three listeners forward to the same onViewClicked, which must tell the views apart by
    // the View it receives; the debouncing base drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ackUserListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'ackUserListView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_gridview, "field 'send_gridview' and method 'onViewClicked'");
    target.send_gridview = Utils.castView(view, R.id.send_gridview, "field 'send_gridview'", TextView.class);
    sendGridviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ackUserListViews = Utils.findRequiredViewAsType(source, R.id.list_views, "field 'ackUserListViews'", ListView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind gets here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.tv_positioning = null;
    target.ackUserListView = null;
    target.refreshLayout = null;
    target.tv_left = null;
    target.send_gridview = null;
    target.ackUserListViews = null;
    target.et_phone = null;

    // Detaching the listeners releases the anonymous classes that captured the activity.
    tvPositioningView.setOnClickListener(null);
    tvPositioningView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    sendGridviewView.setOnClickListener(null);
    sendGridviewView = null;
  }
}
