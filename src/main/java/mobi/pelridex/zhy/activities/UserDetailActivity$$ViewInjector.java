/*
 * Binds the view fields of UserDetailActivity to the views in its layout that have the matching
 * resource ids, and clears them again. inject looks up each id through a ButterKnife Finder on the
 * given source and casts the result to the field's declared widget type. reset sets the same
 * nineteen fields back to null, so the activity no longer holds its views.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class UserDetailActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must already be set on the source before this runs;
   * the quoted text names the field that a missing id belongs to.
   */
  public static void inject(Finder finder, final mobi.pelridex.zhy.activities.UserDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.icBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.done, "field 'done'");
    target.done = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.no_product, "field 'noProduct'");
    target.noProduct = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.transaction_box, "field 'transactionBox'");
    target.transactionBox = (android.widget.LinearLayout) view;
    // These three ids bind to the app's own SquaredImageView, so the layout must use that class
    // for them or the cast fails.
    view = finder.findRequiredView(source, R.id.img_one, "field 'imgOne'");
    target.imgOne = (mobi.pelridex.zhy.views.SquaredImageView) view;
    view = finder.findRequiredView(source, R.id.img_two, "field 'imgTwo'");
    target.imgTwo = (mobi.pelridex.zhy.views.SquaredImageView) view;
    view = finder.findRequiredView(source, R.id.img_three, "field 'imgThree'");
    target.imgThree = (mobi.pelridex.zhy.views.SquaredImageView) view;
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = (android.widget.Button) view;
    // The id newRecord_box binds to the field newRecord, and the activity's click switch matches
    // this id.
    view = finder.findRequiredView(source, R.id.newRecord_box, "field 'newRecord'");
    target.newRecord = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_send_msg, "field 'sendMsg'");
    target.sendMsg = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.btn_make_call, "field 'makeCall'");
    target.makeCall = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.intro_box, "field 'introBox'");
    target.introBox = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.area_box, "field 'areaBox'");
    target.areaBox = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.product_box, "field 'productBox'");
    target.productBox = (android.widget.LinearLayout) view;
  }

  /**
   * Clears exactly the fields that inject set, in the same order, and leaves the activity's other
   * state untouched.
   */
  public static void reset(mobi.pelridex.zhy.activities.UserDetailActivity target) {
    target.icBack = null;
    target.title = null;
    target.done = null;
    target.avatar = null;
    target.name = null;
    target.intro = null;
    target.area = null;
    target.noProduct = null;
    target.transactionBox = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.agree = null;
    target.newRecord = null;
    target.sendMsg = null;
    target.makeCall = null;
    target.introBox = null;
    target.areaBox = null;
    target.productBox = null;
  }
}
