/*
 * Binds the help screen's back icon, title, right-hand action text and about text from source into
 * HelpActivity, and reset nulls those same four fields.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class HelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, HelpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'icBack'");
    target.icBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rightaction, "field 'rightaction'");
    target.rightaction = (TextView) view;
    // Each cast assumes the element type used in the layout; a view of another class under one of
    // these ids throws ClassCastException during inject.
    view = finder.findRequiredView(source, R.id.tv_about, "field 'about'");
    target.about = (TextView) view;
  }

  public static void reset(HelpActivity target) {
    target.icBack = null;
    target.title = null;
    target.rightaction = null;
    target.about = null;
  }
}
