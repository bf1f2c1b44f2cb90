/*
 * Binds and clears a transaction row's avatar, desc, time and num views. inject also requires a
 * status view to be present in the row. reset clears the four stored fields.
 */
package mobi.pelridex.zhy.adapter;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class AlipayAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.adapter.AlipayAdapter$ViewHolder target, Object source) {
    target.avatar = (android.widget.ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.desc = (android.widget.TextView) finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.time = (android.widget.TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.num = (android.widget.TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    finder.findRequiredView(source, R.id.status, "field 'status'");
  }

  public static void reset(mobi.pelridex.zhy.adapter.AlipayAdapter$ViewHolder target) {
    target.avatar = null;
    target.desc = null;
    target.time = null;
    target.num = null;
  }
}
