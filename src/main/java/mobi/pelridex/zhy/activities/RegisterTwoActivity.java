/*
 * Runs a second registration step that sets the account name and password for a user id passed in
 * as the uid intent extra. Pressing done sends uid, account and password to HttpApi.initUserName,
 * but only when both inputs pass ValidateUtil. onCreate reads uid after injecting the views and
 * before any click can send a request.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.ValidateUtil;

public class RegisterTwoActivity extends BaseActivity implements View.OnClickListener,IConstants {

	
	ImageView icBack;
	
	
	EditText accountEdit;
	EditText pasEdit;
	
	Button done;
	
	
	private String account;
	private String pas;
	
	
	boolean hasAccount;
	boolean hasPas;
	
	
	/**
	 * Read from the intent in onCreate and set to 0 when the caller passes no uid extra. It is
	 * sent unchanged with every initUserName call.
	 */
	private int uid;
	
	private void addTextChangeListener(){
		accountEdit.addTextChangedListener(new RegisterTwoActivity$AccountWatcher(this));
		pasEdit.addTextChangedListener(new RegisterTwoActivity$PasswordWatcher(this));
	}
	
	private void initUserName(String username,String password) {
		HttpApi.initUserName(this, uid, username, password, new RegisterTwoActivity$InitUserNameHandler(this));
	}
	
	
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.rightaction:
			account=accountEdit.getText().toString();
			pas=pasEdit.getText().toString();
			// The account is checked first, so when both inputs are bad only the account message
			// shows. The request is sent only when both checks pass.
			if (!ValidateUtil.isValidAccount(account)) {
				showAlertDialog("账号格式不正确");
			}else if (!ValidateUtil.isValidPassword(pas)) {
				showAlertDialog("密码格式不正确");
			}else {
				//账号配置
				initUserName(account,pas);
			}
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_two);
		
		ButterKnife.inject(this);
		uid=getIntent().getIntExtra("uid", 0);
		done.setOnClickListener(this);
		icBack.setOnClickListener(this);
		
		addTextChangeListener();
	}
	
}
