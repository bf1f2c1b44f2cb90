/*
 * Runs when every image upload of the current attempt is done or one of them fails. Given false,
 * it closes the progress dialog. Given true, it trims the trailing comma from imgUrls and sends
 * the URLs with the content through publishGoods, and PublishHandler handles the answer.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.interf.OnAllComplete;

class PublishNewsActivity$UploadsCompleteListener implements OnAllComplete 
{


	final PublishNewsActivity activity;
	PublishNewsActivity$UploadsCompleteListener(PublishNewsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void allComplete(boolean isComplete) 
	{
		if (!isComplete)
		{
			activity.closeProgressDialog();
			return;
		}
		String imgStr = activity.imgUrls.toString();
		// For example, "a,b," becomes "a,b".
		if (imgStr.endsWith(","))
			imgStr = imgStr.substring(0, imgStr.length() - 1);
		
		Log.e("", "imgStr=" + imgStr);
		
		HttpApi.publishGoods(activity, imgStr, activity.content, new PublishNewsActivity$PublishHandler(this));
	}
};
