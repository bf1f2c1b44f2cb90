/*
 * Fills a DiscoverAdapter.ViewHolder1 with the nine views of one row, looked up by id through a
 * ButterKnife Finder, and reset sets the same nine fields back to null. Call inject before reading
 * the holder's fields; after reset every field is null until inject runs again.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

/**
 * Binds the single-image row of DiscoverAdapter; findRequiredView throws on any missing id.
 */
public class DiscoverAdapter$ViewHolder1$$ViewInjector {
  /**
   * Each lookup is cast to its field's type, so a layout with another view class under one of
   * these ids throws ClassCastException at that step, with the earlier fields already set.
   */
  public static void inject(final Finder finder, final DiscoverAdapter.ViewHolder1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (android.widget.ImageView)view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (android.widget.ImageView)view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.uploadImg, "field 'uploadImg'");
    target.uploadImg = (android.widget.LinearLayout)view;
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.collect = (android.widget.LinearLayout)view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // content and imgBox take the view uncast, so any view class passes here.
    target.content = view;
    view = finder.findRequiredView(source, R.id.imgBox, "field 'imgBox'");
    target.imgBox = view;
  }

  /**
   * Drops the holder's references to the row's views.
   */
  public static void reset(DiscoverAdapter.ViewHolder1 target) {
    target.avatar = null;
    target.nickname = null;
    target.desc = null;
    target.img = null;
    target.time = null;
    target.uploadImg = null;
    target.collect = null;
    target.content = null;
    target.imgBox = null;
  }
}
