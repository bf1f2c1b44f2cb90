/*
 * The settings screen binds its views, routes every click to one handler and shows the stored
 * annoy value as switch_on or switch_off. Tapping the switch sends the inverted value to the
 * server, and the icon and MetaSpUtil change only when that request succeeds. Logout is a chain.
 * The server logout comes first. On success, stored user info is cleared, a LogoutEvent is posted
 * on the bus and ZhyApp logs out, and that step's success opens LoginActivity.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.easemob.EMCallBack;
import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.ZhyApp;
import mobi.pelridex.zhy.events.LogoutEvent;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

/**
 * Settings screen with back, watermark, logout and the annoy toggle. The case labels in onClick
 * are the ids the injector binds to these fields.
 */
public class SettingActivity
    extends BaseActivity
    implements View.OnClickListener, IConstants
{

    ImageView icBack;

    RelativeLayout rlWatermark;

    Button logout;

    ImageView annoySwitch;
    MetaSpUtil metaSpUtil;

    /**
     * This is the last step of the logout chain and is called only from the server logout's
     * success handler. An error is only logged, so the login screen is then not shown.
     */
    final void huanxinLogout()
    {
        ZhyApp.getInstance().logout(new EMCallBack()
        {
            @Override
            public void onError(int code, String message)
            {
                Log.i("zhy", "huanxinLogout onError  " + message);
            }

            @Override
            public void onProgress(int progress, String status) {}

            @Override
            public void onSuccess()
            {
                Log.i("zhy", "huanxinLogout onSuccess  ");
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it
                // are finished instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SettingActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Local user info is cleared and the event is posted only after the server confirms. On
     * failure the response is logged and nothing else changes.
     */
    private void logout()
    {
        HttpApi.loginOut(this, new TextHttpResponseHandler()
        {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                Log.i("zhy", "loginOut onFailure  " + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString)
            {
                Log.i("zhy", "loginOut onSuccess  " + responseString);
                MetaSpUtil.getInstance().clearUserInfo(SettingActivity.this);
                BusProvider.getBus().post(new LogoutEvent());
                SettingActivity.this.huanxinLogout();
            }
        });
    }

    /**
     * On success the stored value and the switch are set to the value the server was sent.
     */
    private void setAnnoy(final int annoy)
    {
        HttpApi.setAnnoy(this, annoy, new TextHttpResponseHandler()
        {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                // On failure neither the icon nor the stored value changes, so the next tap sends
                // the same value again.
                Toast.makeText(SettingActivity.this, "设置失败，请稍后再试", Toast.LENGTH_SHORT).show();
                Log.i("", "setAnnoy onFailure" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString)
            {
                Log.i("", "setAnnoy onSuccess");
                // switch_on goes with annoy 1 and switch_off with 0, matching onCreate.
                if (annoy == 1) {
                    SettingActivity.this.annoySwitch.setImageResource(R.drawable.switch_on);
                    SettingActivity.this.metaSpUtil.setAnnoy(SettingActivity.this, 1);
                } else {
                    SettingActivity.this.annoySwitch.setImageResource(R.drawable.switch_off);
                    SettingActivity.this.metaSpUtil.setAnnoy(SettingActivity.this, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        // The back case breaks out to the trailing finish(). Every other handled case returns, and
        // unknown ids return through default without finishing.
        switch (view.getId())
        {
        default:
            return;
        case R.id.ic_back:
            // back button: handled by finish() below
            break;
        case R.id.rl_watermark:
            startActivity(new Intent(this, SetWaterActivity.class));
            return;
        case R.id.logout:
            // logout() only starts the request. This screen finishes at once, and LoginActivity is
            // opened later from huanxinLogout's callback.
            logout();
            finish();
            return;
        case R.id.annoy_switch:
            // A stored 0 sends 1, and any other stored value sends 0. For example, a stored 1
            // sends 0 and a stored 2 also sends 0.
            if (this.metaSpUtil.getAnnoy(this) == 0) {
                setAnnoy(1);
                return;
            }
            setAnnoy(0);
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        this.metaSpUtil = MetaSpUtil.getInstance();

        this.icBack.setOnClickListener(this);
        this.rlWatermark.setOnClickListener(this);
        this.logout.setOnClickListener(this);
        this.annoySwitch.setOnClickListener(this);
        // Any stored value other than 0 shows switch_on.
        if (this.metaSpUtil.getAnnoy(this) == 0) {
            this.annoySwitch.setImageResource(R.drawable.switch_off);
            return;
        }
        this.annoySwitch.setImageResource(R.drawable.switch_on);
    }
}
