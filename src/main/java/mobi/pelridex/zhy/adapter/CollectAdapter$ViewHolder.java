/*
 * Caches a collect row's avatar, nickname, time, picture and description views, which ButterKnife
 * fills from the row in the constructor.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class CollectAdapter$ViewHolder {
    ImageView avatar;
    TextView nickname;
    TextView time;
    ImageView img;
    TextView desc;
    CollectAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
