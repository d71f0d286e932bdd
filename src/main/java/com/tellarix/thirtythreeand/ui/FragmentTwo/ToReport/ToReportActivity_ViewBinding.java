/*
 * Butter Knife binding for ToReportActivity. The constructor looks up each required view by id,
 * assigns it to the matching activity field and wires tv_left and tv_login to onViewClicked.
 * unbind reverses this by clearing the fields and click listeners, and it must be called only
 * once.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ToReportActivity_ViewBinding implements Unbinder {
    private ToReportActivity target;

    private View tvLeftView;
    private View tvLoginView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public ToReportActivity_ViewBinding(ToReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ToReportActivity_ViewBinding(final ToReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted field description if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Kept so unbind can detach the listener after the activity field has been nulled.
        tvLeftView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap does not send the
        // report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'",
                LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'",
                TextView.class);
        target.tv_jb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tv_jb'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'",
                EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.send_gridview, "field 'gridView'",
                GridView.class);
    }

    @Override
    public void unbind() {
        ToReportActivity target = this.target;
        // A second unbind finds target already null and throws instead of nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.tv_login = null;
        target.lv_list = null;
        target.ll_two = null;
        target.tv_name = null;
        target.tv_jb = null;
        target.et_content = null;
        target.gridView = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
