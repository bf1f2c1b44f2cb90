/*
 * Fills a RootItemAdapter.ViewHolder from a row view: each ID is looked up, cast to its field's
 * type and stored, and reset later nulls the six stored fields.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.views.NoScrollGridView;

import mobi.pelridex.zhy.R;

public class RootItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final RootItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView)view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (TextView)view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (TextView)view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    // The gridview ID must be a NoScrollGridView in the layout, or this cast throws
    // ClassCastException.
    target.gridview = (NoScrollGridView)view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView)view;
    // uploadImg, collect and detail only have to exist: each lookup overwrites the local without
    // storing anything, so the holder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.uploadImg, "field 'uploadImg'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (RelativeLayout)view;
  }

  public static void reset(RootItemAdapter.ViewHolder target) {
    target.avatar = null;
    target.nickname = null;
    target.desc = null;
    target.gridview = null;
    target.time = null;
    target.container = null;
  }
}
