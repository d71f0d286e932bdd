/*
 * Connects the views of an order-list screen to fields of MyActivityOrderActivity and sends clicks
 * on four of them to its onViewClicked method. The constructor looks up every view by ID, stores
 * it on the activity, and keeps its own reference to each clickable view. unbind later nulls those
 * activity fields and removes the click listeners, so it must run after binding and only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyActivityOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null here is how unbind detects that it has
     * already run.
     */
    private MyActivityOrderActivity target;

    /**
     * These references are kept apart from the activity fields so unbind can still detach each
     * listener after it has nulled the matching target field. The next three fields serve the same
     * purpose.
     */
    private View tvLeftView;
    private View tvOneView;
    private View tvTwoView;
    private View tvThreeView;

    public MyActivityOrderActivity_ViewBinding(MyActivityOrderActivity target) {
        // Uses the window's decor view as the search root, so every ID below is looked up across
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyActivityOrderActivity_ViewBinding(final MyActivityOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the ID is absent, so a layout
        // missing any of these views fails at bind time rather than at a later click. The
        // description string only appears in that error message.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a double tap calls onViewClicked once. All four listeners share that one
        // handler, which must tell them apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
        target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
        tvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
        target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
        tvTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onViewClicked'");
        target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
        tvThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    }

    @Override
    public void unbind() {
        MyActivityOrderActivity target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.systemNotifyRv = null;
        target.refreshLayout = null;
        target.tvRight = null;
        target.tvTishi = null;
        
        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer refer to the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvOneView.setOnClickListener(null);
        tvOneView = null;
        tvTwoView.setOnClickListener(null);
        tvTwoView = null;
        tvThreeView.setOnClickListener(null);
        tvThreeView = null;
    }
}
