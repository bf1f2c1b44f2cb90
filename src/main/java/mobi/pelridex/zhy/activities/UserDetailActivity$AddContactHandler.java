/*
 * Reports the result of a friend request sent from UserDetailActivity as a short toast, and logs
 * the response body in both cases. A failure says adding the friend failed and to try again later,
 * and a success says the request was sent.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserDetailActivity$AddContactHandler extends TextHttpResponseHandler {
	private UserDetailActivity activity;

	UserDetailActivity$AddContactHandler(UserDetailActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Log.i("", "addContact onFailure  " + responseString);
		Toast.makeText(this.activity, "添加好友失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Log.i("", "addContact onSuccess  " + responseString);
		Toast.makeText(this.activity, "发送好友请求成功", Toast.LENGTH_SHORT).show();
	}
}
