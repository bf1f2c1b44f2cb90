/*
 * Fills a FindGoodsAdapter.ViewHolder1 with the eight views of a single-image row, found by id
 * through a ButterKnife Finder, and reset sets the same eight fields to null. inject must run
 * first for the fields to be non-null.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

/**
 * Binds the single-image row of FindGoodsAdapter; findRequiredView throws on any missing id.
 */
public class FindGoodsAdapter$ViewHolder1$$ViewInjector {
  /**
   * Typed fields are cast, so a different view class under their id throws ClassCastException at
   * that step.
   */
  public static void inject(final Finder finder, final FindGoodsAdapter.ViewHolder1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (android.widget.ImageView)view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (android.widget.ImageView)view;
    // imgBox, content and line are kept as plain View, so any view class passes.
    view = finder.findRequiredView(source, R.id.imgBox, "field 'imgBox'");
    target.imgBox = view;
    view = finder.findRequiredView(source, R.id.sendTime, "field 'sendTime'");
    target.sendTime = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Drops the holder's hold on the row's views.
   */
  public static void reset(FindGoodsAdapter.ViewHolder1 target) {
    target.avatar = null;
    target.nickname = null;
    target.desc = null;
    target.img = null;
    target.imgBox = null;
    target.sendTime = null;
    target.content = null;
    target.line = null;
  }
}
