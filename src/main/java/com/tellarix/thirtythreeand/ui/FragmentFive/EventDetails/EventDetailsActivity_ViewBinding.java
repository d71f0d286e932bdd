/*
 * Connects an EventDetailsActivity to its views. The constructor finds each id under a root view,
 * checks the view's type and assigns it to the activity's field. It also wires six views (tv_back,
 * tv_btn, ll_xieyi, tv_xieyi, tv_login, tv_xieyi_left) to the single onViewClicked handler through
 * debouncing listeners, so that handler can tell sources apart only by view id. unbind may run
 * once: it nulls every field, then detaches the six listeners.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.Banner;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollWebView;

public class EventDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null here means the bindings are already
     * released.
     */
    private EventDetailsActivity target;

    /**
     * The six views stored below are exactly those given click listeners. Each is kept only so
     * unbind can detach its listener.
     */
    private View tvBackBound;
    private View tvBtnBound;
    private View llXieyiBound;
    private View tvXieyiBound;
    private View tvLoginBound;
    private View tvXieyiLeftBound;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's whole view tree.
     */
    public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails at once, naming the field in its message, if the id is absent or
     * the view has another type. A layout change that drops or retypes a view therefore breaks
     * here, not later at use.
     */
    public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        // Each clickable view goes through the same four steps: fetched as a plain View, cast into
        // its field, stored for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        tvBackBound = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // re-enables it, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_btn is cast to ImageView, so the layout must hold an ImageView under that id.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
        target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", ImageView.class);
        tvBtnBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From sv_back through sgv_image these are plain lookups with no listener. The two
        // NoScrollWebView fields must also be present.
        target.sv_back = Utils.findRequiredViewAsType(source, R.id.sv_back, "field 'sv_back'", ScrollView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_syme = Utils.findRequiredViewAsType(source, R.id.tv_syme, "field 'tv_syme'", TextView.class);
        target.tv_bmfy = Utils.findRequiredViewAsType(source, R.id.tv_bmfy, "field 'tv_bmfy'", TextView.class);
        target.tv_jzsj = Utils.findRequiredViewAsType(source, R.id.tv_jzsj, "field 'tv_jzsj'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_drress = Utils.findRequiredViewAsType(source, R.id.tv_drress, "field 'tv_drress'", TextView.class);
        target.tv_neirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tv_neirong'", TextView.class);
        target.tv_bucong = Utils.findRequiredViewAsType(source, R.id.tv_bucong, "field 'tv_bucong'", TextView.class);
        target.wv_hdnr = Utils.findRequiredViewAsType(source, R.id.wv_hdnr, "field 'wv_hdnr'", NoScrollWebView.class);
        target.wv_bcxx = Utils.findRequiredViewAsType(source, R.id.wv_bcxx, "field 'wv_bcxx'", NoScrollWebView.class);
        target.tv_bmxx = Utils.findRequiredViewAsType(source, R.id.tv_bmxx, "field 'tv_bmxx'", TextView.class);
        target.sgv_image = Utils.findRequiredViewAsType(source, R.id.sgv_image, "field 'sgv_image'", NoScrollGridView.class);
        // ll_xieyi is a RelativeLayout used as a click target, and its clicks reach the same
        // onViewClicked as the text views.
        view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi' and method 'onViewClicked'");
        target.ll_xieyi = Utils.castView(view, R.id.ll_xieyi, "field 'll_xieyi'", RelativeLayout.class);
        llXieyiBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ck_xieyi is bound as a TextView and gets no listener of its own.
        target.ck_xieyi = Utils.findRequiredViewAsType(source, R.id.ck_xieyi, "field 'ck_xieyi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
        target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        tvXieyiBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        tvLoginBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and id differ here: vpContent is bound from R.id.vp.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpContent'", ViewPager.class);
        target.tvEven = Utils.findRequiredViewAsType(source, R.id.tv_even, "field 'tvEven'", TextView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.relBanner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'relBanner'", RelativeLayout.class);
        target.tvEvens = Utils.findRequiredViewAsType(source, R.id.tv_evens, "field 'tvEvens'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi_left, "field 'tv_xieyi_left' and method 'onViewClicked'");
        target.tv_xieyi_left = Utils.castView(view, R.id.tv_xieyi_left, "field 'tv_xieyi_left'", TextView.class);
        tvXieyiLeftBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rel1 and rel2 are bound as LinearLayout, so both ids must be LinearLayouts in this
        // activity's layout.
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", LinearLayout.class);
        target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", LinearLayout.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // The jz_video id fills the field videoPlayer, typed as MyJzvdStd.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", MyJzvdStd.class);
        target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
        target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
        target.hdnrs = Utils.findRequiredViewAsType(source, R.id.hdnrs, "field 'hdnrs'", TextView.class);
        target.bc = Utils.findRequiredViewAsType(source, R.id.bc, "field 'bc'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared, so the field resets below still reach
        // the activity.
        EventDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first. The listener removals that follow rely on the stored views
        // still being set.
        target.homeBanner = null;
        target.tv_back = null;
        target.tv_btn = null;
        target.sv_back = null;
        target.tv_name = null;
        target.tv_content = null;
        target.tv_syme = null;
        target.tv_bmfy = null;
        target.tv_jzsj = null;
        target.tv_time = null;
        target.tv_drress = null;
        target.tv_neirong = null;
        target.tv_bucong = null;
        target.wv_hdnr = null;
        target.wv_bcxx = null;
        target.tv_bmxx = null;
        target.sgv_image = null;
        target.ll_xieyi = null;
        target.ck_xieyi = null;
        target.tv_xieyi = null;
        target.tv_login = null;
        target.vpContent = null;
        target.tvEven = null;
        target.lin = null;
        target.relBanner = null;
        target.tvEvens = null;
        target.tv_xieyi_left = null;
        target.rel1 = null;
        target.rel2 = null;
        target.iv_image = null;
        target.videoPlayer = null;
        target.tv_addressert = null;
        target.ll_watermark_info = null;
        target.hdnrs = null;
        target.bc = null;

        // Removing each listener drops the anonymous class that captured target, which would
        // otherwise keep the activity reachable from its views.
        tvBackBound.setOnClickListener(null);
        tvBackBound = null;
        tvBtnBound.setOnClickListener(null);
        tvBtnBound = null;
        llXieyiBound.setOnClickListener(null);
        llXieyiBound = null;
        tvXieyiBound.setOnClickListener(null);
        tvXieyiBound = null;
        tvLoginBound.setOnClickListener(null);
        tvLoginBound = null;
        tvXieyiLeftBound.setOnClickListener(null);
        tvXieyiLeftBound = null;
    }
}
