/*
 * Fills the four view fields of a MyProductAdapter.ViewHolder by looking each ID up in a source
 * view and casting it to the field's type; reset sets the same four fields back to null.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class MyProductAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final MyProductAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the ID is missing from the layout, and the quoted field name
    // goes into that failure message.
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = (TextView)view;
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = (TextView)view;
    view = finder.findRequiredView(source, R.id.camera, "field 'camera'");
    target.camera = (ImageView)view;
    view = finder.findRequiredView(source, R.id.content_box, "field 'contentBox'");
    target.contentBox = (LinearLayout)view;
  }

  public static void reset(MyProductAdapter.ViewHolder target) {
    target.day = null;
    target.month = null;
    target.camera = null;
    target.contentBox = null;
  }
}
