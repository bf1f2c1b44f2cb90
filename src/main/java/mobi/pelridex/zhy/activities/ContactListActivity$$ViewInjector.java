/*
 * Binds ContactListActivity's six view fields to their layout ids and clears them on reset.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class ContactListActivity$$ViewInjector {
  /**
   * rightaction is cast to ImageView here, unlike BillActivity's TextView of the same name, so the
   * view with id right_action in this activity's layout must be an ImageView.
   */
  public static void inject(Finder finder, final mobi.pelridex.zhy.activities.ContactListActivity target, Object source) {
    target.icBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.rightaction = (android.widget.ImageView) finder.findRequiredView(source, R.id.right_action, "field 'rightaction'");
    target.listView = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.container = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.redDot = (android.widget.TextView) finder.findRequiredView(source, R.id.red_dot, "field 'redDot'");
  }

  /**
   * Nulls all six references.
   */
  public static void reset(mobi.pelridex.zhy.activities.ContactListActivity target) {
    target.icBack = null;
    target.title = null;
    target.rightaction = null;
    target.listView = null;
    target.container = null;
    target.redDot = null;
  }
}
