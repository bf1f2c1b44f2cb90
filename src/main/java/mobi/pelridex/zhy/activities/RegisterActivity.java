/*
 * Runs the first registration step: the user enters a phone number, requests a code, then submits
 * the code. onCreate sets the layout, injects the views, then attaches the click and text
 * listeners. onClick checks input with ValidateUtil before either request goes out through
 * HttpApi, and replies go to inner handler classes. The get-code button is driven by a countdown
 * that starts only when the number passes the check.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.ValidateUtil;
import mobi.pelridex.zhy.views.CountdownTimerOfBtn;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,IConstants {

	ImageView icBack;
	
	
	EditText mobileEdit;
	EditText codeEdit;
	
	Button register;
	Button getCode;
	
	/**
	 * Counts down 60000 ms in 1000 ms ticks on the get-code button. It is built at the end of
	 * onCreate, so it exists before any click reaches onClick.
	 */
	private CountdownTimerOfBtn countBtn;
	
	private String phone;
	private String code;
	
	boolean hasPhone;
	boolean hasCode;
	

	
	private void addTextChangeListener(){
		mobileEdit.addTextChangedListener(new RegisterActivity$MobileWatcher(this));
		codeEdit.addTextChangedListener(new RegisterActivity$CodeWatcher(this));
	}
	
	
	
	void getCode(String mobiles) {
		HttpApi.getRegisterCode(this, mobiles, new RegisterActivity$RegisterCodeHandler(this));
		
	}
	
	void register(String publicKey,String code) {
		HttpApi.validateCode(this, publicKey, code, new RegisterActivity$ValidateCodeHandler(this));
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.get_code:
			phone=mobileEdit.getText().toString();
			// The countdown starts just before the request is sent. An invalid number neither
			// starts it nor contacts the server; it only shows a toast.
			if (ValidateUtil.isPhoneNum(phone)) {
				countBtn.start();
				getCode(phone);
			}else {
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.register:
			code=codeEdit.getText().toString();
			// The phone is read again here rather than reused from the get-code step, so it is
			// whatever the field holds now. It is passed as the first argument of register.
			phone=mobileEdit.getText().toString();
			if (ValidateUtil.isValidCode(code)) {
				register(phone, code);
			}else {
				showAlertDialog("验证码格式不对，请重新输入");
			}
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.inject(this);
		icBack.setOnClickListener(this);
		register.setOnClickListener(this);
		getCode.setOnClickListener(this);
		addTextChangeListener();
		countBtn=new CountdownTimerOfBtn(60000, 1000, getCode);
	}
	
}
