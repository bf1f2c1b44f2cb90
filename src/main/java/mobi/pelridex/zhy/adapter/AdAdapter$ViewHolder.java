/*
 * Holds one comment row's four text views, bound by id when the holder is built.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class AdAdapter$ViewHolder {
		TextView name;
		TextView replyName;
		TextView reply;
		TextView content;

		AdAdapter$ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
