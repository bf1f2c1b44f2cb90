/*
 * Binds the header holder's month label to the view with id month, and clears that reference again
 * in reset.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

// Found by ButterKnife through the holder's class name plus "$$ViewInjector".
public class ContactListAdapter$HeadViewHolder$$ViewInjector {
  /**
   * The lookup is required, so a source with no view of that id fails here, naming field 'month'
   * in the message.
   */
  public static void inject(Finder finder, final ContactListAdapter$HeadViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = (TextView)view;
  }

  public static void reset(ContactListAdapter$HeadViewHolder target) {
    target.month = null;
  }
}
