/*
 * Binds ChartActivity's ten view fields, the RingView among them, to their layout ids and nulls
 * them on reset.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class ChartActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView with the field name for its error message, and each
   * cast must match the widget class in the inflated layout, or a ClassCastException is thrown
   * when inject runs.
   */
  public static void inject(Finder finder, final mobi.pelridex.zhy.activities.ChartActivity target, Object source) {
    target.backBox = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.back_box, "field 'backBox'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.chart = (android.widget.ImageView) finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.curDate = (android.widget.TextView) finder.findRequiredView(source, R.id.cur_date, "field 'curDate'");
    target.preDate = (android.widget.TextView) finder.findRequiredView(source, R.id.pre_date, "field 'preDate'");
    target.status = (android.widget.TextView) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.num = (android.widget.TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.ammount = (android.widget.TextView) finder.findRequiredView(source, R.id.ammount, "field 'ammount'");
    target.other = (android.widget.TextView) finder.findRequiredView(source, R.id.other, "field 'other'");
    target.ringView = (mobi.pelridex.zhy.views.RingView) finder.findRequiredView(source, R.id.ring, "field 'ringView'");
  }

  /**
   * Drops every view reference by setting all ten fields to null; the activity must not touch
   * these views again until inject runs.
   */
  public static void reset(mobi.pelridex.zhy.activities.ChartActivity target) {
    target.backBox = null;
    target.title = null;
    target.chart = null;
    target.curDate = null;
    target.preDate = null;
    target.status = null;
    target.num = null;
    target.ammount = null;
    target.other = null;
    target.ringView = null;
  }
}
