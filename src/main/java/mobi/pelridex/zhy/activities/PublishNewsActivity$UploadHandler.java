package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import org.json.JSONObject;

/**
 * Upload completion for one image. It shares the counter on the activity with every other upload
 * of its attempt.
 */
class PublishNewsActivity$UploadHandler implements UpCompletionHandler
{


	private String objectKey;
	private PublishNewsActivity$TokenHandler parent;
	
	PublishNewsActivity$UploadHandler(PublishNewsActivity$TokenHandler tokenHandler,
			String objectKey) {
		super();
		this.parent = tokenHandler;
		this.objectKey = objectKey;
	}


	@Override
	public final void complete(String upKey, ResponseInfo info, JSONObject res) {
		if (parent.attempt != parent.activity.attempt)
			return;
		// Only info.isOK() counts as success. Any other result ends the attempt and closes the
		// dialog.
		if (info.isOK())
		{
			Log.i("qiniu",objectKey + "  success!!!" );
			
			parent.activity.sucNum ++;
			// The target is the image count without the placeholder. With 3 images, the third
			// success triggers publishing.
			if (parent.activity.sucNum == PublishNewsActivity.imgList.size() - 1)
			{
				Log.i("qiniu","allComplete" );
				parent.activity.onAllComplete.allComplete(true);
			}
		}
		else
			parent.activity.onAllComplete.allComplete(false);
	}
}
