/*
 * Binds BillActivity's five view fields to their layout ids and clears them again.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class BillActivity$$ViewInjector {
  /**
   * findRequiredView gets each field's name for its error text when an id is missing, and every
   * cast must match the widget type in the layout.
   */
  public static void inject(Finder finder, final mobi.pelridex.zhy.activities.BillActivity target, Object source) {
    target.listView = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) finder.findRequiredView(source, R.id.list_frame, "field 'listViewFrame'");
    target.icBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.rightaction = (android.widget.TextView) finder.findRequiredView(source, R.id.done, "field 'rightaction'");
  }

  /**
   * Sets every bound field back to null so the activity no longer references these views.
   */
  public static void reset(mobi.pelridex.zhy.activities.BillActivity target) {
    target.listView = null;
    target.listViewFrame = null;
    target.icBack = null;
    target.title = null;
    target.rightaction = null;
  }
}
