/*
 * Connects a fragment's layout to its fields. The constructor looks up each required view in the
 * source view by resource id, casts it to the field's type and stores it on the target. Seven of
 * those views also get a click listener that forwards the clicked view to the target's single
 * onClick. unbind reverses this by nulling every target field and detaching each stored listener,
 * and it can succeed only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ThreeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment the views are written into. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private ThreeFragment target;

    /**
     * Each of these seven fields keeps a view that received a click listener, so unbind can remove
     * that listener later.
     */
    private View view7f0a03a2;
    private View view7f0a0302;
    private View view7f0a03cb;
    private View view7f0a0418;
    private View view7f0a0767;
    private View view7f0a0733;
    private View view7f0a0750;

    public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string only
        // feeds that error message. The same local variable is reused for every clickable widget
        // below.
        view = Utils.findRequiredView(source, R.id.liner, "field 'liner' and method 'onClick'");
        // castView throws if the found view is not a LinearLayout. A change of widget type in the
        // layout must therefore be matched both here and in the fragment's field.
        target.liner = Utils.castView(view, R.id.liner, "field 'liner'", LinearLayout.class);
        view7f0a03a2 = view;
        // The debouncing listener suppresses rapid repeated clicks. All seven listeners pass the
        // view to the same onClick, so the fragment must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_heard, "field 'iv_heard' and method 'onClick'");
        target.iv_heard = Utils.castView(view, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
        view7f0a0302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fjdr, "field 'll_fjdr' and method 'onClick'");
        target.ll_fjdr = Utils.castView(view, R.id.ll_fjdr, "field 'll_fjdr'", RelativeLayout.class);
        view7f0a03cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and cast in one call, and this class keeps no
        // field for them.
        target.tv_fjdr = Utils.findRequiredViewAsType(source, R.id.tv_fjdr, "field 'tv_fjdr'", TextView.class);
        target.tv_fjdr_line = Utils.findRequiredViewAsType(source, R.id.tv_fjdr_line, "field 'tv_fjdr_line'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wdpy, "field 'll_wdpy' and method 'onClick'");
        target.ll_wdpy = Utils.castView(view, R.id.ll_wdpy, "field 'll_wdpy'", RelativeLayout.class);
        view7f0a0418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_wdpy = Utils.findRequiredViewAsType(source, R.id.tv_wdpy, "field 'tv_wdpy'", TextView.class);
        target.tv_wdpy_line = Utils.findRequiredViewAsType(source, R.id.tv_wdpy_line, "field 'tv_wdpy_line'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onClick'");
        target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
        view7f0a0767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
        target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
        view7f0a0733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onClick'");
        target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
        view7f0a0750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are the search bar, the swipe-menu list, the refresh container and
        // three text views. A missing id for any of them aborts construction, because
        // findRequiredViewAsType throws.
        target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
        target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    public void unbind() {
        ThreeFragment target = this.target;
        // A second unbind throws instead of doing nothing, because target was already set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the fragment even though the
        // fragment's own fields are nulled next.
        this.target = null;

        // Nulling the fragment's view fields keeps it from holding on to a layout that has been
        // torn down.
        target.liner = null;
        target.iv_heard = null;
        target.ll_fjdr = null;
        target.tv_fjdr = null;
        target.tv_fjdr_line = null;
        target.ll_wdpy = null;
        target.tv_wdpy = null;
        target.tv_wdpy_line = null;
        target.tv_fabu = null;
        target.ll_check = null;
        target.tv_check = null;
        target.tv_del = null;
        target.rel_search = null;
        target.subjectRv = null;
        target.refreshLayout = null;
        target.tv_time = null;
        target.tv_content = null;
        target.tv_number = null;

        // Removing the listener breaks the link from the view to the anonymous listener, which
        // holds the fragment. The field is then nulled as well.
        view7f0a03a2.setOnClickListener(null);
        view7f0a03a2 = null;
        view7f0a0302.setOnClickListener(null);
        view7f0a0302 = null;
        view7f0a03cb.setOnClickListener(null);
        view7f0a03cb = null;
        view7f0a0418.setOnClickListener(null);
        view7f0a0418 = null;
        view7f0a0767.setOnClickListener(null);
        view7f0a0767 = null;
        view7f0a0733.setOnClickListener(null);
        view7f0a0733 = null;
        view7f0a0750.setOnClickListener(null);
        view7f0a0750 = null;
    }
}
