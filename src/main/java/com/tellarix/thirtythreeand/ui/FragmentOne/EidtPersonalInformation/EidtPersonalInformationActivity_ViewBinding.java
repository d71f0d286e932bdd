/*
 * Binds the views of EidtPersonalInformationActivity's layout into 25 of the activity's fields and
 * attaches a click listener to 15 of them. Each of those listeners forwards to the activity's
 * single onClick(View) method. All lookups happen during construction, so each id must exist in
 * the view tree and match the declared widget type, or construction throws. The 15 clickable views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind may run only once; it nulls the activity's fields and the listeners so the view tree is
 * no longer referenced from here.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LastInputEditText;

public class EidtPersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and a second unbind
   * is detected by it being null.
   */
  private EidtPersonalInformationActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners. Views bound without a
   * listener are not stored, since the activity's own fields already reference them and there is
   * nothing to detach.
   */
  private View tvLeftView;
  private View tvRightView;
  private View logoIvView;
  private View tvGuojiaView;
  private View tvShengshiView;
  private View tvShengriView;
  private View tvSexView;
  private View tvMinzhuView;
  private View llWenjuanView;
  private View llShimingView;
  private View llShengriView;
  private View llSexView;
  private View tv11View;
  private View tv12View;
  private View llWjmmView;

  /**
   * Searches the whole window starting from its decor view. It must therefore run after the
   * activity's content view is set, or the required lookups find nothing and throw.
   */
  public EidtPersonalInformationActivity_ViewBinding(EidtPersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is fetched once as a plain View, cast into the activity field, stored for
   * unbind and given a listener. Views with no click handler are fetched directly as their type.
   * The description strings only feed the exception message that names the missing or mistyped
   * field.
   */
  public EidtPersonalInformationActivity_ViewBinding(final EidtPersonalInformationActivity target,
      View source) {
    this.target = target;

    // Reused temporary that holds the current clickable view between lookup, cast and listener
    // setup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still inside
    // its debounce window, so a quick double tap here calls onClick once. Every listener in this
    // constructor calls the same method, so onClick must tell views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id et_name fills the field user_name_et. Renaming either side alone breaks this
    // lookup or the field reference.
    target.user_name_et = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'user_name_et'", EditText.class);
    // The logo_iv id is cast to ImageView and stored as user_head_iv. If the layout changes it to
    // another widget type, castView throws at construction.
    view = Utils.findRequiredView(source, R.id.logo_iv, "field 'user_head_iv' and method 'onClick'");
    target.user_head_iv = Utils.castView(view, R.id.logo_iv, "field 'user_head_iv'", ImageView.class);
    logoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guojia, "field 'tv_guojia' and method 'onClick'");
    target.tv_guojia = Utils.castView(view, R.id.tv_guojia, "field 'tv_guojia'", TextView.class);
    tvGuojiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengshi, "field 'tv_shengshi' and method 'onClick'");
    target.tv_shengshi = Utils.castView(view, R.id.tv_shengshi, "field 'tv_shengshi'", TextView.class);
    tvShengshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengri, "field 'tv_shengri' and method 'onClick'");
    target.tv_shengri = Utils.castView(view, R.id.tv_shengri, "field 'tv_shengri'", TextView.class);
    tvShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minzhu, "field 'tv_minzhu' and method 'onClick'");
    target.tv_minzhu = Utils.castView(view, R.id.tv_minzhu, "field 'tv_minzhu'", TextView.class);
    tvMinzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenjuan, "field 'll_wenjuan' and method 'onClick'");
    target.ll_wenjuan = Utils.castView(view, R.id.ll_wenjuan, "field 'll_wenjuan'", LinearLayout.class);
    llWenjuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiming, "field 'll_shiming' and method 'onClick'");
    target.ll_shiming = Utils.castView(view, R.id.ll_shiming, "field 'll_shiming'", LinearLayout.class);
    llShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_name, ll_guojia, ll_shengshi and ll_minzhu below are bound without listeners, so onClick
    // never receives their ids.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llGuojia = Utils.findRequiredViewAsType(source, R.id.ll_guojia, "field 'llGuojia'", LinearLayout.class);
    target.llShengshi = Utils.findRequiredViewAsType(source, R.id.ll_shengshi, "field 'llShengshi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shengri, "field 'llShengri' and method 'onClick'");
    target.llShengri = Utils.castView(view, R.id.ll_shengri, "field 'llShengri'", LinearLayout.class);
    llShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMinzhu = Utils.findRequiredViewAsType(source, R.id.ll_minzhu, "field 'llMinzhu'", LinearLayout.class);
    target.tvWenjuan = Utils.findRequiredViewAsType(source, R.id.tv_wenjuan, "field 'tvWenjuan'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Both price inputs must be LastInputEditText in the layout; castView rejects a plain EditText
    // here.
    target.videoPrice = Utils.findRequiredViewAsType(source, R.id.video_price, "field 'videoPrice'", LastInputEditText.class);
    target.voicePrice = Utils.findRequiredViewAsType(source, R.id.voice_price, "field 'voicePrice'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv11, "field 'tv11' and method 'onClick'");
    target.tv11 = Utils.castView(view, R.id.tv11, "field 'tv11'", TextView.class);
    tv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv12, "field 'tv12' and method 'onClick'");
    target.tv12 = Utils.castView(view, R.id.tv12, "field 'tv12'", TextView.class);
    tv12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_wjmm is the last clickable view. Adding another one needs a matching field above, a
    // listener block here and a clearing pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_wjmm, "field 'll_wjmm' and method 'onClick'");
    target.ll_wjmm = Utils.castView(view, R.id.ll_wjmm, "field 'll_wjmm'", LinearLayout.class);
    llWjmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field. The nulling below still has the
    // activity, and a repeated unbind sees null and throws.
    EidtPersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity no longer holds views
    // from a tree that may be discarded.
    target.tv_left = null;
    target.tv_right = null;
    target.user_name_et = null;
    target.user_head_iv = null;
    target.tv_guojia = null;
    target.tv_shengshi = null;
    target.tv_shengri = null;
    target.tv_sex = null;
    target.tv_minzhu = null;
    target.ll_wenjuan = null;
    target.ll_shiming = null;
    target.llName = null;
    target.llGuojia = null;
    target.llShengshi = null;
    target.llShengri = null;
    target.llSex = null;
    target.llMinzhu = null;
    target.tvWenjuan = null;
    target.tvRenzheng = null;
    target.tv_phone = null;
    target.videoPrice = null;
    target.voicePrice = null;
    target.tv11 = null;
    target.tv12 = null;
    target.ll_wjmm = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity through
    // the captured final target; each stored view is then nulled. These fields are non-null here
    // because the constructor either set all of them or threw.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    logoIvView.setOnClickListener(null);
    logoIvView = null;
    tvGuojiaView.setOnClickListener(null);
    tvGuojiaView = null;
    tvShengshiView.setOnClickListener(null);
    tvShengshiView = null;
    tvShengriView.setOnClickListener(null);
    tvShengriView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvMinzhuView.setOnClickListener(null);
    tvMinzhuView = null;
    llWenjuanView.setOnClickListener(null);
    llWenjuanView = null;
    llShimingView.setOnClickListener(null);
    llShimingView = null;
    llShengriView.setOnClickListener(null);
    llShengriView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    tv11View.setOnClickListener(null);
    tv11View = null;
    tv12View.setOnClickListener(null);
    tv12View = null;
    llWjmmView.setOnClickListener(null);
    llWjmmView = null;
  }
}
