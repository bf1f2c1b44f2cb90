/*
 * Completes registration with the chosen user name. The JSON reply is parsed into UserVo and
 * stored through MetaSpUtil as the user's info, then MainActivity is started. A 400 failure is
 * reported as the user name already existing, and every other failure shows a generic
 * registration-failed alert.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

class RegisterTwoActivity$InitUserNameHandler extends BaseJsonHttpResponseHandler<UserVo> {

    private RegisterTwoActivity activity;

    RegisterTwoActivity$InitUserNameHandler(RegisterTwoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, String rawJsonData, UserVo errorResponse) {
        Log.i("zhy","initUserName onFailure:  "+statusCode+"  "+rawJsonData);
        if (statusCode==400) {
            activity.showAlertDialog("该用户名已存在");
        }else {
            activity.showAlertDialog("注册失败");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          String rawJsonResponse, UserVo response) {
        Log.i("zhy","initUserName success");
        //设置用户信息
        MetaSpUtil.getInstance().initUserInfo(activity, response);

        Intent intent=new Intent(activity, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it, such
        // as the registration screens, instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected UserVo parseResponse(String rawJsonData,
                                          boolean isFailure) {
        return JSON.parseObject(rawJsonData, UserVo.class);
    }
}
