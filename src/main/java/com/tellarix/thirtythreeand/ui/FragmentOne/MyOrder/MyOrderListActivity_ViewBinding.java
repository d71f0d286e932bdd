/*
 * Binds the activity's annotated fields to views found by id under a root view, and routes taps on
 * tv_left to onViewClicked. The one-argument constructor uses the window's decor view as the root.
 * Each lookup fails with its description string if the view is missing or has the wrong type.
 * unbind nulls the fields and removes the click listener.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
    private MyOrderListActivity target;

    /**
     * The tv_left view is kept so unbind can detach its click listener.
     */
    private View view7f0a07a8;

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f0a07a8 = view;
        // DebouncingOnClickListener filters out rapid repeated taps before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderListActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.systemNotifyRv = null;
        target.refreshLayout = null;
        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        view7f0a07a8.setOnClickListener(null);
        view7f0a07a8 = null;
    }
}
