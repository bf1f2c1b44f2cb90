/*
 * Fetches a group of users. parseResponse turns the JSON array into WxUserVo objects, and
 * onSuccess appends them to the activity's data list and refreshes the existing adapter. Failure
 * is only logged.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.data.WxUserVo;

import org.apache.http.Header;

/**
 * Group results for getGroup. Unlike the paged handler, it calls neither listViewFrame.refreshComplete() nor the
 * endless listener, and leaves curPage alone.
 */
class RandomAddActivity$GroupHandler extends BaseJsonHttpResponseHandler<List<WxUserVo>>
{


	private RandomAddActivity activity;
	
	
	RandomAddActivity$GroupHandler(RandomAddActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onFailure(int statusCode, Header[] header,Throwable throwable, String response,List<WxUserVo> errorResponse) {
		// The list and adapter are left as they were.
		Log.i(" ", "getWxGroup  onFailure " + " "+ response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] header,String response, List<WxUserVo> weiXinUserVos) {
		Log.i(" ", "getWxGroup  onSuccess  ");
		List<WxUserVo> datas = weiXinUserVos;
		// Appends rather than replaces, so repeated successful calls grow the list. The adapter
		// must already exist, since it is notified directly with no null check.
		activity.data.addAll(datas);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	protected List<WxUserVo> parseResponse(String response,boolean isFailure) {
		return JSON.parseArray(response, WxUserVo.class);
	}
}
