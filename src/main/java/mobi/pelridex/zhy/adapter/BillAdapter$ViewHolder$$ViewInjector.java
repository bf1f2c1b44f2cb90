/*
 * Binds the avatar, name, time and amount views of a bill row to its holder by resource id, and
 * reset nulls all four again.
 */
package mobi.pelridex.zhy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class BillAdapter$ViewHolder$$ViewInjector {
    /**
     * Each findRequiredView fails if its id is missing from the source, with the quoted field
     * named in the message.
     */
    public static void inject(ButterKnife.Finder finder, final BillAdapter$ViewHolder target, Object source) {
        target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.num = (TextView) finder.findRequiredView(source, R.id.textView_item_single_num, "field 'num'");
    }

    public static void reset(BillAdapter$ViewHolder target) {
        target.avatar = null;
        target.name = null;
        target.time = null;
        target.num = null;
    }
}
