/*
 * Binds and clears the single month TextView of an AlipayAdapter$HeadViewHolder. inject requires
 * the month id in the header view, and reset nulls the field.
 */
package mobi.pelridex.zhy.adapter;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class AlipayAdapter$HeadViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.adapter.AlipayAdapter$HeadViewHolder target, Object source) {
    target.month = (android.widget.TextView) finder.findRequiredView(source, R.id.month, "field 'month'");
  }

  public static void reset(mobi.pelridex.zhy.adapter.AlipayAdapter$HeadViewHolder target) {
    target.month = null;
  }
}
