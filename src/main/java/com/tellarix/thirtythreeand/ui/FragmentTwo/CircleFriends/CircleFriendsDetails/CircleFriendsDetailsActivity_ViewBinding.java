/*
 * Binds the views of a CircleFriendsDetailsActivity layout to the activity's fields and routes
 * clicks on five of them to the activity's onClick. The constructor looks up every id under a root
 * view and assigns the result to the matching target field. It also keeps the five clickable views
 * in private fields so that unbind can detach their listeners. unbind then clears the target's
 * view fields, and it can run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

import android.view.View;
import android.widget.EditText;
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

public class CircleFriendsDetailsActivity_ViewBinding implements Unbinder {
    private CircleFriendsDetailsActivity target;

    /**
     * Keeps the tv_fabu view so that unbind can remove its listener. The other four view fields do
     * the same for iv_tp, iv_dp, del1 and del2.
     */
    private View view7f0a0767;

    private View view7f0a033d;

    private View view7f0a02f6;

    private View view7f0a018b;

    private View view7f0a018c;

    public CircleFriendsDetailsActivity_ViewBinding(CircleFriendsDetailsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window. The
        // activity's content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CircleFriendsDetailsActivity_ViewBinding(final CircleFriendsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType looks up the id under source and casts the view to the given
        // class. A missing view or a view of the wrong type makes Butterknife throw, with the
        // quoted field text in the message, so the layout must contain every id used here.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'mRecyclerview'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
        // For a clickable view, the lookup and the cast are separate steps. This keeps the plain
        // View reference so it can get a listener and be stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onClick'");
        target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
        view7f0a0767 = view;
        // DebouncingOnClickListener ignores a further click that arrives before it re-enables
        // itself on the main thread, so a fast double tap reaches onClick once. All five listeners
        // call the same target.onClick, which has to tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.two_input = Utils.findRequiredViewAsType(source, R.id.two_input, "field 'two_input'", LinearLayout.class);
        target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
        target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tp, "field 'iv_tp' and method 'onClick'");
        // iv_tp is cast to TextView, so the view with this id must be a TextView or a subclass, or
        // castView throws.
        target.iv_tp = Utils.castView(view, R.id.iv_tp, "field 'iv_tp'", TextView.class);
        view7f0a033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dp, "field 'iv_dp' and method 'onClick'");
        // Like iv_tp, iv_dp must be a TextView in the layout.
        target.iv_dp = Utils.castView(view, R.id.iv_dp, "field 'iv_dp'", TextView.class);
        view7f0a02f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
        target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
        target.tupian1 = Utils.findRequiredViewAsType(source, R.id.tupian1, "field 'tupian1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.del1, "field 'del1' and method 'onClick'");
        // del1 and del2 are bound as ImageViews and share the same onClick path as the other
        // clickable views.
        target.del1 = Utils.castView(view, R.id.del1, "field 'del1'", ImageView.class);
        view7f0a018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tupian2 = Utils.findRequiredViewAsType(source, R.id.tupian2, "field 'tupian2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.del2, "field 'del2' and method 'onClick'");
        target.del2 = Utils.castView(view, R.id.del2, "field 'del2'", ImageView.class);
        view7f0a018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else. A second
        // unbind therefore finds null and throws, so each binding may be unbound once.
        CircleFriendsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on. The
        // activity must not use these fields after unbind.
        target.mRecyclerview = null;
        target.refreshLayout = null;
        target.tv_huifu = null;
        target.tv_fabu = null;
        target.et_input = null;
        target.two_input = null;
        target.ll_watermark_info = null;
        target.tv_addressert = null;
        target.iv_tp = null;
        target.iv_dp = null;
        target.rel1 = null;
        target.rel2 = null;
        target.tupian1 = null;
        target.del1 = null;
        target.tupian2 = null;
        target.del2 = null;

        // Removing each listener drops the anonymous listener, which holds a reference to target.
        // The stored view is then cleared.
        view7f0a0767.setOnClickListener(null);
        view7f0a0767 = null;
        view7f0a033d.setOnClickListener(null);
        view7f0a033d = null;
        view7f0a02f6.setOnClickListener(null);
        view7f0a02f6 = null;
        view7f0a018b.setOnClickListener(null);
        view7f0a018b = null;
        view7f0a018c.setOnClickListener(null);
        view7f0a018c = null;
    }
}
