/*
 * Binds a ConfirmPopupMenPiaoss to its inflated layout. All fourteen view fields are filled by id,
 * and the cancel, confirm, tv_xieyi and tv_yuedu views pass taps to the popup's onClick. Setup
 * happens once, in the constructor. unbind clears the fields and the listeners, and it may run
 * only once.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ConfirmPopupMenPiaoss_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind finds it null and throws.
     */
    private ConfirmPopupMenPiaoss target;

    /**
     * Kept so unbind can still reach these views after it has nulled the matching target fields.
     */
    private View tvCancelView;
    private View tvConfirmView;
    private View tvXieyiView;
    private View tvYueduView;

    public ConfirmPopupMenPiaoss_ViewBinding(final ConfirmPopupMenPiaoss target, View source) {
        this.target = target;

        View view;
        // A missing tv_cancel makes findRequiredView throw IllegalStateException with this
        // description in the message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        tvCancelView = view;
        // Debounced: one tap turns off every DebouncingOnClickListener until the main looper's
        // next pass, so repeated taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", SimpleWebView.class);
        target.guiZe = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guiZe'", TextView.class);
        // The field day is filled from the view with id days; id and field name differ here, as
        // with guize and guiZe.
        target.day = Utils.findRequiredViewAsType(source, R.id.days, "field 'day'", TextView.class);
        target.lin_xiyi = Utils.findRequiredViewAsType(source, R.id.lin_xiyi, "field 'lin_xiyi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
        target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        tvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id is tv_yuedu while the field is tvYuedu, so the description names the field, not
        // the id.
        view = Utils.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onClick'");
        target.tvYuedu = Utils.castView(view, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
        tvYueduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        // tv_shiming must be an ImageView despite its prefix; a TextView at this id fails the type
        // check.
        target.tv_shiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tv_shiming'", ImageView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConfirmPopupMenPiaoss target = this.target;
        // The target is read into a local first, so its fields can still be cleared after
        // this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_confirm = null;
        target.tv_title = null;
        target.tv_content = null;
        target.wvAll = null;
        target.guiZe = null;
        target.day = null;
        target.lin_xiyi = null;
        target.tv_xieyi = null;
        target.tvYuedu = null;
        target.name = null;
        target.tv_vip = null;
        target.tv_shiming = null;
        target.logoIv = null;

        // Detaching the listeners breaks the views' path back to the popup through the captured
        // target.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        tvYueduView.setOnClickListener(null);
        tvYueduView = null;
    }
}
