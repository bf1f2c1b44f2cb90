/*
 * Caches a bill row's avatar, name, time and amount views, which ButterKnife fills from the row in
 * the constructor.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class BillAdapter$ViewHolder {
    ImageView avatar;
    TextView name;
    TextView time;
    TextView num;
    BillAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
