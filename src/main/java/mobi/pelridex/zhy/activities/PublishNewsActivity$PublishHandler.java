/*
 * Handles the server's answer to publishGoods. On success it clears the static image list, posts a
 * NewGoodsEvent on the bus, closes the progress dialog and the activity. On failure it closes the
 * dialog and shows a toast, and leaves the images and the screen in place.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.events.NewGoodsEvent;
import mobi.pelridex.zhy.util.BusProvider;

import org.apache.http.Header;

class PublishNewsActivity$PublishHandler extends TextHttpResponseHandler
{

	
	private PublishNewsActivity$UploadsCompleteListener parent;
	
	
	PublishNewsActivity$PublishHandler(PublishNewsActivity$UploadsCompleteListener completeListener) {
		super();
		this.parent = completeListener;
	}


	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Log.i("zhy", "publishGoods onSuccess  " + responseString);
		// Cleared only on success, so after a failure the chosen images are still there for
		// another try.
		PublishNewsActivity.imgList.clear();
		// Screens that subscribe to NewGoodsEvent on this bus are told that a new post exists.
		BusProvider.getBus().post(new NewGoodsEvent());
		parent.activity.closeProgressDialog();
		Toast.makeText(parent.activity, "发布成功", Toast.LENGTH_SHORT).show();
		parent.activity.finish();
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {
		Log.i("zhy", "publishGoods onFailure  " + responseString);
		parent.activity.closeProgressDialog();
		Toast.makeText(parent.activity, "发布失败", Toast.LENGTH_SHORT).show();
	}
}
