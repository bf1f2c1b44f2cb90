/*
 * Fills the month TextView of a bill header holder from the given source by resource id, and reset
 * clears it again.
 */
package mobi.pelridex.zhy.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class BillAdapter$HeadViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BillAdapter$HeadViewHolder target, Object source) {
        // findRequiredView fails when the id is absent, naming the field in its message.
        target.month = (TextView) finder.findRequiredView(source, R.id.textView_item_bill_head_name, "field 'month'");
    }

    public static void reset(BillAdapter$HeadViewHolder target) {
        target.month = null;
    }
}
