/*
 * Connects a FourFragment to its inflated layout: each view is found by id inside the given source
 * view and stored in a field of the fragment, and four of them (iv_heard, ll_fjdr, ll_wdpy,
 * tv_fabu) get click listeners that all forward to the fragment's one onClick method, which
 * receives the tapped view to tell them apart. The binding holds the fragment and those four views
 * until unbind, which nulls every bound field, detaches the listeners and may be called only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FourFragment_ViewBinding implements Unbinder {
    private FourFragment target;

    private View ivHeardView;
    private View llFjdrView;
    private View llWdpyView;
    private View tvFabuView;

    /**
     * Only this two-argument form exists, so the caller passes the root view it inflated; lookups
     * search only inside that view, and a missing id or a view of the wrong class throws
     * IllegalStateException at once, naming the field in the message.
     */
    public FourFragment_ViewBinding(final FourFragment target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split here because the raw view is needed both for the typed field
        // and for the listener; views without a handler use findRequiredViewAsType in one step.
        view = Utils.findRequiredView(source, R.id.iv_heard, "field 'iv_heard' and method 'onClick'");
        target.iv_heard = Utils.castView(view, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
        // Kept for unbind, which must detach the listener after the fragment's field is nulled.
        ivHeardView = view;
        // Debouncing drops repeated taps that come before the main thread re-enables clicks, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fjdr, "field 'll_fjdr' and method 'onClick'");
        target.ll_fjdr = Utils.castView(view, R.id.ll_fjdr, "field 'll_fjdr'", RelativeLayout.class);
        llFjdrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_fjdr = Utils.findRequiredViewAsType(source, R.id.tv_fjdr, "field 'tv_fjdr'", TextView.class);
        target.tv_fjdr_line = Utils.findRequiredViewAsType(source, R.id.tv_fjdr_line, "field 'tv_fjdr_line'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wdpy, "field 'll_wdpy' and method 'onClick'");
        target.ll_wdpy = Utils.castView(view, R.id.ll_wdpy, "field 'll_wdpy'", RelativeLayout.class);
        llWdpyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_wdpy = Utils.findRequiredViewAsType(source, R.id.tv_wdpy, "field 'tv_wdpy'", TextView.class);
        target.tv_wdpy_line = Utils.findRequiredViewAsType(source, R.id.tv_wdpy_line, "field 'tv_wdpy_line'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onClick'");
        // tv_fabu is cast to ImageView, so the layout must declare it as an ImageView or a
        // subclass.
        target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", ImageView.class);
        tvFabuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", RecyclerView.class);
        target.subjectRv1 = Utils.findRequiredViewAsType(source, R.id.subject_rv1, "field 'subjectRv1'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
        target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
        target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    }

    @Override
    public void unbind() {
        FourFragment target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_heard = null;
        target.ll_fjdr = null;
        target.tv_fjdr = null;
        target.tv_fjdr_line = null;
        target.ll_wdpy = null;
        target.tv_wdpy = null;
        target.tv_wdpy_line = null;
        target.tv_fabu = null;
        target.subjectRv = null;
        target.subjectRv1 = null;
        target.refreshLayout = null;
        target.ll_watermark_info = null;
        target.tv_addressert = null;
        target.tv_tishi = null;

        // Each stored view loses its listener so it no longer holds the anonymous listener that
        // references the fragment.
        ivHeardView.setOnClickListener(null);
        ivHeardView = null;
        llFjdrView.setOnClickListener(null);
        llFjdrView = null;
        llWdpyView.setOnClickListener(null);
        llWdpyView = null;
        tvFabuView.setOnClickListener(null);
        tvFabuView = null;
    }
}
