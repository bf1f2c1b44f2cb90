/*
 * Holds one transaction row's avatar, description, time and amount views, bound by id when the
 * holder is constructed.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class AlipayAdapter$ViewHolder {
		ImageView avatar;
		TextView desc;
		TextView time;
		TextView num;

		AlipayAdapter$ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
