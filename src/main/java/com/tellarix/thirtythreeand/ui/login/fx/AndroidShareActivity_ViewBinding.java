/*
 * Connects an AndroidShareActivity instance to the views of its layout. The constructor looks up
 * each required view by id, casts it to the field's declared type and stores it on the activity.
 * It also wires four of those views to the activity's onViewClicked. The four click targets are
 * kept in private fields so that unbind can detach their listeners later. A lookup throws when an
 * id is missing from the layout, so construction must come after the content view is set, and
 * unbind may run only once.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class AndroidShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null value is what makes a second unbind call throw.
     */
    private AndroidShareActivity target;

    private View view7f0902f9;
    private View view7f090391;
    private View view7f090855;
    private View view7f0908a2;

    /**
     * Searches from the window's decor view, so the ids are looked up across the whole activity
     * content.
     */
    public AndroidShareActivity_ViewBinding(AndroidShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AndroidShareActivity_ViewBinding(final AndroidShareActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f0902f9 = view;
        // The debouncing listener ignores further clicks on bound views until the main thread
        // resets it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tv_hy' and method 'onViewClicked'");
        target.tv_hy = Utils.castView(view, R.id.tv_hy, "field 'tv_hy'", TextView.class);
        view7f090855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no cast and no listener, so this field keeps the plain View type.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.tv_pyq, "field 'tv_pyq' and method 'onViewClicked'");
        target.tv_pyq = Utils.castView(view, R.id.tv_pyq, "field 'tv_pyq'", TextView.class);
        view7f090391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lts, "field 'tv_lts' and method 'onViewClicked'");
        target.tv_lts = Utils.castView(view, R.id.tv_lts, "field 'tv_lts'", TextView.class);
        view7f0908a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is checked against TextView, so its layout element must be a TextView or the
        // lookup throws.
        target.iv_sel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'iv_sel'", TextView.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.iv_tv = Utils.findRequiredViewAsType(source, R.id.iv_tv, "field 'iv_tv'", ImageView.class);
        target.rels = Utils.findRequiredViewAsType(source, R.id.rels, "field 'rels'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AndroidShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a failure part way through still leaves this
        // binding marked as cleared.
        this.target = null;

        target.tvLeft = null;
        target.tv_hy = null;
        target.view = null;
        target.tv_pyq = null;
        target.tv_lts = null;
        target.iv_sel = null;
        target.rel = null;
        target.tv = null;
        target.iv = null;
        target.iv_tv = null;
        target.rels = null;

        // The listeners are removed after the activity fields are cleared, which is why the four
        // click targets are held separately here.
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
        view7f090855.setOnClickListener(null);
        view7f090855 = null;
        view7f090391.setOnClickListener(null);
        view7f090391 = null;
        view7f0908a2.setOnClickListener(null);
        view7f0908a2 = null;
    }
}
