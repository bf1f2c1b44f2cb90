/*
 * Fills a FindGoodsAdapter.ViewHolder with five views of one row, found by id through a
 * ButterKnife Finder and cast to each field's type, and reset sets those five fields back to null.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

/**
 * Binds the grid row of FindGoodsAdapter; findRequiredView throws on any missing id.
 */
public class FindGoodsAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final FindGoodsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (android.widget.ImageView)view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (android.widget.TextView)view;
    // The id is noScrollgridview while the field is gridview, and the error text names the field.
    // The view must be a NoScrollGridView or the cast throws.
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'gridview'");
    target.gridview = (mobi.pelridex.zhy.views.NoScrollGridView)view;
    view = finder.findRequiredView(source, R.id.sendTime, "field 'sendTime'");
    target.sendTime = (android.widget.TextView)view;
  }

  public static void reset(FindGoodsAdapter.ViewHolder target) {
    target.avatar = null;
    target.nickname = null;
    target.desc = null;
    target.gridview = null;
    target.sendTime = null;
  }
}
