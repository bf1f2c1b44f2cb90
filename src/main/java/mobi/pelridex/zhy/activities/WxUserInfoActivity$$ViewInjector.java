package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife;

/**
 * Binds WxUserInfoActivity's view fields from a root view or activity.
 */
public class WxUserInfoActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is not present. Every listed view must therefore exist in the
   * inflated layout, or inject fails before onCreate uses the fields.
   */
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.WxUserInfoActivity target, Object source) {
    target.icBack = (android.widget.ImageView) finder.findRequiredView(source, 2131361815, "field 'icBack'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, 2131361832, "field 'title'");
    target.done = (android.widget.TextView) finder.findRequiredView(source, 2131361934, "field 'done'");
    target.avatar = (android.widget.ImageView) finder.findRequiredView(source, 2131361885, "field 'avatar'");
    target.name = (android.widget.TextView) finder.findRequiredView(source, 2131361835, "field 'name'");
    target.wxtitle = (android.widget.TextView) finder.findRequiredView(source, 2131362059, "field 'wxtitle'");
    target.area = (android.widget.TextView) finder.findRequiredView(source, 2131361825, "field 'area'");
    target.desc = (android.widget.TextView) finder.findRequiredView(source, 2131361888, "field 'desc'");
    target.qrCode = (mobi.pelridex.zhy.views.SquaredImageView) finder.findRequiredView(source, 2131362060, "field 'qrCode'");
  }

  /**
   * Clears the fields so the target no longer holds references to its views.
   */
  public static void reset(mobi.pelridex.zhy.activities.WxUserInfoActivity target) {
    target.icBack = null;
    target.title = null;
    target.done = null;
    target.avatar = null;
    target.name = null;
    target.wxtitle = null;
    target.area = null;
    target.desc = null;
    target.qrCode = null;
  }
}
