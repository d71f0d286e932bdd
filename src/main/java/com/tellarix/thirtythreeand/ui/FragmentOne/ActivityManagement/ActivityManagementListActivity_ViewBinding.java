/*
 * Butter Knife binding for ActivityManagementListActivity: it looks up each annotated view in the
 * layout and assigns it to the matching field. It also attaches click listeners to tv_left,
 * tv_right, tv_one, tv_two and tv_th, and each listener forwards to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root, and a required view missing
 * from the layout makes the lookup throw. unbind reverses all of this and may run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityManagementListActivity_ViewBinding implements Unbinder {
    private ActivityManagementListActivity target;

    /**
     * The clicked views are kept here so that unbind can still detach their listeners after the
     * activity's fields have been nulled.
     */
    private View viewTvLeft;
    private View viewTvRight;
    private View viewTvOne;
    private View viewTvTwo;
    private View viewTvTh;

    public ActivityManagementListActivity_ViewBinding(ActivityManagementListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityManagementListActivity_ViewBinding(final ActivityManagementListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onViewClicked twice, for example starting the create flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
        target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
        viewTvOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
        target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
        viewTvTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_th, "field 'tv_th' and method 'onViewClicked'");
        target.tv_th = Utils.castView(view, R.id.tv_th, "field 'tv_th'", TextView.class);
        viewTvTh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws. The first call nulls target, then
        // every view field, then detaches each stored listener so the views no longer reach the
        // activity.
        ActivityManagementListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tv_right = null;
        target.systemNotifyRv = null;
        target.refreshLayout = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_th = null;
        target.tvTishi = null;

        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvOne.setOnClickListener(null);
        viewTvOne = null;
        viewTvTwo.setOnClickListener(null);
        viewTvTwo = null;
        viewTvTh.setOnClickListener(null);
        viewTvTh = null;
    }
}
