package mobi.pelridex.zhy.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

/**
 * ButterKnife.inject in onCreate finds this class by its name and calls inject to bind each field
 * of the activity to its view in the inflated layout.
 */
public class UserDetailActivity$$ViewInjector {
  /**
   * Every lookup is required, so a view missing from the layout throws, with the quoted field name
   * in the message. Each cast must match the view's real type.
   */
  public static void inject(Finder finder, final mobi.pelridex.zhy.activities.UserDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361815, "field 'icBack'");
    target.icBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361832, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361934, "field 'done'");
    target.done = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361885, "field 'avatar'");
    target.avatar = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361835, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131362010, "field 'intro'");
    target.intro = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361825, "field 'area'");
    target.area = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131362014, "field 'noProduct'");
    target.noProduct = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131362012, "field 'transactionBox'");
    target.transactionBox = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131362015, "field 'imgOne'");
    target.imgOne = (mobi.pelridex.zhy.views.SquaredImageView) view;
    view = finder.findRequiredView(source, 2131362016, "field 'imgTwo'");
    target.imgTwo = (mobi.pelridex.zhy.views.SquaredImageView) view;
    view = finder.findRequiredView(source, 2131362017, "field 'imgThree'");
    target.imgThree = (mobi.pelridex.zhy.views.SquaredImageView) view;
    view = finder.findRequiredView(source, 2131362018, "field 'agree'");
    target.agree = (android.widget.Button) view;
    view = finder.findRequiredView(source, 2131362019, "field 'newRecord'");
    target.newRecord = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362020, "field 'sendMsg'");
    target.sendMsg = (android.widget.Button) view;
    view = finder.findRequiredView(source, 2131362021, "field 'makeCall'");
    target.makeCall = (android.widget.Button) view;
    view = finder.findRequiredView(source, 2131362009, "field 'introBox'");
    target.introBox = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131362011, "field 'areaBox'");
    target.areaBox = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131362013, "field 'productBox'");
    target.productBox = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. It must list the same
   * fields as inject.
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
