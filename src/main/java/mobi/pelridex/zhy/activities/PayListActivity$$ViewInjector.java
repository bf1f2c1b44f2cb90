/*
 * Binds PayListActivity's view fields to their layout ids through ButterKnife's finder, and reset
 * nulls them again. inject must run after the content view is set, because a required lookup fails
 * when an id is missing; the quoted field name identifies the field in that failure.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import mobi.pelridex.zhy.R;

public class PayListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.PayListActivity target, Object source) {
    target.backBox = (LinearLayout) finder.findRequiredView(source, R.id.back_box, "field 'backBox'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.chart = (ImageView) finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.listView = (StickyListHeadersListView) finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listViewFrame = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.list_frame, "field 'listViewFrame'");
  }

  /**
   * Nulling each field drops the activity's references to its views; the fields are unusable until
   * inject runs again.
   */
  public static void reset(mobi.pelridex.zhy.activities.PayListActivity target) {
    target.backBox = null;
    target.title = null;
    target.chart = null;
    target.listView = null;
    target.listViewFrame = null;
  }
}
