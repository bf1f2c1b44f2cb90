/*
 * Handles taps on the image grid of the publish screen. The last cell of the static imgList is the
 * add slot and opens the picker pop-up. Any other cell opens ShowBigImgActivity at the tapped
 * image.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class PublishNewsActivity$GridItemClickListener implements AdapterView.OnItemClickListener 
{


	private PublishNewsActivity activity;
	
	PublishNewsActivity$GridItemClickListener(PublishNewsActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Two images give a list of size 3, so pos 2 opens the picker while pos 0 and 1 show
		// images.
		if (pos == PublishNewsActivity.imgList.size() - 1)
		{
			activity.pickImgPopWindow.showPopWindow();
		}
		else
		{
			// Pass the images on without the trailing "add" placeholder
			ArrayList<String> data = new ArrayList<String>(PublishNewsActivity.imgList);
			data.remove(data.size() - 1);
			
			Intent i = new Intent(activity,ShowBigImgActivity.class);
			i.putStringArrayListExtra("img_list", data);
			// pos needs no adjustment, because removing the last entry leaves earlier indexes
			// where they were.
			i.putExtra("parameterFs_index", pos);
			activity.startActivity(i);
		}
	}}
