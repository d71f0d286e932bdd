/*
 * Binds OneFragment's view fields to views found by id in the source layout, and sends clicks on
 * iv_set and iv_heard to the fragment's onClick through debouncing listeners. The constructor does
 * all lookups and listener setup. unbind reverses it: it clears the fragment's fields, removes
 * both listeners and drops its own references, and it may run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.SwipeCardsView.SwipeCardLayout;

public class OneFragment_ViewBinding implements Unbinder {
    private OneFragment target;

    private View ivSetView;
    private View ivHeardView;

    public OneFragment_ViewBinding(final OneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, using the quoted
        // description in its message.
        view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onClick'");
        // castView throws if the found view is not a TextView.
        target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", TextView.class);
        // Kept so unbind can detach the listener after the fragment's field has been nulled.
        ivSetView = view;
        // The debouncing listener ignores rapid repeat clicks before passing one to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_heard, "field 'iv_heard' and method 'onClick'");
        target.iv_heard = Utils.castView(view, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
        ivHeardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
        target.scl_layout = Utils.findRequiredViewAsType(source, R.id.scl_layout, "field 'scl_layout'", SwipeCardLayout.class);
        target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);

    }

    @Override
    public void unbind() {
        OneFragment target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_set = null;
        target.iv_heard = null;
        target.iv_center = null;
        target.scl_layout = null;
        target.tv_log = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // classes that capture target.
        ivSetView.setOnClickListener(null);
        ivSetView = null;
        ivHeardView.setOnClickListener(null);
        ivHeardView = null;

    }
}
