/*
 * Handles the server's answer on whether the phone and code match, parsing the JSON body with
 * fastjson into IntDataVo. On success the parsed data value is passed as the "uid" extra to
 * RegisterTwoActivity, which takes the next registration step. Every failure, whatever its status,
 * shows one alert saying the code does not match the phone.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import mobi.pelridex.zhy.data.IntDataVo;

import org.apache.http.Header;

class RegisterActivity$ValidateCodeHandler extends BaseJsonHttpResponseHandler<mobi.pelridex.zhy.data.IntDataVo> {

    private RegisterActivity activity;

    RegisterActivity$ValidateCodeHandler(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, String rawJsonData, mobi.pelridex.zhy.data.IntDataVo errorResponse) {
        Log.i("zhy","validateCode onFailure  "+rawJsonData);
        activity.showAlertDialog("验证码与手机不匹配");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          String rawJsonResponse, mobi.pelridex.zhy.data.IntDataVo response) {
        Log.i("zhy","validateCode success");
        Intent intent=new Intent(activity, RegisterTwoActivity.class);
        // The uid extra carries whatever getData returns from the parsed body, and the success
        // path uses response without a null check.
        intent.putExtra("uid", response.getData());
        activity.startActivity(intent);
    }

    @Override
    protected mobi.pelridex.zhy.data.IntDataVo parseResponse(String rawJsonData,
                                  boolean isFailure) {
        return JSON.parseObject(rawJsonData, mobi.pelridex.zhy.data.IntDataVo.class);
    }
}
