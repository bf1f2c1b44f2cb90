/*
 * Fills GenChartActivity's six view fields by id from source, so the activity can read both amount
 * fields and listen to the back icon and the generate row; reset sets all six back to null.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class GenChartActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, GenChartActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'icBack'");
    target.icBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rightaction, "field 'rightaction'");
    target.rightaction = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_income, "field 'incomeEdit'");
    target.incomeEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_spend, "field 'spendEdit'");
    target.spendEdit = (EditText) view;
    // The generate control is a RelativeLayout, not a Button, and the activity attaches its click
    // listener to this bound view, so the cast must match the element in the layout.
    view = finder.findRequiredView(source, R.id.rl_gen, "field 'gen'");
    target.gen = (RelativeLayout) view;
  }

  public static void reset(GenChartActivity target) {
    target.icBack = null;
    target.title = null;
    target.rightaction = null;
    target.incomeEdit = null;
    target.spendEdit = null;
    target.gen = null;
  }
}
