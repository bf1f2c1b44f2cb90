/*
 * Holds the month label of a sticky header row, filled in by ButterKnife while the holder is
 * built.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class ContactListAdapter$HeadViewHolder {
    TextView month;

    ContactListAdapter$HeadViewHolder(View view){
        ButterKnife.inject(this, view);
    }
}
