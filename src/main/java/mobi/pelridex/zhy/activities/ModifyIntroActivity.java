/*
 * Reuses the nickname layout, changing its title and hint and filling it with the stored intro.
 * Any click other than back sends the text to the server. The intro is stored locally and the
 * result set only in onSuccess, so a failure leaves the stored intro as it was and keeps the
 * screen open.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

/**
 * Screen for editing the user's intro. It is stored locally once the server accepts it, and
 * returned as the extra "intro".
 */
public class ModifyIntroActivity extends BaseActivity implements View.OnClickListener {
    private EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        ((TextView) findViewById(R.id.title)).setText("简介");
        TextView done = (TextView) findViewById(R.id.done);
        done.setVisibility(View.VISIBLE);
        done.setOnClickListener(this);
        findViewById(R.id.ic_back).setOnClickListener(this);
        edit = (EditText) findViewById(R.id.edit);
        edit.setHint("简介");
        edit.setText(MetaSpUtil.getInstance().getIntro(this));
    }

    @Override
    public void onClick(View v) {
        // Only back and done have listeners, so every other click here comes from done.
        if (v.getId() == R.id.ic_back) {
            finish();
            return;
        }
        // The text is sent as is, even when empty. It is final so the callback can store the same
        // value that was submitted.
        final String intro = edit.getText().toString();
        HttpApi.modifyIntro(this, intro, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("zhy", "modifyIntro onFailure  " + responseString);
                Toast.makeText(ModifyIntroActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(ModifyIntroActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                // It is stored only after the server accepts it, then returned to the caller as
                // "intro".
                MetaSpUtil.getInstance().setIntro(ModifyIntroActivity.this, intro);
                setResult(RESULT_OK, new Intent().putExtra("intro", intro));
                finish();
            }
        });
    }
}
