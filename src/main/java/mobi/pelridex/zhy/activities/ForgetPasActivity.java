package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.ValidateUtil;
import mobi.pelridex.zhy.views.CountdownTimerOfBtn;

import org.apache.http.Header;

/**
 * First step of password reset, on the register screen's layout and input rules: a code is sent
 * to the phone, and the phone and code go on to ForgetPasTwoActivity.
 */
public class ForgetPasActivity extends RegisterActivity {
	private CountdownTimerOfBtn countBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.title)).setText("找回密码");
		countBtn = new CountdownTimerOfBtn(60000, 1000, getCode);
	}

	@Override
	public void onClick(View v) {
		String phone = mobileEdit.getText().toString();
		switch (v.getId()) {
		case R.id.get_code:
			if (!ValidateUtil.isPhoneNum(phone)) {
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			countBtn.start();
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
			break;
		case R.id.register:
			String code = codeEdit.getText().toString();
			if (ValidateUtil.isValidCode(code)) {
				startActivity(new Intent(this, ForgetPasTwoActivity.class).putExtra("phone", phone).putExtra("code", code));
			} else {
				showAlertDialog("验证码格式不对，请重新输入");
			}
			break;
		default:
			super.onClick(v);
		}
	}
}
