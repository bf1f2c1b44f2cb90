package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

/**
 * Binds BillActivity's view fields. Every id must exist in the layout set before inject runs, or
 * findRequiredView fails.
 */
public class BillActivity$$ViewInjector {
  public static void inject(Finder finder, final mobi.pelridex.zhy.activities.BillActivity target, Object source) {
    target.listView = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) finder.findRequiredView(source, 2131361818, "field 'listView'");
    target.listViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) finder.findRequiredView(source, 2131361817, "field 'listViewFrame'");
    target.icBack = (android.widget.ImageView) finder.findRequiredView(source, 2131361815, "field 'icBack'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, 2131361832, "field 'title'");
    target.rightaction = (android.widget.TextView) finder.findRequiredView(source, 2131361934, "field 'rightaction'");
  }

  /**
   * Nulls every bound field so the activity no longer holds the views.
   */
  public static void reset(mobi.pelridex.zhy.activities.BillActivity target) {
    target.listView = null;
    target.listViewFrame = null;
    target.icBack = null;
    target.title = null;
    target.rightaction = null;
  }
}
