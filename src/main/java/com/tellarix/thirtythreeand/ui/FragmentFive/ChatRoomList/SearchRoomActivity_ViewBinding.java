/*
 * Finds the SearchRoomActivity's views by id, stores them in its fields, and routes taps on the
 * left, right and clear views to its onClick through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so it has to run after the content view is set, or
 * the required lookups throw. unbind clears every assigned field and detaches the three listeners.
 * It can run only once, because a second call finds the target already nulled and throws
 * IllegalStateException.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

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

public class SearchRoomActivity_ViewBinding implements Unbinder {
    private SearchRoomActivity target;

    /**
     * These three clickable views are kept so that unbind can detach their listeners after the
     * activity's own fields have been cleared.
     */
    private View tvLeftView;
    private View tvRightView;
    private View tvClearView;

    public SearchRoomActivity_ViewBinding(SearchRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchRoomActivity_ViewBinding(final SearchRoomActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view, and it appears in
        // the exception thrown when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // Butterknife's debouncing listener drops repeated taps that arrive before the first one
        // has been handled, so a quick double tap makes one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // etPhone has no click binding; only the three views kept above get listeners.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are bound as fields only and receive no listeners, so unbind simply
        // nulls them.
        target.llReach = Utils.findRequiredViewAsType(source, R.id.ll_reach, "field 'llReach'", LinearLayout.class);

        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvJieguo = Utils.findRequiredViewAsType(source, R.id.tv_jieguo, "field 'tvJieguo'", TextView.class);
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'systemNotifyRv'", RecyclerView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchRoomActivity target = this.target;
        // The target is nulled before anything else, so this check makes a repeated unbind fail
        // loudly instead of dereferencing already-cleared views.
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

        // Detaching the listeners releases the anonymous classes that hold the target, so the
        // views no longer reach the activity after unbinding.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
