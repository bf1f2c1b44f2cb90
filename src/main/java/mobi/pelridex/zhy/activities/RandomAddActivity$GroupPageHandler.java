/*
 * Receives one page of users for RandomAddActivity's endless list, parsed with fastjson into
 * WxUserVo objects and appended to the activity's shared data list. Each reply, success or
 * failure, ends the pull-to-refresh animation and tells the scroll listener this load is done. A
 * page of fewer than 20 users marks the list as fully loaded. A failure steps curPage back to undo
 * the increment LoadMoreListener made before the request.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.data.WxUserVo;

import org.apache.http.Header;

class RandomAddActivity$GroupPageHandler extends BaseJsonHttpResponseHandler<List<WxUserVo>>
{


	private RandomAddActivity activity;
	
	RandomAddActivity$GroupPageHandler(RandomAddActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onFailure(int statusCode, Header[] header,Throwable throwable, String response,List<WxUserVo> errorResponse) {
		Log.i(" ", "getWxGroup  onFailure " + " "+ response);
		activity.listViewFrame.refreshComplete();
		activity.endlessScrollListener.onLoadSingleComplete();
		// Undoes the page step taken before the request, e.g. a failed page 3 leaves curPage at 2,
		// so the next load asks for page 3 again.
		activity.curPage --;
	}

	@Override
	public void onSuccess(int statusCode, Header[] header,String response, List<WxUserVo> weiXinUserVos) {
		Log.i(" ", "getWxGroup  onSuccess  ");
		List<WxUserVo> datas = weiXinUserVos;
		// A short page means nothing follows, e.g. 12 users stop further loads while exactly 20
		// keep them open.
		if (datas.size() < 20)
			activity.endlessScrollListener.onLoadAllComplete(true);
		
		activity.data.addAll(datas);
		activity.listViewFrame.refreshComplete();
		activity.adapter.notifyDataSetChanged();
		activity.endlessScrollListener.onLoadSingleComplete();
	}

	@Override
	protected List<WxUserVo> parseResponse(String response,boolean isFailure) {
		return JSON.parseArray(response, WxUserVo.class);
	}
}
