/*
 * Binds a collect row's avatar, nickname, time, picture and description views to its holder by
 * resource id, and reset nulls all five.
 */
package mobi.pelridex.zhy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class CollectAdapter$ViewHolder$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent from the source, naming the quoted field in its
     * message.
     */
    public static void inject(ButterKnife.Finder finder, final CollectAdapter$ViewHolder target, Object source) {
        target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.nickname = (TextView) finder.findRequiredView(source, R.id.collect_item_nickname, "field 'nickname'");
        target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.img = (ImageView) finder.findRequiredView(source, R.id.collect_item_img, "field 'img'");
        target.desc = (TextView) finder.findRequiredView(source, R.id.collect_item_desc, "field 'desc'");
    }

    /**
     * Releases every view the holder references.
     */
    public static void reset(CollectAdapter$ViewHolder target) {
        target.avatar = null;
        target.nickname = null;
        target.time = null;
        target.img = null;
        target.desc = null;
    }
}
