/*
 * Binds the publish screen's four views into the activity's fields and clears them again. inject
 * looks up each id through the finder as a required view and casts it to the field's widget type.
 * reset nulls every field so the activity holds no view references.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class PublishNewsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.PublishNewsActivity target, Object source) {
    View view;
    // The quoted field name is only the description the finder uses when this required id cannot
    // be found.
    view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.icBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
    target.publish = (TextView) view;
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = (EditText) view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView) view;
  }

  public static void reset(mobi.pelridex.zhy.activities.PublishNewsActivity target) {
    target.icBack = null;
    target.publish = null;
    target.edittext = null;
    target.gridview = null;
  }
}
