/*
 * Fills and clears the four TextView fields of an AdAdapter$ViewHolder. inject looks up name,
 * reply_name, reply and content by id, each as a required view. reset sets the same fields back to
 * null.
 */
package mobi.pelridex.zhy.adapter;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class AdAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the inflated row view that the holder's constructor passes in.
   */
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.adapter.AdAdapter$ViewHolder target, Object source) {
    target.name = (android.widget.TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.replyName = (android.widget.TextView) finder.findRequiredView(source, R.id.reply_name, "field 'replyName'");
    target.reply = (android.widget.TextView) finder.findRequiredView(source, R.id.reply, "field 'reply'");
    target.content = (android.widget.TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
  }

  public static void reset(mobi.pelridex.zhy.adapter.AdAdapter$ViewHolder target) {
    target.name = null;
    target.replyName = null;
    target.reply = null;
    target.content = null;
  }
}
