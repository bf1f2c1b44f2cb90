package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.qiniu.android.storage.UploadManager;

import mobi.pelridex.zhy.data.StringDataVo;
import mobi.pelridex.zhy.util.AppUtil;

import org.apache.http.Header;

/**
 * Token handler for the image at position. It starts that image's upload once a token arrives.
 */
class PublishNewsActivity$TokenHandler extends BaseJsonHttpResponseHandler<StringDataVo>
{


	final PublishNewsActivity activity;
	private UploadManager manager;
	private int position;
	/** The attempt that asked for this token. */
	final int attempt;
	
	PublishNewsActivity$TokenHandler(PublishNewsActivity activity,
			UploadManager manager, int position) 
	{
		this.activity = activity;
		this.manager = manager;
		this.position = position;
		this.attempt = activity.attempt;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData, StringDataVo errorResponse) 
	{
		// No upload is started for this position, so the attempt ends and the dialog closes.
		Log.i("zhy", "getQiniuToken onFailure " + rawJsonData);
		if (attempt != activity.attempt)
			return;
		activity.onAllComplete.allComplete(false);
	}

	@Override
	protected StringDataVo parseResponse(String rawJsonData,boolean isFailure) 
	{
		// getData() of the parsed response is passed on as the upload token.
		return JSON.parseObject(rawJsonData, StringDataVo.class);
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, StringDataVo response) 
	{
		Log.i("zhy", "qiniuToken received");
		if (attempt != activity.attempt)
			return;
		// The key comes from the current time in milliseconds and the image's position. Its URL is
		// appended to imgUrls with a trailing comma before the upload starts. URL order therefore
		// follows token arrival, not the image order in the grid.
		final String objectKey = "topics/" + System.currentTimeMillis() + "_" + position + ".jpg";
		activity.imgUrls.append(AppUtil.imageUrl("http://img-cdn.example/", objectKey));
		activity.imgUrls.append(",");
		manager.put(PublishNewsActivity.imgList.get(position), objectKey, response.getData(), new PublishNewsActivity$UploadHandler(this,objectKey), null);
		
	}
}
