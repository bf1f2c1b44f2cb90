/*
 * Looks up a NewMsgAdapter.ViewHolder's avatar, name and description views by ID and casts each
 * one into its field; reset sets those three fields back to null.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class NewMsgAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final NewMsgAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup fails with the quoted field name in its message when the ID is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView)view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView)view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (TextView)view;
  }

  public static void reset(NewMsgAdapter.ViewHolder target) {
    target.avatar = null;
    target.name = null;
    target.desc = null;
  }
}
