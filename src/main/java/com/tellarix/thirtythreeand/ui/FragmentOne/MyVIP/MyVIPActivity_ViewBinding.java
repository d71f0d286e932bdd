/*
 * Butter Knife binding for MyVIPActivity. The constructor finds each required view in the source,
 * assigns it to the activity's fields, and routes clicks on tv_left and ll_czxf to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * source, so the activity's layout must already be set or the required lookups throw. unbind
 * clears the fields and listeners and can run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class MyVIPActivity_ViewBinding implements Unbinder {
    private MyVIPActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity fields are nulled.
     */
    private View tvLeftView;
    private View llCzxfView;

    public MyVIPActivity_ViewBinding(MyVIPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyVIPActivity_ViewBinding(final MyVIPActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if tv_left is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_time has no click handler, so it is found and cast in one call and not kept for
        // unbinding.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_czxf, "field 'll_czxf' and method 'onViewClicked'");
        target.ll_czxf = Utils.castView(view, R.id.ll_czxf, "field 'll_czxf'", LinearLayout.class);
        llCzxfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyVIPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tv_time = null;
        target.ll_czxf = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        llCzxfView.setOnClickListener(null);
        llCzxfView = null;
    }
}
