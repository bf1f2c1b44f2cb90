/*
 * Collects a name, a trade item and an income or spend amount, then either uploads them as a
 * record or opens PayDetailActivity to display them. add and genDeatail run the same checks in the
 * same order: amount parsing, then name, then item, then at least one amount. onCreate reads uid,
 * cid and nickname from the launching intent. A nonzero uid locks the name box to that nickname.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import org.apache.http.Header;

public class NewRecordActivity extends BaseActivity implements View.OnClickListener, IConstants {
    ImageView icBack;
    TextView title;
    TextView rightaction;
    EditText nameEdit;
    EditText transEdit;
    EditText incomeEdit;
    EditText spendEdit;
    Button add;
    Button generateTrans;

    /**
     * Holds the intent's nickname for onCreate. add and genDeatail use same-named locals read from
     * nameEdit instead of this field.
     */
    private String nickname = null;
    private int uid;
    /**
     * uid and cid default to 0 when the intent lacks them and are passed unchanged into addRecord.
     */
    private int cid;

    /**
     * The amounts are parsed before the text fields are checked. So an unparseable amount such as
     * "1.2.3" shows the amount message even when the name is also blank.
     */
    private void add() {
        String nickname = nameEdit.getText().toString();
        String type = transEdit.getText().toString();
        String income = incomeEdit.getText().toString();
        String out = spendEdit.getText().toString();
        // An empty amount stays 0, so entering only an income of 50 sends income 50 and spend 0.
        float inmmm = 0;
        float outmmm = 0;
        try {
            if (!TextUtils.isEmpty(income)) {
                inmmm = Float.valueOf(income);
            }
            if (!TextUtils.isEmpty(out)) {
                outmmm = Float.valueOf(out);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请先填写收入或支出金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, "请先填写名字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(this, "请先填写交易项目", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejected only when both amount boxes are empty; filling either one is enough.
        if (TextUtils.isEmpty(income) && TextUtils.isEmpty(out)) {
            Toast.makeText(this, "请先填写收入或支出金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // On success the screen closes; on failure it stays open with the fields intact, so the
        // user can try again.
        HttpApi.addRecord(this, cid, uid, type, inmmm, outmmm, nickname, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("", "addRecord onFailure  " + responseString);
                Toast.makeText(NewRecordActivity.this, "添加失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("", "addRecord onSuccess  ");
                Toast.makeText(NewRecordActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Repeats add's checks but passes the raw strings, not the parsed floats, to
     * PayDetailActivity, which parses them again. These checks ensure that second parse gets at
     * least one non-empty, numeric value.
     */
    private void genDeatail() {
        String nickname = nameEdit.getText().toString();
        String type = transEdit.getText().toString();
        String income = incomeEdit.getText().toString();
        String out = spendEdit.getText().toString();
        float inmmm = 0;
        float outmmm = 0;
        try {
            if (!TextUtils.isEmpty(income)) {
                inmmm = Float.valueOf(income);
            }
            if (!TextUtils.isEmpty(out)) {
                outmmm = Float.valueOf(out);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请先填写收入或支出金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, "请先填写名字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(this, "请先填写交易项目", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(income) && TextUtils.isEmpty(out)) {
            Toast.makeText(this, "请先填写收入或支出金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The extra keys nickname, type, in and out must match the names
        // PayDetailActivity.onCreate reads back.
        Intent intent = new Intent(this, PayDetailActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("type", type);
        intent.putExtra("in", income);
        intent.putExtra("out", out);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.add:
                add();
                break;
            case R.id.generateTrans:
                genDeatail();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_record);
        ButterKnife.inject(this);
        // A missing uid yields 0, which leaves the name box editable.
        uid = getIntent().getIntExtra("uid", 0);
        cid = getIntent().getIntExtra("cid", 0);
        nickname = getIntent().getStringExtra("nickname");
        // With a known user, the name comes from the intent and the box is disabled so it can't be
        // changed.
        if (uid != 0) {
            nameEdit.setText(nickname);
            nameEdit.setEnabled(false);
        }
        title.setText("添加");
        icBack.setOnClickListener(this);
        add.setOnClickListener(this);
        generateTrans.setOnClickListener(this);
    }
}
