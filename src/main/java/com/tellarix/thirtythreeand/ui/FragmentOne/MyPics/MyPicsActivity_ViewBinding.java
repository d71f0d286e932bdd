/*
 * Wires a MyPicsActivity to its layout: finds the grid and the two text views by id, stores them
 * in the activity's fields, and routes clicks on both text views to onViewClicked, which tells
 * them apart by view id. The one-argument constructor searches the window's decor view. unbind
 * clears the fields, removes both click listeners and throws if called a second time.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class MyPicsActivity_ViewBinding implements Unbinder {
    private MyPicsActivity target;

    /**
     * Kept so unbind can detach the listeners set on these views.
     */
    private View tvLeftView;
    private View tvLoginView;

    public MyPicsActivity_ViewBinding(MyPicsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPicsActivity_ViewBinding(MyPicsActivity target, View source) {
        this.target = target;

        View view;
        target.gridView = Utils.findRequiredViewAsType(source, R.id.send_gridview, "field 'gridView'", GridView.class);

        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
    }

    @Override
    public void unbind() {
        MyPicsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.tvLeft = null;
        target.tv_login = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
