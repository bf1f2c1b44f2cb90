/*
 * Looks up the avatar, name, time and inOut views of a contact row by id and stores them on the
 * row holder; reset nulls the same four fields.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

// Found by ButterKnife through the holder's class name plus "$$ViewInjector".
public class ContactListAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of the four ids fails here; each cast
   * assumes the found view has the field's type.
   */
  public static void inject(Finder finder, final ContactListAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView)view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView)view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView)view;
    view = finder.findRequiredView(source, R.id.inOut, "field 'inOut'");
    target.inOut = (TextView)view;
  }

  /**
   * Clearing the fields lets the holder stop referring to the row's views.
   */
  public static void reset(ContactListAdapter$ViewHolder target) {
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.inOut = null;
  }
}
