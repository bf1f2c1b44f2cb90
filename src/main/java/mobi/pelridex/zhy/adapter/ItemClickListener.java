/*
 * Hands a click on a list row to the owning RootItemAdapter's onItemClick callback, passing the
 * row position fixed when the listener was made.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
	private RootItemAdapter adapter;
	private int position;
	
	public ItemClickListener(RootItemAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position; 
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.onItemClick != null) {
			adapter.onItemClick.onItemClick(position);
		}
	}

}
