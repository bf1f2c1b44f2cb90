/*
 * Lets the user edit a custom watermark text. onCreate loads the stored text from MetaSpUtil into
 * the edit box. The done button sends the text to the server through HttpApi.setWater, and the
 * flag and text are written back to MetaSpUtil only when the server responds with success, after
 * which the screen closes. A failure shows a toast, changes nothing stored and keeps the screen
 * open. The back button closes the screen without sending anything.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

public class SetWaterActivity extends BaseActivity implements View.OnClickListener, IConstants {

    ImageView icBack;
    TextView title;
    TextView done;
    EditText edit;

    MetaSpUtil metaSpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwater);
        // Must run after setContentView and before any of the view fields are used, since they
        // stay null until injected.
        ButterKnife.inject(this);
        metaSpUtil = MetaSpUtil.getInstance();
        done.setVisibility(View.VISIBLE);
        title.setText("水印设置");
        icBack.setOnClickListener(this);
        done.setOnClickListener(this);

        edit.setText(metaSpUtil.getWaterText(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                this.finish();
                break;
            case R.id.done:
                setWater(edit.getText().toString());
                break;
        }
    }

    /**
     * The flag comes from the text alone: a null or zero-length text sends flag 0, and any other
     * text sends 1, even whitespace. For example, "abc" gives 1, "" gives 0 and " " gives 1.
     */
    private void setWater(final String waterText) {
        // 自定义水印文字
        int waterFlag;
        if (TextUtils.isEmpty(waterText)) {
            waterFlag = 0;
        } else {
            waterFlag = 1;
        }
        // The anonymous handler captures this effectively final copy so that it can store the same
        // flag that was sent.
        final int finalWaterFlag = waterFlag;
        HttpApi.setWater(this, waterText, finalWaterFlag, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("zhy", "setWater onFailure  " + responseString);
                Toast.makeText(SetWaterActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("zhy", "setWater onSuccess  " + responseString);
                Toast.makeText(SetWaterActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                // The flag and text are saved only after the server accepts them, so the stored
                // values follow what the server last confirmed.
                metaSpUtil.setWater(SetWaterActivity.this, finalWaterFlag);
                metaSpUtil.setWaterText(SetWaterActivity.this, waterText);
                finish();
            }
        });

    }

}
