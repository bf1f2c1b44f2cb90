/*
 * Opens WxUserInfoActivity for the tapped row, passing the user at that position and the
 * activity's categoryType as extras.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class RandomAddActivity$ItemClickListener implements AdapterView.OnItemClickListener 
{


	private RandomAddActivity activity;
	
	
	RandomAddActivity$ItemClickListener(RandomAddActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent i = new Intent(activity,WxUserInfoActivity.class);
		// pos indexes the activity's data list directly, so the adapter's rows must keep the same
		// order; the cast needs WxUserVo to be Serializable at runtime.
		i.putExtra("wxuservo", (Serializable) activity.data.get(pos));
		i.putExtra("category", activity.categoryType);
		activity.startActivity(i);
	}
}
