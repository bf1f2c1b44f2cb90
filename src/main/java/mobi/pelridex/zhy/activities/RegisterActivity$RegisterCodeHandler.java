/*
 * Reports the result of the registration-code request as an alert on RegisterActivity and only
 * logs the response body. On failure, status 500 and every other status get two differently worded
 * "failed to send code" alerts. On success, 201 means the phone number is already registered, and
 * any other success status confirms the code was sent to the phone.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class RegisterActivity$RegisterCodeHandler extends TextHttpResponseHandler {

    private RegisterActivity activity;

    RegisterActivity$RegisterCodeHandler(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        Log.i("zhy","getRegisterCode onFailure  "+responseString);
        if (statusCode==500) {
            activity.showAlertDialog("验证码发送失败！");
        }else {
            activity.showAlertDialog("发送验证码失败！");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers , String responseString) {
        if (statusCode==201) {
            activity.showAlertDialog("该手机已被注册！");
        }else {
            Log.i("zhy","getRegisterCode success");
            activity.showAlertDialog("验证码已成功发送到你的手机！");
        }
    }
}
