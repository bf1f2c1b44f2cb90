package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

/**
 * Binds ChartActivity's fields by view id. findRequiredView fails when a view is absent, so every
 * id here must exist in activity_chart, which is set before inject runs.
 */
public class ChartActivity$$ViewInjector {
  public static void inject(Finder finder, final mobi.pelridex.zhy.activities.ChartActivity target, Object source) {
    target.backBox = (android.widget.LinearLayout) finder.findRequiredView(source, 2131361838, "field 'backBox'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, 2131361832, "field 'title'");
    target.chart = (android.widget.ImageView) finder.findRequiredView(source, 2131361839, "field 'chart'");
    target.curDate = (android.widget.TextView) finder.findRequiredView(source, 2131361840, "field 'curDate'");
    target.preDate = (android.widget.TextView) finder.findRequiredView(source, 2131361841, "field 'preDate'");
    target.status = (android.widget.TextView) finder.findRequiredView(source, 2131361843, "field 'status'");
    target.num = (android.widget.TextView) finder.findRequiredView(source, 2131361844, "field 'num'");
    target.ammount = (android.widget.TextView) finder.findRequiredView(source, 2131361846, "field 'ammount'");
    target.other = (android.widget.TextView) finder.findRequiredView(source, 2131361845, "field 'other'");
    // The cast must match the view's real class; a different view type with this id would throw
    // ClassCastException here.
    target.ringView = (mobi.pelridex.zhy.views.RingView) finder.findRequiredView(source, 2131361842, "field 'ringView'");
  }

  /**
   * Clears all ten fields so the activity no longer references the views.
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
