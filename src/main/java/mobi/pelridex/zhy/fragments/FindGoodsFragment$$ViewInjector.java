/*
 * Binds the fragment's add icon, list and pull-to-refresh frame from the given source by view id
 * in inject, and sets the same three fields back to null in reset.
 */
package mobi.pelridex.zhy.fragments;

import mobi.pelridex.zhy.R;

// Generated code from Butter Knife. Do not modify!
public class FindGoodsFragment$$ViewInjector {
  public static void inject(final butterknife.ButterKnife.Finder finder, final mobi.pelridex.zhy.fragments.FindGoodsFragment target, Object source) {
    // The quoted field name is the description Butter Knife puts in its error when a required view
    // is missing from the layout.
    target.icAdd = (android.widget.ImageView) finder.findRequiredView(source, R.id.ic_add, "field 'icAdd'");
    target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) finder.findRequiredView(source, R.id.ptr_classic_frame, "field 'listViewFrame'");
  }

  /**
   * ButterKnife.reset in onDestroyView reaches here, so these views are no longer held once the
   * view is torn down.
   */
  public static void reset(mobi.pelridex.zhy.fragments.FindGoodsFragment target) {
    target.icAdd = null;
    target.listView = null;
    target.listViewFrame = null;
  }
}
