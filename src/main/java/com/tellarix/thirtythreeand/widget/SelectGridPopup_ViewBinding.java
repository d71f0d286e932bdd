/*
 * Connects a SelectGridPopup to the views under a root view. It fills the popup's four view
 * fields, and it routes taps on the cancel and confirm views to the popup's onClick. Any required
 * view missing from the root fails inside the Utils lookups. unbind undoes all of this and can
 * succeed only once.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class SelectGridPopup_ViewBinding implements Unbinder {
    private SelectGridPopup target;

    /**
     * Kept so that unbind can detach the click listeners after the target's fields are cleared.
     */
    private View tvCancelView;
    private View tvComfirmView;

    public SelectGridPopup_ViewBinding(final SelectGridPopup target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        tvCancelView = view;
        // A debouncing listener drops a repeated tap that arrives before the previous one has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tv_comfirm' and method 'onClick'");
        target.tv_comfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
        tvComfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SelectGridPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call fails the check above instead of
        // touching null views.
        this.target = null;

        target.tv_title = null;
        target.tv_cancel = null;
        target.gv_type = null;
        target.tv_comfirm = null;

        // The listeners are removed so the views no longer hold a reference back to the popup.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvComfirmView.setOnClickListener(null);
        tvComfirmView = null;
    }
}
