/*
 * Holds the month label of a bill list header, which ButterKnife fills from the inflated row in
 * the constructor.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class BillAdapter$HeadViewHolder {
    TextView month;
    BillAdapter$HeadViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
