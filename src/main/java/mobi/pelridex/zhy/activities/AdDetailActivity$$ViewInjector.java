/*
 * Binds the views of AdDetailActivity: inject looks up each required view by id in source through
 * the ButterKnife finder and casts it into the matching activity field, and reset sets those six
 * fields back to null.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobi.pelridex.zhy.R;

public class AdDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.AdDetailActivity target, Object source) {
    View view;
    // The description string names the target field, for the error the finder raises when the id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    // Each cast assumes the layout declares that view type; a different type fails here with a
    // ClassCastException.
    target.icBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.list_frame, "field 'listViewFrame'");
    target.listViewFrame = (PtrClassicFrameLayout) view;
    view = finder.findRequiredView(source, R.id.comment, "field 'commentEdit'");
    target.commentEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.send, "field 'send'");
    target.send = (Button) view;
    view = finder.findRequiredView(source, R.id.comment_box, "field 'commentBox'");
    target.commentBox = (LinearLayout) view;
  }

  /**
   * After reset the activity holds no view references, so the fields must be injected again before
   * any use.
   */
  public static void reset(mobi.pelridex.zhy.activities.AdDetailActivity target) {
    target.icBack = null;
    target.listView = null;
    target.listViewFrame = null;
    target.commentEdit = null;
    target.send = null;
    target.commentBox = null;
  }
}
