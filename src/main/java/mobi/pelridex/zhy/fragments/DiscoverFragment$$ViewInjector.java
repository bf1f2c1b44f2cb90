/*
 * Binds the six view fields of DiscoverFragment to views found by id in a source object, and
 * clears them again. The fragment must call inject before it touches those fields, and reset once
 * its view is gone so the fields stop pointing at the old views.
 */
package mobi.pelridex.zhy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobi.pelridex.zhy.R;

public class DiscoverFragment$$ViewInjector {
  /**
   * Each lookup passes a field description that ButterKnife puts in its error if the id is missing
   * from the layout. The cast after it assumes the view at that id has the field's type.
   */
  public static void inject(Finder finder, final mobi.pelridex.zhy.fragments.DiscoverFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_add, "field 'btnAdd'");
    target.btnAdd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titleList, "field 'titleList'");
    target.titleList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.list_frame, "field 'listViewFrame'");
    target.listViewFrame = (PtrClassicFrameLayout) view;
  }

  /**
   * Nulls every field that inject sets, so the fragment's fields are null until the next inject.
   */
  public static void reset(mobi.pelridex.zhy.fragments.DiscoverFragment target) {
    target.btnAdd = null;
    target.titleList = null;
    target.title = null;
    target.topBar = null;
    target.listView = null;
    target.listViewFrame = null;
  }
}
