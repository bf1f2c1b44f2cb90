/*
 * Handles accepting a friend invitation on UserDetailActivity. A failure toasts that adding the
 * friend failed. A success toasts that verification passed, hides the agree button and shows the
 * newRecord, sendMsg and makeCall views.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserDetailActivity$AgreeInviteHandler extends TextHttpResponseHandler {
	private UserDetailActivity activity;

	UserDetailActivity$AgreeInviteHandler(UserDetailActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Log.i("", "agreeInvite onFailure  " + responseString);
		Toast.makeText(this.activity, "添加好友失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Log.i("", "agreeInvite onSuccess  " + responseString);
		Toast.makeText(this.activity, "通过验证", Toast.LENGTH_SHORT).show();
		// Hiding agree once the invite is accepted keeps it from being pressed a second time.
		this.activity.agree.setVisibility(View.GONE);
		this.activity.newRecord.setVisibility(View.VISIBLE);
		this.activity.sendMsg.setVisibility(View.VISIBLE);
		this.activity.makeCall.setVisibility(View.VISIBLE);
	}
}
