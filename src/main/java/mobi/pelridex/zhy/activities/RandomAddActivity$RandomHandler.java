/*
 * Parses a JSON array of users into WxUserVo objects, appends them to the activity's data list,
 * refreshes the adapter and ends the pull-to-refresh animation. Unlike GroupPageHandler it touches
 * neither curPage nor the endless scroll listener, and a failure only logs the body and ends the
 * refresh.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.data.WxUserVo;

import org.apache.http.Header;

class RandomAddActivity$RandomHandler extends BaseJsonHttpResponseHandler<List<WxUserVo>>
{


	private RandomAddActivity activity;
	
	RandomAddActivity$RandomHandler(RandomAddActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,List<WxUserVo> errorResponse) 
	{
		Log.i(" ", "getRandom  onFailure " + " "+ rawJsonData);
		activity.listViewFrame.refreshComplete();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,List<WxUserVo> response) 
	{
		Log.i(" ", "getRandom  onSuccess  ");
		List<WxUserVo> datas = response;
		// Appends rather than replaces, so rows already in the list stay ahead of the new ones.
		activity.data.addAll(datas);
		activity.adapter.notifyDataSetChanged();
		activity.listViewFrame.refreshComplete();
		
	}

	@Override
	protected List<WxUserVo> parseResponse(String rawJsonData, boolean isFailure) {
		return JSON.parseArray(rawJsonData, WxUserVo.class);
	}
}
