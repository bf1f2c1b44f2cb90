package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;

import org.apache.http.Header;

/**
 * First step of password reset, on the register screen's layout and input rules: a code is sent
 * to the phone, and the phone and code go on to ForgetPasTwoActivity.
 */
public class ForgetPasActivity extends RegisterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.title)).setText("找回密码");
	}

	@Override
	void getCode(String phone) {
		HttpApi.getPasCode(this, phone, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Log.i("zhy", "getPasCode onFailure  " + responseString);
				showAlertDialog(statusCode == 404 ? "该手机号未注册" : "发送验证码失败！");
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				showAlertDialog("验证码已成功发送到你的手机！");
			}
		});
	}

	@Override
	void register(String phone, String code) {
		startActivity(new Intent(this, ForgetPasTwoActivity.class).putExtra("phone", phone).putExtra("code", code));
	}
}
