/*
 * Attaches FxMyChatRoomActivity to its layout. The constructor finds each required view by id,
 * assigns it to the matching activity field, and routes the back, first-tab and second-tab views
 * to onViewClicked. Those three clickable views are also held here, so unbind can remove their
 * listeners after clearing the activity fields. The content view must already be set, because a
 * missing id throws during construction.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FxMyChatRoomActivity_ViewBinding implements Unbinder {
    private FxMyChatRoomActivity target;

    private View view7f0902f9;
    private View view7f0906dd;
    private View view7f0906fd;

    public FxMyChatRoomActivity_ViewBinding(FxMyChatRoomActivity target) {
        // Searches from the window's decor view, which covers the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public FxMyChatRoomActivity_ViewBinding(final FxMyChatRoomActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f0902f9 = view;
        // The debouncing listener ignores further clicks until the main thread resets it, so one
        // fast double tap triggers a single fetch or finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title, list and refresh views are bound without click handling.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
        target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
        view7f0906dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
        target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
        view7f0906fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FxMyChatRoomActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be undone only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tv_one = null;
        target.tv_two = null;
        target.systemNotifyRv = null;
        target.refreshLayout = null;

        // The listeners call back into the activity through the captured target, so detaching them
        // removes that reference from the views.
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
        view7f0906dd.setOnClickListener(null);
        view7f0906dd = null;
        view7f0906fd.setOnClickListener(null);
        view7f0906fd = null;
    }
}
