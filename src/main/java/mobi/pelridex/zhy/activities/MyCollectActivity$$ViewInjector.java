/*
 * Connects the collections screen's four views to a MyCollectActivity's fields by resource id, and
 * reset nulls them again. The rightaction field is bound to the R.id.done view, the same id the
 * nickname screen uses for its done button.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class MyCollectActivity$$ViewInjector {
  public static void inject(Finder finder, MyCollectActivity target, Object source) {
    target.icBack = (ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.rightaction = (TextView) finder.findRequiredView(source, R.id.done, "field 'rightaction'");
    // Both screens take R.id.listview here, so the layout must contain a ListView under that id.
    target.listView = (ListView) finder.findRequiredView(source, R.id.listview, "field 'listView'");
  }

  public static void reset(MyCollectActivity target) {
    target.icBack = null;
    target.title = null;
    target.rightaction = null;
    target.listView = null;
  }
}
