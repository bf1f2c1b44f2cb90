/*
 * Binds RootItemActivity's back icon, title, right-hand action text, list view and its
 * pull-to-refresh frame through ButterKnife's Finder; reset sets the same five fields back to
 * null.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobi.pelridex.zhy.R;

public class RootItemActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RootItemActivity target, Object source) {
    target.icBack = (ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.rightaction = (TextView) finder.findRequiredView(source, R.id.rightaction, "field 'rightaction'");
    // The list has id lv and the frame around it has id lv_frame; the layout must contain both.
    target.listView = (ListView) finder.findRequiredView(source, R.id.lv, "field 'listView'");
    target.listViewFrame = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.lv_frame, "field 'listViewFrame'");
  }

  public static void reset(RootItemActivity target) {
    target.icBack = null;
    target.title = null;
    target.rightaction = null;
    target.listView = null;
    target.listViewFrame = null;
  }
}
