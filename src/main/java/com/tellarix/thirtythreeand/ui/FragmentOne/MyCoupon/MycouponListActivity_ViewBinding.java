/*
 * Binds the coupon list activity's views by id onto its fields, wires the back button's click to
 * onViewClicked, and undoes all of this in unbind. The one-argument constructor binds against the
 * window's decor view, so it must run after the content view is set. The findRequired calls throw
 * when an id is missing or the view has the wrong type.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MycouponListActivity_ViewBinding implements Unbinder {
    private MycouponListActivity target;

    /**
     * Held so that unbind can remove the click listener set on it.
     */
    private View viewTvLeft;

    public MycouponListActivity_ViewBinding(MycouponListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MycouponListActivity_ViewBinding(final MycouponListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    }

    @Override
    public void unbind() {
        MycouponListActivity target = this.target;
        // Calling unbind a second time throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.systemNotifyRv = null;
        target.refreshLayout = null;
        target.tvTishi = null;

        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
    }
}
