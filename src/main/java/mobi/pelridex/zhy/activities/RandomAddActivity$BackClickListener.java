/*
 * Click listener tied at construction to one RandomAddActivity; it finishes that activity with no
 * other checks or cleanup.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;

class RandomAddActivity$BackClickListener implements android.view.View.OnClickListener
{


	private RandomAddActivity activity;
	
	RandomAddActivity$BackClickListener(RandomAddActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// The back icon just closes the screen.
		activity.finish();
	}
}
