/*
 * Click listener that makes every TextView in its list visible. TransactionsHandler sets it on the
 * transaction box to reveal the rows it started hidden.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

class UserDetailActivity$ShowContactTransactionsListener implements View.OnClickListener {
	private List<TextView> views;

	UserDetailActivity$ShowContactTransactionsListener(UserDetailActivity$TransactionsHandler handler, List<TextView> list) {
		this.views = list;
	}

	/**
	 * An empty list returns at once and changes nothing.
	 */
	public void onClick(View view) {
		Iterator<TextView> iterator = this.views.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			iterator.next().setVisibility(View.VISIBLE);
		}
	}
}
