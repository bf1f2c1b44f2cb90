package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

/**
 * Fills the four holder fields from the row view. Each value is cast to the declared field type.
 */
public class MyProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final MyProductAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362145, "field 'day'");
    target.day = (TextView)view;
    view = finder.findRequiredView(source, 2131362146, "field 'month'");
    target.month = (TextView)view;
    view = finder.findRequiredView(source, 2131362148, "field 'camera'");
    target.camera = (ImageView)view;
    view = finder.findRequiredView(source, 2131362147, "field 'contentBox'");
    target.contentBox = (LinearLayout)view;
  }

  /**
   * Clears all four view references.
   */
  public static void reset(MyProductAdapter.ViewHolder target) {
    target.day = null;
    target.month = null;
    target.camera = null;
    target.contentBox = null;
  }
}
