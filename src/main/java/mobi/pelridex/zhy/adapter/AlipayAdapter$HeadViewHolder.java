/*
 * Holds a section header's month text view, bound by id on construction.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class AlipayAdapter$HeadViewHolder {
		TextView month;

		AlipayAdapter$HeadViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
