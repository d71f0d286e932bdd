/*
 * Looks up every view of the user information layout by id, casts it to its expected widget type
 * and stores it in a field of the activity, then routes clicks on ten of those views to the
 * activity's one onViewClicked handler. The constructor does all lookups and listener wiring in
 * one pass, and unbind reverses it by nulling the activity fields and detaching each listener. An
 * instance serves one binding: construct it after the layout is in place and call unbind once,
 * since a second call throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.Banner;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.tellarix.thirtythreeand.widget.flowlayout.TagFlowLayout;

public class UserInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is what marks the
   * binding as already cleared.
   */
  private UserInformationActivity target;

  /**
   * The ten clickable views are kept here, separately from the activity fields, so unbind can
   * still reach them to remove their listeners after it has nulled the activity's copies.
   */
  private View tvBackClick;
  private View tvBtnClick;
  private View llBuyvipClick;
  private View tvLookallClick;
  private View tvBtn1Click;
  private View tvBtn2Click;
  private View tvBtn3Click;
  private View tvBack4Click;
  private View tvBtn4Click;
  private View ivImageClick;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set; before that, the required lookups fail and throw.
   */
  public UserInformationActivity_ViewBinding(UserInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view below is required: if an id is absent from the source hierarchy or the found view
   * has another type, the lookup throws at once, and the quoted description becomes part of that
   * error message, naming the field (and method) that could not be bound.
   */
  public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
    this.target = target;

    // Reused holder for the current clickable view, which is needed twice: once as the raw View
    // for listener wiring and once cast for the activity field.
    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // Clickable views follow a fixed four-step pattern: find the view, cast it into the activity
    // field, keep the uncast reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackClick = view;
    // The debouncing listener drops further clicks until the main thread has moved past the
    // current one, so a fast double tap runs the handler once; it forwards the clicked view, which
    // is the only way the shared handler can tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter, captured by the anonymous listener;
        // this capture is why unbind has to remove the listeners.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views need only a typed lookup; nothing about them is kept here, because
    // unbind only has to null the activity fields.
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_qe = Utils.findRequiredViewAsType(source, R.id.tv_qe, "field 'tv_qe'", TextView.class);
    // This view is bound as an ImageView even though the other tv_ fields are TextViews; the
    // activity field must accept an ImageView, and a different widget class in the layout for this
    // id would make the cast throw.
    target.tv_shiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tv_shiming'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_minzhu = Utils.findRequiredViewAsType(source, R.id.tv_minzhu, "field 'tv_minzhu'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_aihao = Utils.findRequiredViewAsType(source, R.id.tv_aihao, "field 'tv_aihao'", TextView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buyvip, "field 'll_buyvip' and method 'onViewClicked'");
    target.ll_buyvip = Utils.castView(view, R.id.ll_buyvip, "field 'll_buyvip'", LinearLayout.class);
    llBuyvipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.tv_shenggao = Utils.findRequiredViewAsType(source, R.id.tv_shenggao, "field 'tv_shenggao'", TextView.class);
    target.tv_tixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tv_tixing'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_shouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tv_shouru'", TextView.class);
    target.tv_hunying = Utils.findRequiredViewAsType(source, R.id.tv_hunying, "field 'tv_hunying'", TextView.class);
    target.tv_zhufang = Utils.findRequiredViewAsType(source, R.id.tv_zhufang, "field 'tv_zhufang'", TextView.class);
    target.tv_cxjt = Utils.findRequiredViewAsType(source, R.id.tv_cxjt, "field 'tv_cxjt'", TextView.class);
    target.tv_haizi = Utils.findRequiredViewAsType(source, R.id.tv_haizi, "field 'tv_haizi'", TextView.class);
    target.tv_yaohaizi = Utils.findRequiredViewAsType(source, R.id.tv_yaohaizi, "field 'tv_yaohaizi'", TextView.class);
    target.tv_yuyan = Utils.findRequiredViewAsType(source, R.id.tv_yuyan, "field 'tv_yuyan'", TextView.class);
    target.tv_xyqk = Utils.findRequiredViewAsType(source, R.id.tv_xyqk, "field 'tv_xyqk'", TextView.class);
    target.tv_hjqk = Utils.findRequiredViewAsType(source, R.id.tv_hjqk, "field 'tv_hjqk'", TextView.class);
    target.tv_yxzt = Utils.findRequiredViewAsType(source, R.id.tv_yxzt, "field 'tv_yxzt'", TextView.class);
    target.tv_dog = Utils.findRequiredViewAsType(source, R.id.tv_dog, "field 'tv_dog'", TextView.class);
    // The two tag flow layouts and the grid below are project widgets cast to their own classes,
    // so the layout must declare those classes (or subclasses) for these ids.
    target.aihaoflowlayout = Utils.findRequiredViewAsType(source, R.id.aihao_flowlayout, "field 'aihaoflowlayout'", TagFlowLayout.class);
    target.xinggeflowlayout = Utils.findRequiredViewAsType(source, R.id.xingge_flowlayout, "field 'xinggeflowlayout'", TagFlowLayout.class);
    target.tv_jymd = Utils.findRequiredViewAsType(source, R.id.tv_jymd, "field 'tv_jymd'", TextView.class);
    target.tv_xdns = Utils.findRequiredViewAsType(source, R.id.tv_xdns, "field 'tv_xdns'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lookall, "field 'tv_lookall' and method 'onViewClicked'");
    target.tv_lookall = Utils.castView(view, R.id.tv_lookall, "field 'tv_lookall'", TextView.class);
    tvLookallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sgv_image = Utils.findRequiredViewAsType(source, R.id.sgv_image, "field 'sgv_image'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'onViewClicked'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    tvBtn1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2' and method 'onViewClicked'");
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    tvBtn2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3, "field 'tv_btn3' and method 'onViewClicked'");
    target.tv_btn3 = Utils.castView(view, R.id.tv_btn3, "field 'tv_btn3'", TextView.class);
    tvBtn3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", TextView.class);
    target.tvFriendsex = Utils.findRequiredViewAsType(source, R.id.tv_friendsex, "field 'tvFriendsex'", TextView.class);
    target.tvYhchild = Utils.findRequiredViewAsType(source, R.id.tv_yhchild, "field 'tvYhchild'", TextView.class);
    target.tvWithsmoke = Utils.findRequiredViewAsType(source, R.id.tv_withsmoke, "field 'tvWithsmoke'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvVoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.relBanner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'relBanner'", RelativeLayout.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    target.relname = Utils.findRequiredViewAsType(source, R.id.relname, "field 'relname'", RelativeLayout.class);
    // The id tv_back4 maps to the camel-case field tvBack4; the description string uses the field
    // name, not the id.
    view = Utils.findRequiredView(source, R.id.tv_back4, "field 'tvBack4' and method 'onViewClicked'");
    target.tvBack4 = Utils.castView(view, R.id.tv_back4, "field 'tvBack4'", TextView.class);
    tvBack4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn4, "field 'tvBtn4' and method 'onViewClicked'");
    target.tvBtn4 = Utils.castView(view, R.id.tv_btn4, "field 'tvBtn4'", TextView.class);
    tvBtn4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relname4 = Utils.findRequiredViewAsType(source, R.id.relname4, "field 'relname4'", RelativeLayout.class);
    target.tv_t_id = Utils.findRequiredViewAsType(source, R.id.tv_t_id, "field 'tv_t_id'", TextView.class);
    target.line12 = Utils.findRequiredViewAsType(source, R.id.line12, "field 'line12'", LinearLayout.class);
    target.tv_tec = Utils.findRequiredViewAsType(source, R.id.tv_tec, "field 'tv_tec'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    // ShapedImageView is the only clickable view that is neither a TextView nor a LinearLayout;
    // the handler still receives it as a plain View.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ShapedImageView.class);
    ivImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; the check below turns a second call into an
   * IllegalStateException instead of a NullPointerException on the already-cleared fields.
   */
  @Override
  public void unbind() {
    UserInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so once unbind has started, a further call hits the guard even
    // if this one fails partway.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, and activity code
    // that uses them after unbind will fail with a NullPointerException.
    target.homeBanner = null;
    target.tv_back = null;
    target.tv_btn = null;
    target.tv_vip = null;
    target.tv_title = null;
    target.tv_qe = null;
    target.tv_shiming = null;
    target.tv_age = null;
    target.tv_juli = null;
    target.tv_city = null;
    target.tv_minzhu = null;
    target.tv_job = null;
    target.tv_aihao = null;
    target.tv_qianming = null;
    target.ll_buyvip = null;
    target.ll_two = null;
    target.tv_shenggao = null;
    target.tv_tixing = null;
    target.tv_xueli = null;
    target.tv_shouru = null;
    target.tv_hunying = null;
    target.tv_zhufang = null;
    target.tv_cxjt = null;
    target.tv_haizi = null;
    target.tv_yaohaizi = null;
    target.tv_yuyan = null;
    target.tv_xyqk = null;
    target.tv_hjqk = null;
    target.tv_yxzt = null;
    target.tv_dog = null;
    target.aihaoflowlayout = null;
    target.xinggeflowlayout = null;
    target.tv_jymd = null;
    target.tv_xdns = null;
    target.tv_lookall = null;
    target.sgv_image = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.tv_btn3 = null;
    target.tvXingzuo = null;
    target.tvNianling = null;
    target.tvFriendsex = null;
    target.tvYhchild = null;
    target.tvWithsmoke = null;
    target.tvCountry = null;
    target.tvVoicePrice = null;
    target.tvVideoPrice = null;
    target.tv_sex = null;
    target.relBanner = null;
    target.scrollable = null;
    target.relname = null;
    target.tvBack4 = null;
    target.tvBtn4 = null;
    target.relname4 = null;
    target.tv_t_id = null;
    target.line12 = null;
    target.tv_tec = null;
    target.tv_address = null;
    target.tv_hangye = null;
    target.iv_image = null;

    // Each listener holds the activity through its captured target, and the view holds the
    // listener; detaching it cuts that path so the views no longer keep the activity reachable.
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
    tvBtnClick.setOnClickListener(null);
    tvBtnClick = null;
    llBuyvipClick.setOnClickListener(null);
    llBuyvipClick = null;
    tvLookallClick.setOnClickListener(null);
    tvLookallClick = null;
    tvBtn1Click.setOnClickListener(null);
    tvBtn1Click = null;
    tvBtn2Click.setOnClickListener(null);
    tvBtn2Click = null;
    tvBtn3Click.setOnClickListener(null);
    tvBtn3Click = null;
    tvBack4Click.setOnClickListener(null);
    tvBack4Click = null;
    tvBtn4Click.setOnClickListener(null);
    tvBtn4Click = null;
    // Last of the ten pairs; a clickable view added to the constructor needs both a kept reference
    // field and a matching pair here, or its listener would keep the activity reachable.
    ivImageClick.setOnClickListener(null);
    ivImageClick = null;
  }
}
