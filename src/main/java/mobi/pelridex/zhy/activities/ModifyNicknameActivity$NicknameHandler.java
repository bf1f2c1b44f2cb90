/*
 * Handles the server's reply to a nickname change. On success it saves the new nickname through
 * the activity's metaSpUtil and closes the activity. On failure it only logs and shows a toast.
 * The handler keeps the nickname that was sent, so the value saved is that one and not whatever
 * the input field holds later.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class ModifyNicknameActivity$NicknameHandler extends TextHttpResponseHandler {
    private String nickname;

    private ModifyNicknameActivity activity;

    ModifyNicknameActivity$NicknameHandler(ModifyNicknameActivity activity, String nickname) {
        super();
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.i("zhy", "modifyNickname onFailure  " + responseString);
        // The activity stays open so the user can retry, and the stored nickname is unchanged.
        Toast.makeText(this.activity, "设置失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("zhy", "modifyNickname onSuccess  ");
        Toast.makeText(this.activity, "设置成功", Toast.LENGTH_SHORT).show();
        // The nickname is stored locally only after the server has accepted it, and before
        // finish() closes the screen.
        this.activity.metaSpUtil.setNickName(this.activity, this.nickname);
        this.activity.finish();
    }

}
