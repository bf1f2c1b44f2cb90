/*
 * Caches one contact row's four widgets, filled by ButterKnife in the constructor, so recycled
 * rows skip the id lookups.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class ContactListAdapter$ViewHolder {

    ImageView avatar;
    TextView name;
    TextView time;
    TextView inOut;

    ContactListAdapter$ViewHolder(View view){
        ButterKnife.inject(this, view);
    }
}
