/*
 * Fills a DiscoverAdapter.ViewHolder4 with the eleven views of a four-image row, found by id
 * through a ButterKnife Finder and cast to each field's type, and reset nulls the same eleven
 * fields. Fields read before inject or after reset are null.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

/**
 * Binds the four-image row of DiscoverAdapter; findRequiredView throws on any missing id.
 */
public class DiscoverAdapter$ViewHolder4$$ViewInjector {
  /**
   * source is what the Finder searches, such as the inflated row. A view of the wrong class under
   * an id throws ClassCastException at its cast and leaves the earlier fields set.
   */
  public static void inject(final Finder finder, final DiscoverAdapter.ViewHolder4 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (android.widget.ImageView)view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (android.widget.TextView)view;
    // img1 to img4 must be SquaredImageView in the layout, and a plain ImageView under these ids
    // fails the cast.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (mobi.pelridex.zhy.views.SquaredImageView)view;
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (mobi.pelridex.zhy.views.SquaredImageView)view;
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = (mobi.pelridex.zhy.views.SquaredImageView)view;
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = (mobi.pelridex.zhy.views.SquaredImageView)view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (android.widget.TextView)view;
    view = finder.findRequiredView(source, R.id.uploadImg, "field 'uploadImg'");
    target.uploadImg = (android.widget.LinearLayout)view;
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.collect = (android.widget.LinearLayout)view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // Only content is stored uncast, and this holder has no imgBox field.
    target.content = view;
  }

  public static void reset(DiscoverAdapter.ViewHolder4 target) {
    target.avatar = null;
    target.nickname = null;
    target.desc = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.time = null;
    target.uploadImg = null;
    target.collect = null;
    target.content = null;
  }
}
