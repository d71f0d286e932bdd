/*
 * Wires the views of SetWXQQActivity to its fields and routes clicks from seven views to the
 * activity's single onClick. The constructor looks up each id in the source view and casts it to
 * the field's type. For clickable ids it also keeps the View so that unbind can detach the
 * listener later. unbind clears the target first, so a second call throws IllegalStateException;
 * it then nulls every field and removes every listener.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class SetWXQQActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks a binding that has already been released.
     */
    private SetWXQQActivity target;

    /**
     * Views that received a click listener, held only so unbind can remove it.
     */
    private View xieyiLayoutView;
    private View getCodeView;
    private View yinsiView;
    private View leftView;
    private View loginView;
    private View xieyiView;
    private View textView;

    public SetWXQQActivity_ViewBinding(SetWXQQActivity target) {
        // For an activity the decor view is the search root, so any view in its window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SetWXQQActivity_ViewBinding(final SetWXQQActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws an exception naming the field when the id is absent or has another type,
        // so a field is never left null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'getCodeTv' and method 'onClick'");
        target.getCodeTv = Utils.castView(view, R.id.tv_getcode, "field 'getCodeTv'", TextView.class);
        getCodeView = view;
        // Each listener is a DebouncingOnClickListener, which drops extra clicks fired at the same
        // moment. Each one only forwards to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi' and method 'onClick'");
        target.ll_xieyi = Utils.castView(view, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
        xieyiLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ck_xieyi gets no listener; the activity changes it when ll_xieyi or text is clicked.
        target.ck_xieyi = Utils.findRequiredViewAsType(source, R.id.ck_xieyi, "field 'ck_xieyi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
        target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClick'");
        target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
        yinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
        target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_left has no matching field, so only its View is kept, for the listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetWXQQActivity target = this.target;
        // A second call to unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first marks the binding as released before any field is touched.
        this.target = null;

        target.tv_title = null;
        target.phoneEt = null;
        target.codeEt = null;
        target.getCodeTv = null;
        target.tv_login = null;
        target.ll_xieyi = null;
        target.ck_xieyi = null;
        target.tv_xieyi = null;
        target.tvYinsi = null;
        target.text = null;

        // Removing the listeners drops the references the anonymous listeners hold back to the
        // activity.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        xieyiLayoutView.setOnClickListener(null);
        xieyiLayoutView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
        yinsiView.setOnClickListener(null);
        yinsiView = null;
        textView.setOnClickListener(null);
        textView = null;
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
