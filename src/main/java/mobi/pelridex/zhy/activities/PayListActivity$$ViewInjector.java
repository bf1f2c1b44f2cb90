package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PayListActivity$$ViewInjector {
  /**
   * Fills each view field by its resource ID; the quoted text names the field if the lookup fails.
   */
  public static void inject(final ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.PayListActivity target, Object source) {
    target.backBox = (LinearLayout) finder.findRequiredView(source, 2131361838, "field 'backBox'");
    target.title = (TextView) finder.findRequiredView(source, 2131361832, "field 'title'");
    target.chart = (ImageView) finder.findRequiredView(source, 2131361839, "field 'chart'");
    target.listView = (StickyListHeadersListView) finder.findRequiredView(source, 2131361818, "field 'listView'");
    target.listViewFrame = (PtrClassicFrameLayout) finder.findRequiredView(source, 2131361817, "field 'listViewFrame'");
  }

  /**
   * Nulls every bound view so the activity stops holding them.
   */
  public static void reset(mobi.pelridex.zhy.activities.PayListActivity target) {
    target.backBox = null;
    target.title = null;
    target.chart = null;
    target.listView = null;
    target.listViewFrame = null;
  }
}
