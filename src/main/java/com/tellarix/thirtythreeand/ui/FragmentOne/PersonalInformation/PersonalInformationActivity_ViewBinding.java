package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellarix.thirtythreeand.R;

/**
 * Connects PersonalInformationActivity's fields to views in its layout and routes clicks on 25 of
 * them to the activity's single onViewClicked method; 8 more views are only looked up.
 * Construction does all lookups at once and fails if a required view is missing or has the wrong
 * type. Each clickable view is also kept in a field here so unbind can detach its listener. unbind
 * may run at most once and clears both the activity's fields and these references.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonalInformationActivity target;

  /**
   * Kept only for unbind, so it can remove listeners after the activity's own fields are cleared;
   * views with no click handler get no field here.
   */
  private View isLockView;
  private View ivEwmView;
  private View tvWdyhqView;
  private View llFensiView;
  private View llGuanzhuView;
  private View llVipView;
  private View tvPicsView;
  private View tvWdhyView;
  private View tvWdddView;
  private View tvHdglView;
  private View tvWdltsView;
  private View tvHdddView;
  private View tvWdzhView;
  private View tvEidtView;
  private View tvPtkfView;
  private View tvFxylView;
  private View tvWdpyqView;
  private View tvWddsjView;
  private View tvMpddView;
  private View tvMptjView;
  private View tvZsddView;
  private View tvSettingView;
  private View tvXyView;
  private View tvYsView;
  private View tvRightView;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view; before that the required lookups fail.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root every lookup searches; target is final so the anonymous listeners below can
   * call it.
   */
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it, store it
    // and attach a listener.
    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted text only names the field
    // in the error raised when the view is absent or of another type.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    // For clickable views the lookup and cast are split so the uncast View can be stored and given
    // a listener; the description names onViewClicked because both the field and the method depend
    // on this id.
    view = Utils.findRequiredView(source, R.id.tv_eidt, "field 'tv_eidt' and method 'onViewClicked'");
    target.tv_eidt = Utils.castView(view, R.id.tv_eidt, "field 'tv_eidt'", TextView.class);
    tvEidtView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so taps landing before then never reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same method, which has only the View p0 to tell
        // which control was tapped.
        target.onViewClicked(p0);
      }
    });
    // tv_name and tv_id get no listener, so no field is kept for them.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pics, "field 'tv_pics' and method 'onViewClicked'");
    target.tv_pics = Utils.castView(view, R.id.tv_pics, "field 'tv_pics'", TextView.class);
    tvPicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // ll_fensi, ll_guanzhu and ll_vip are cast to LinearLayout; if the layout changes their type,
    // castView fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'll_fensi' and method 'onViewClicked'");
    target.ll_fensi = Utils.castView(view, R.id.ll_fensi, "field 'll_fensi'", LinearLayout.class);
    llFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu' and method 'onViewClicked'");
    target.ll_guanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_czxf is looked up but not made clickable by this binding.
    target.ll_czxf = Utils.findRequiredViewAsType(source, R.id.ll_czxf, "field 'll_czxf'", LinearLayout.class);
    // is_lock and iv_ewm are the only clickable views here cast to ImageView; the rest are
    // TextView or LinearLayout.
    view = Utils.findRequiredView(source, R.id.is_lock, "field 'is_lock' and method 'onViewClicked'");
    target.is_lock = Utils.castView(view, R.id.is_lock, "field 'is_lock'", ImageView.class);
    isLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ewm, "field 'iv_ewm' and method 'onViewClicked'");
    target.iv_ewm = Utils.castView(view, R.id.iv_ewm, "field 'iv_ewm'", ImageView.class);
    ivEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tv_right each block repeats the find, cast, keep and listen steps; an id
    // missing from the layout stops construction at that block, leaving earlier bindings in place.
    view = Utils.findRequiredView(source, R.id.tv_wdhy, "field 'tv_wdhy' and method 'onViewClicked'");
    target.tv_wdhy = Utils.castView(view, R.id.tv_wdhy, "field 'tv_wdhy'", TextView.class);
    tvWdhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdyhq, "field 'tv_wdyhq' and method 'onViewClicked'");
    target.tv_wdyhq = Utils.castView(view, R.id.tv_wdyhq, "field 'tv_wdyhq'", TextView.class);
    tvWdyhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wddd, "field 'tv_wddd' and method 'onViewClicked'");
    target.tv_wddd = Utils.castView(view, R.id.tv_wddd, "field 'tv_wddd'", TextView.class);
    tvWdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdgl, "field 'tv_hdgl' and method 'onViewClicked'");
    target.tv_hdgl = Utils.castView(view, R.id.tv_hdgl, "field 'tv_hdgl'", TextView.class);
    tvHdglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdlts, "field 'tv_wdlts' and method 'onViewClicked'");
    target.tv_wdlts = Utils.castView(view, R.id.tv_wdlts, "field 'tv_wdlts'", TextView.class);
    tvWdltsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hddd, "field 'tv_hddd' and method 'onViewClicked'");
    target.tv_hddd = Utils.castView(view, R.id.tv_hddd, "field 'tv_hddd'", TextView.class);
    tvHdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdzh, "field 'tv_wdzh' and method 'onViewClicked'");
    target.tv_wdzh = Utils.castView(view, R.id.tv_wdzh, "field 'tv_wdzh'", TextView.class);
    tvWdzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is tvZsdd while the id is tv_zsdd; the error text uses the field name.
    view = Utils.findRequiredView(source, R.id.tv_zsdd, "field 'tvZsdd' and method 'onViewClicked'");
    target.tvZsdd = Utils.castView(view, R.id.tv_zsdd, "field 'tvZsdd'", TextView.class);
    tvZsddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onViewClicked'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onViewClicked'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bb is one of the 8 look-up-only views.
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tv_ys' and method 'onViewClicked'");
    target.tv_ys = Utils.castView(view, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ptkf, "field 'tv_ptkf' and method 'onViewClicked'");
    target.tv_ptkf = Utils.castView(view, R.id.tv_ptkf, "field 'tv_ptkf'", TextView.class);
    tvPtkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxyl, "field 'tv_fxyl' and method 'onViewClicked'");
    target.tv_fxyl = Utils.castView(view, R.id.tv_fxyl, "field 'tv_fxyl'", TextView.class);
    tvFxylView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdpyq, "field 'tv_wdpyq' and method 'onViewClicked'");
    target.tv_wdpyq = Utils.castView(view, R.id.tv_wdpyq, "field 'tv_wdpyq'", TextView.class);
    tvWdpyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wddsj, "field 'tv_wddsj' and method 'onViewClicked'");
    target.tv_wddsj = Utils.castView(view, R.id.tv_wddsj, "field 'tv_wddsj'", TextView.class);
    tvWddsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mpdd, "field 'tv_mpdd' and method 'onViewClicked'");
    target.tv_mpdd = Utils.castView(view, R.id.tv_mpdd, "field 'tv_mpdd'", TextView.class);
    tvMpddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mptj, "field 'tv_mptj' and method 'onViewClicked'");
    target.tv_mptj = Utils.castView(view, R.id.tv_mptj, "field 'tv_mptj'", TextView.class);
    tvMptjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is the last of the 25 clickable views bound.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target first and throwing if it is already null makes a repeated unbind fail loudly
    // rather than touch the views a second time.
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 33 view fields on the activity, so code there that touches them after unbind gets
    // a NullPointerException instead of a stale view.
    target.logoIv = null;
    target.tv_eidt = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_pics = null;
    target.tv_fensi = null;
    target.tv_guanzhu = null;
    target.tv_vip = null;
    target.ll_fensi = null;
    target.ll_guanzhu = null;
    target.ll_vip = null;
    target.ll_czxf = null;
    target.is_lock = null;
    target.iv_ewm = null;
    target.tv_wdhy = null;
    target.tv_wdyhq = null;
    target.tv_wddd = null;
    target.tv_hdgl = null;
    target.tv_wdlts = null;
    target.tv_hddd = null;
    target.tv_wdzh = null;
    target.tvZsdd = null;
    target.tv_xy = null;
    target.tv_setting = null;
    target.tv_bb = null;
    target.tv_ys = null;
    target.tv_ptkf = null;
    target.tv_fxyl = null;
    target.tv_wdpyq = null;
    target.tv_wddsj = null;
    target.tv_mpdd = null;
    target.tv_mptj = null;
    target.tv_right = null;

    // Removing each listener matters because every listener captures target; left in place, a view
    // that outlives the activity would keep the activity reachable. The order differs from the
    // bind order, which does not matter since each pair is independent.
    isLockView.setOnClickListener(null);
    isLockView = null;
    ivEwmView.setOnClickListener(null);
    ivEwmView = null;
    tvWdyhqView.setOnClickListener(null);
    tvWdyhqView = null;
    llFensiView.setOnClickListener(null);
    llFensiView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    tvPicsView.setOnClickListener(null);
    tvPicsView = null;
    tvWdhyView.setOnClickListener(null);
    tvWdhyView = null;
    tvWdddView.setOnClickListener(null);
    tvWdddView = null;
    tvHdglView.setOnClickListener(null);
    tvHdglView = null;
    tvWdltsView.setOnClickListener(null);
    tvWdltsView = null;
    tvHdddView.setOnClickListener(null);
    tvHdddView = null;
    tvWdzhView.setOnClickListener(null);
    tvWdzhView = null;
    tvEidtView.setOnClickListener(null);
    tvEidtView = null;
    tvPtkfView.setOnClickListener(null);
    tvPtkfView = null;
    tvFxylView.setOnClickListener(null);
    tvFxylView = null;
    tvWdpyqView.setOnClickListener(null);
    tvWdpyqView = null;
    tvWddsjView.setOnClickListener(null);
    tvWddsjView = null;
    tvMpddView.setOnClickListener(null);
    tvMpddView = null;
    tvMptjView.setOnClickListener(null);
    tvMptjView = null;
    tvZsddView.setOnClickListener(null);
    tvZsddView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
    // After this the binding holds no views and no activity, and a further unbind throws.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
