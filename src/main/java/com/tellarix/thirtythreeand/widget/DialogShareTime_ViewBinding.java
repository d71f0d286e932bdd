/*
 * Connects a DialogShareTime to its views. It looks up every id the dialog needs, casts each view
 * to its field's type and stores it on the dialog. The twelve tappable views also get a click
 * listener that calls the dialog's onClick. The binding keeps its own reference to each tappable
 * view so that unbind can detach those listeners later. unbind may run only once: it clears the
 * dialog's fields and the stored views, and a second call throws.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class DialogShareTime_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check at the top of unbind relies on this to reject a second
   * call.
   */
  private DialogShareTime target;

  /**
   * Kept only so unbind can remove the click listeners. The matching fields on target cannot
   * serve, because unbind nulls those first.
   */
  private View shareWxView;
  private View shareQqView;
  private View shareFriendView;
  private View shareZView;
  private View shareWeiboView;
  private View shareHaoyouView;
  private View shareErweimView;
  private View shareGzView;
  private View shareSlView;
  private View shareNotlikeView;
  private View shareJbView;
  private View shareFzView;

  /**
   * Uses the decor view as the lookup root, so setContentView must already have run. Otherwise
   * findRequiredView finds none of the ids and throws.
   */
  public DialogShareTime_ViewBinding(DialogShareTime target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids, so a caller may bind against a root other
   * than the window.
   */
  public DialogShareTime_ViewBinding(final DialogShareTime target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // string tells which field and method needed it. castView throws if the view found is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.share_wx, "field 'shareWx' and method 'onClick'");
    target.shareWx = Utils.castView(view, R.id.share_wx, "field 'shareWx'", TextView.class);
    shareWxView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a double tap reaches onClick once. doClick hands over the tapped view, and
    // onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every tappable id follows the same four steps: find the view, cast it into the field,
    // remember it, and attach a listener.
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onClick'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", TextView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend, "field 'sharefriend' and method 'onClick'");
    target.sharefriend = Utils.castView(view, R.id.share_friend, "field 'sharefriend'", TextView.class);
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_z, "field 'sharez' and method 'onClick'");
    target.sharez = Utils.castView(view, R.id.share_z, "field 'sharez'", TextView.class);
    shareZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'share_weibo' and method 'onClick'");
    target.share_weibo = Utils.castView(view, R.id.share_weibo, "field 'share_weibo'", TextView.class);
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_haoyou, "field 'share_haoyou' and method 'onClick'");
    target.share_haoyou = Utils.castView(view, R.id.share_haoyou, "field 'share_haoyou'", TextView.class);
    shareHaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_erweim, "field 'share_erweim' and method 'onClick'");
    target.share_erweim = Utils.castView(view, R.id.share_erweim, "field 'share_erweim'", TextView.class);
    shareErweimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_gz, "field 'share_gz' and method 'onClick'");
    target.share_gz = Utils.castView(view, R.id.share_gz, "field 'share_gz'", TextView.class);
    shareGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sl, "field 'share_sl' and method 'onClick'");
    target.share_sl = Utils.castView(view, R.id.share_sl, "field 'share_sl'", TextView.class);
    shareSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_notlike, "field 'share_notlike' and method 'onClick'");
    target.share_notlike = Utils.castView(view, R.id.share_notlike, "field 'share_notlike'", TextView.class);
    shareNotlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_jb, "field 'share_jb' and method 'onClick'");
    target.share_jb = Utils.castView(view, R.id.share_jb, "field 'share_jb'", TextView.class);
    shareJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are for display only. They are found and typed in one call, and no view is
    // retained for unbind.
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // share_fz is bound after the display views. The lookups do not depend on each other, so their
    // order does not matter.
    view = Utils.findRequiredView(source, R.id.share_fz, "field 'share_fz' and method 'onClick'");
    target.share_fz = Utils.castView(view, R.id.share_fz, "field 'share_fz'", TextView.class);
    shareFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the dialog.
    DialogShareTime target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets their views be collected even if the dialog object lives
    // on. Any later use of these fields inside the dialog sees null.
    target.shareWx = null;
    target.shareQq = null;
    target.sharefriend = null;
    target.sharez = null;
    target.share_weibo = null;
    target.share_haoyou = null;
    target.share_erweim = null;
    target.share_gz = null;
    target.share_sl = null;
    target.share_notlike = null;
    target.share_jb = null;
    target.ll_three = null;
    target.tv = null;
    target.tv_title = null;
    target.share_fz = null;

    // The anonymous listeners capture the dialog, so removing them breaks the path from each view
    // back to it. The stored references are then dropped.
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareZView.setOnClickListener(null);
    shareZView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    shareHaoyouView.setOnClickListener(null);
    shareHaoyouView = null;
    shareErweimView.setOnClickListener(null);
    shareErweimView = null;
    shareGzView.setOnClickListener(null);
    shareGzView = null;
    shareSlView.setOnClickListener(null);
    shareSlView = null;
    shareNotlikeView.setOnClickListener(null);
    shareNotlikeView = null;
    shareJbView.setOnClickListener(null);
    shareJbView = null;
    shareFzView.setOnClickListener(null);
    shareFzView = null;
  }
}
