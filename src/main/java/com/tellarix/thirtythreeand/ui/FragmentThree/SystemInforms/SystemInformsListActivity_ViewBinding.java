/*
 * Looks up the activity's views by resource id, assigns them to its fields, and wires a filtered
 * click on the left text view to the activity's onViewClicked. The one-argument constructor
 * searches from the window's decor view. unbind is meant to run once afterwards: it nulls the same
 * fields and detaches the listener so the views no longer point back to the activity.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemInformsListActivity_ViewBinding implements Unbinder {
    private SystemInformsListActivity target;

    /**
     * Kept here so unbind can still remove the click listener after the target's fields are
     * cleared.
     */
    private View tvLeftView;

    public SystemInformsListActivity_ViewBinding(SystemInformsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemInformsListActivity_ViewBinding(final SystemInformsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so every id bound here must exist in the
        // searched view tree.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // Repeated clicks arriving in quick succession are filtered before the click is forwarded
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRecyclerview'", RecyclerView.class);
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SystemInformsListActivity target = this.target;
        // A second unbind fails here instead of silently running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tv_right = null;
        target.tv_top = null;
        target.mRecyclerview = null;
        target.systemNotifyRv = null;
        target.refreshLayout = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
