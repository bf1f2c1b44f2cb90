/*
 * Loads the profile shown by UserDetailActivity by parsing the JSON body into UserDetailDto. If
 * parsing gave an object, it is handed to the activity's initView to fill the screen. A failed
 * request shows a toast saying user information cannot be fetched right now, and a null result on
 * success changes nothing.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import mobi.pelridex.zhy.data.UserDetailDto;

import org.apache.http.Header;

class UserDetailActivity$UserInfoHandler extends BaseJsonHttpResponseHandler<UserDetailDto> {
	private UserDetailActivity activity;

	UserDetailActivity$UserInfoHandler(UserDetailActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
			UserDetailDto errorResponse) {
		Log.i("", "getUserInfo onFailure  " + rawJsonData);
		Toast.makeText(this.activity, "暂无法获取用户信息", Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
			UserDetailDto dto) {
		Log.i("", "getUserInfo onSuccess  ");
		if (dto != null)
			this.activity.initView(dto);
	}

	protected UserDetailDto parseResponse(String rawJsonData, boolean isFailure) {
		return JSON.parseObject(rawJsonData, UserDetailDto.class);
	}
}
