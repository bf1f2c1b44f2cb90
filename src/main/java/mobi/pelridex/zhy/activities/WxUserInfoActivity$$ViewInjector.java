/*
 * Binds the activity's view fields to views found by id in a source, and clears them again. inject
 * looks up each of nine ids through the finder, casts the view to the field's widget type and
 * stores it. reset sets the same nine fields back to null. Each lookup is required, and the label
 * naming the field is the description the finder reports if that id is not found.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class WxUserInfoActivity$$ViewInjector {
  /**
   * Call only after the layout is set, since every id must resolve. The qr_code view is cast to
   * SquaredImageView, so the layout has to declare it with that type.
   */
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.WxUserInfoActivity target, Object source) {
    target.icBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.done = (android.widget.TextView) finder.findRequiredView(source, R.id.done, "field 'done'");
    target.avatar = (android.widget.ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.name = (android.widget.TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.wxtitle = (android.widget.TextView) finder.findRequiredView(source, R.id.wxtitle, "field 'wxtitle'");
    target.area = (android.widget.TextView) finder.findRequiredView(source, R.id.area, "field 'area'");
    target.desc = (android.widget.TextView) finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.qrCode = (mobi.pelridex.zhy.views.SquaredImageView) finder.findRequiredView(source, R.id.qr_code, "field 'qrCode'");
  }

  /**
   * Nulls exactly the fields inject set, so the activity stops holding the views.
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
