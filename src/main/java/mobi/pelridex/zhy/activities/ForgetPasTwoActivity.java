/*
 * Last step of a password reset: it takes the phone and code from the starting Intent, reads a new
 * password, checks its format locally and sends all three to the server. On success it goes back
 * to LoginActivity; on failure it treats a 400 response apart from every other error. onClick
 * fills the pas field before it calls findPas, so findPas depends on that order.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.ValidateUtil;

import org.apache.http.Header;

public class ForgetPasTwoActivity extends BaseActivity implements
		OnClickListener, IConstants {

	// Views are bound by ForgetPasTwoActivity$$ViewInjector
	ImageView icBack;

	TextView title;

	EditText pasEdit;

	Button done;

	private String phone;
	private String pas;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_for_pas2);
		ButterKnife.inject(this);

		// Either extra is null if the starting Intent lacks it, and the values go to
		// HttpApi.findPas unchecked.
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");

		title.setText("设置新密码");

		icBack.setOnClickListener(this);
		done.setOnClickListener(this);
	}

	private void findPas() {

		HttpApi.findPas(this, phone, pas, code, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Log.i("zhy", "findPas success");
				Toast.makeText(ForgetPasTwoActivity.this, "修改密码成功，请重新登录",
						Toast.LENGTH_SHORT).show();

				Intent intent = new Intent(ForgetPasTwoActivity.this,
						LoginActivity.class);
				// If a LoginActivity is already in the task, CLEAR_TOP removes everything above
				// it, this screen included; otherwise a new one is placed on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				Log.i("zhy", "findPas onFailure" + responseString);
				// A 400 status is shown as a wrong verification code; any other status gets the
				// generic try-again message.
				if (statusCode == 400) {
					Toast.makeText(ForgetPasTwoActivity.this, "验证码错误",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ForgetPasTwoActivity.this, "修改密码失败，请稍后再试",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_done:
			pas = pasEdit.getText().toString();
			if (!ValidateUtil.isValidPassword(pas)) {
				showAlertDialog("密码格式不正确");
			} else {
				findPas();
			}
			break;
		default:
			break;
		}
	}
}
