/*
 * Binds the random-add screen's five views, including the pull-to-refresh frame, into the
 * activity's fields and clears them again. inject looks up each id through the finder as a
 * required view and casts it to the field's type. reset sets every field back to null.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobi.pelridex.zhy.R;

public class RandomAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.RandomAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.icBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.done, "field 'done'");
    target.done = (TextView) view;
    // The field listView is bound from the layout id listview.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.listview_frame, "field 'listViewFrame'");
    target.listViewFrame = (PtrClassicFrameLayout) view;
  }

  public static void reset(mobi.pelridex.zhy.activities.RandomAddActivity target) {
    target.icBack = null;
    target.title = null;
    target.done = null;
    target.listView = null;
    target.listViewFrame = null;
  }
}
