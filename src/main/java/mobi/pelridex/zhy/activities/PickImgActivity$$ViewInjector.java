/*
 * Binds PickImgActivity's grid, back icon and done button to their layout ids through ButterKnife,
 * and reset nulls them. inject must run after the content view is set, or the required lookups
 * fail.
 */
package mobi.pelridex.zhy.activities;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class PickImgActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.PickImgActivity target, Object source) {
    target.gridview = (GridView) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.icBack = (ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.done = (Button) finder.findRequiredView(source, R.id.done, "field 'done'");
  }

  public static void reset(mobi.pelridex.zhy.activities.PickImgActivity target) {
    target.gridview = null;
    target.icBack = null;
    target.done = null;
  }
}
