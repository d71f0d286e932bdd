/*
 * Connects a ConfirmPopup to its inflated layout through ButterKnife. The constructor looks up
 * five required views by id, stores them in the target's fields, and gives the cancel and confirm
 * views debouncing click listeners that forward to target.onClick. unbind reverses all of this
 * exactly once.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ConfirmPopup_ViewBinding implements Unbinder {
    private ConfirmPopup target;

    private View view2131363629;
    private View view2131363647;

    /**
     * Every lookup is required, so a layout missing any of the five ids throws here, with the
     * field name in the message. The cancel and confirm views are also kept in their own fields so
     * that unbind can remove their listeners.
     */
    public ConfirmPopup_ViewBinding(final ConfirmPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view2131363629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view2131363647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", SimpleWebView.class);
    }

    @Override
    public void unbind() {
        ConfirmPopup target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_confirm = null;
        target.tv_title = null;
        target.tv_content = null;
        target.wvAll = null;

        view2131363629.setOnClickListener(null);
        view2131363629 = null;
        view2131363647.setOnClickListener(null);
        view2131363647 = null;
    }
}
