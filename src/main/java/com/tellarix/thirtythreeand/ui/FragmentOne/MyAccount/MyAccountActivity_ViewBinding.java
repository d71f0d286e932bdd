/*
 * Connects MyAccountActivity to its layout by looking up six required views and assigning them to
 * the activity's fields. Four of those views get a debouncing click listener that forwards to
 * onViewClicked, and they are also kept in fields so unbind can detach the listeners. unbind
 * clears both the activity's fields and these references. A second unbind call throws because the
 * target is already gone.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyAccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    private View view7f0a07a8;

    private View view7f0a087c;

    private View view7f0a07c5;

    private View view7f0a0808;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // The one-argument form searches the window's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f0a07a8 = view;
        // The debouncing listener ignores a rapid second tap, so a double tap does not open a
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTitle and tv_money take no clicks, so they are found and cast in one step and not kept
        // for unbinding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tv_tixian' and method 'onViewClicked'");
        target.tv_tixian = Utils.castView(view, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
        view7f0a087c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tv_mingxi' and method 'onViewClicked'");
        target.tv_mingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tv_mingxi'", TextView.class);
        view7f0a07c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        view7f0a0808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tv_money = null;
        target.tv_tixian = null;
        target.tv_mingxi = null;
        target.tvRecharge = null;

        // Removing the listeners ends the views' references to the activity through them.
        view7f0a07a8.setOnClickListener(null);
        view7f0a07a8 = null;
        view7f0a087c.setOnClickListener(null);
        view7f0a087c = null;
        view7f0a07c5.setOnClickListener(null);
        view7f0a07c5 = null;
        view7f0a0808.setOnClickListener(null);
        view7f0a0808 = null;
    }
}
