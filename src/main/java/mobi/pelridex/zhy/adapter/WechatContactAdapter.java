/*
 * Starts with an empty list and fills it from HttpApi.getRandom. fastjson parses the body into
 * WxUserVo items, which are appended and shown through RandomAdapter's rows. Each new instance
 * sends its own request.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.data.WxUserVo;
import mobi.pelridex.zhy.http.HttpApi;

import org.apache.http.Header;

/**
 * WeChat users to add as friends: the server's random cards, which the adapter loads itself.
 */
public class WechatContactAdapter extends RandomAdapter {

	public WechatContactAdapter(Context context) {
		// getCount is 0 until the response arrives.
		super(context, new ArrayList<WxUserVo>());
		HttpApi.getRandom(context, new BaseJsonHttpResponseHandler<List<WxUserVo>>() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, List<WxUserVo> response) {
				// Appends rather than replaces, so the cards add to whatever the list already
				// holds.
				list.addAll(response);
				notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, List<WxUserVo> errorResponse) {
				// On failure only a log line is written, and the list stays as it was.
				Log.i("", "getRandom onFailure " + rawJsonData);
			}

			@Override
			protected List<WxUserVo> parseResponse(String rawJsonData, boolean isFailure) {
				return JSON.parseArray(rawJsonData, WxUserVo.class);
			}
		});
	}
}
