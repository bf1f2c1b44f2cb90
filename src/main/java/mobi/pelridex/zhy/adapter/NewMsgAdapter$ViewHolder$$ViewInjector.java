package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

/**
 * Fills avatar, name and desc from the row view, casting each value to its field type.
 */
public class NewMsgAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final NewMsgAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361885, "field 'avatar'");
    target.avatar = (ImageView)view;
    view = finder.findRequiredView(source, 2131361835, "field 'name'");
    target.name = (TextView)view;
    view = finder.findRequiredView(source, 2131361888, "field 'desc'");
    target.desc = (TextView)view;
  }

  /**
   * Clears the three view references.
   */
  public static void reset(NewMsgAdapter.ViewHolder target) {
    target.avatar = null;
    target.name = null;
    target.desc = null;
  }
}
