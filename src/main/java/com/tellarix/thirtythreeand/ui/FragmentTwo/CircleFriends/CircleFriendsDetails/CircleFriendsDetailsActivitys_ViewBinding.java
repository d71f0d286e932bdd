/*
 * Binds the views of a CircleFriendsDetailsActivitys layout to that activity's fields and sends
 * clicks on five of them to its onClick. The constructor resolves each id under a root view and
 * stores the result in the target. It also keeps the five clickable views (tv_fabu, iv_tp, iv_sp,
 * del1, del2) in private fields for unbind. unbind clears the target's fields and those listeners,
 * and it can succeed only once.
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

public class CircleFriendsDetailsActivitys_ViewBinding implements Unbinder {
    private CircleFriendsDetailsActivitys target;

    /**
     * Keeps the tv_fabu view so that unbind can detach its listener. The next four fields serve
     * iv_tp, iv_sp, del1 and del2 in the same way.
     */
    private View view7f0a0767;

    private View view7f0a033d;

    private View view7f0a0333;

    private View view7f0a018b;

    private View view7f0a018c;

    public CircleFriendsDetailsActivitys_ViewBinding(CircleFriendsDetailsActivitys target) {
        // Searches from the window's decor view. The activity's layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CircleFriendsDetailsActivitys_ViewBinding(final CircleFriendsDetailsActivitys target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not of the requested class, makes findRequiredViewAsType
        // throw with the quoted field text. Every id here must therefore exist in the layout.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'mRecyclerview'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
        // Lookup and cast are split so that the raw View can be stored and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onClick'");
        target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
        view7f0a0767 = view;
        // The debouncing listener drops a repeat click that comes before it re-enables itself on
        // the main thread. Every clickable view ends in the same target.onClick, which must branch
        // on the view's id.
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
        // iv_tp and iv_sp are cast to TextView, so the views with these ids must be TextViews or
        // subclasses.
        target.iv_tp = Utils.castView(view, R.id.iv_tp, "field 'iv_tp'", TextView.class);
        view7f0a033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sp, "field 'iv_sp' and method 'onClick'");
        target.iv_sp = Utils.castView(view, R.id.iv_sp, "field 'iv_sp'", TextView.class);
        view7f0a0333 = view;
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
        // del1 and del2 are ImageViews, and their clicks use the same onClick path.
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
        // Nulling this.target before the work means a repeated unbind hits the null check and
        // throws IllegalStateException.
        CircleFriendsDetailsActivitys target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, and code that runs later must not use
        // them.
        target.mRecyclerview = null;
        target.refreshLayout = null;
        target.tv_huifu = null;
        target.tv_fabu = null;
        target.et_input = null;
        target.two_input = null;
        target.ll_watermark_info = null;
        target.tv_addressert = null;
        target.iv_tp = null;
        target.iv_sp = null;
        target.rel1 = null;
        target.rel2 = null;
        target.tupian1 = null;
        target.del1 = null;
        target.tupian2 = null;
        target.del2 = null;

        // Each listener captures target, so removing it breaks that link before the stored view
        // reference is dropped.
        view7f0a0767.setOnClickListener(null);
        view7f0a0767 = null;
        view7f0a033d.setOnClickListener(null);
        view7f0a033d = null;
        view7f0a0333.setOnClickListener(null);
        view7f0a0333 = null;
        view7f0a018b.setOnClickListener(null);
        view7f0a018b = null;
        view7f0a018c.setOnClickListener(null);
        view7f0a018c = null;
    }
}
