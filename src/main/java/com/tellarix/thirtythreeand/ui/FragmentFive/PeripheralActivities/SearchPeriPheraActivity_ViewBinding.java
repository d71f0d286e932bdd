/*
 * Connects a SearchPeriPheraActivity to its layout: each view is looked up by id and stored in a
 * field of the activity, and three of them (tv_left, tv_right, tv_clear) get click listeners that
 * all forward to the activity's single onViewClicked handler, which tells them apart by the view
 * passed in. The binding keeps the activity and those three views so that unbind can later null
 * every bound field and detach the listeners, and unbind may run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class SearchPeriPheraActivity_ViewBinding implements Unbinder {
    private SearchPeriPheraActivity target;

    private View tvLeftView;
    private View tvRightView;
    private View tvClearView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's whole window
     * can be found; the layout must already be set on the window, or the required lookups below
     * throw.
     */
    public SearchPeriPheraActivity_ViewBinding(SearchPeriPheraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchPeriPheraActivity_ViewBinding(SearchPeriPheraActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Kept only so unbind can remove the listener after the activity's own field has been
        // nulled.
        tvLeftView = view;
        // The debouncing listener drops extra clicks that arrive before the main thread re-enables
        // clicking, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llReach = Utils.findRequiredViewAsType(source, R.id.ll_reach, "field 'llReach'", LinearLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvJieguo = Utils.findRequiredViewAsType(source, R.id.tv_jieguo, "field 'tvJieguo'", TextView.class);
        // The field systemNotifyRv is filled from the view with id rv_view; the names differ, so
        // renaming either side means updating this line.
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'systemNotifyRv'", RecyclerView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchPeriPheraActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
        target.etPhone = null;
        target.tvClear = null;
        target.llReach = null;
        target.llItem = null;
        target.tvJieguo = null;
        target.systemNotifyRv = null;
        target.rlList = null;
        target.line3 = null;

        // Listeners are removed through the stored views, not through the activity's fields,
        // because those fields were just set to null.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
