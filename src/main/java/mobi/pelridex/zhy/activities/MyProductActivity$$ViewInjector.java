/*
 * Connects the product screen's five views to a MyProductActivity by resource id, and reset nulls
 * them again. One of them is listViewFrame, the pull-to-refresh layout around the list, which must
 * be a PtrClassicFrameLayout or the cast fails.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobi.pelridex.zhy.R;

public class MyProductActivity$$ViewInjector {
  public static void inject(Finder finder, MyProductActivity target, Object source) {
    target.icBack = (ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.done = (TextView) finder.findRequiredView(source, R.id.done, "field 'done'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listViewFrame = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.listview_frame, "field 'listViewFrame'");
  }

  public static void reset(MyProductActivity target) {
    target.icBack = null;
    target.title = null;
    target.done = null;
    target.listView = null;
    target.listViewFrame = null;
  }
}
