/*
 * Collects an income and a spending amount and opens ChartActivity with both. Each amount is
 * formatted by AppUtil.formatMoney, suffixed with the yuan sign and passed as the "in" or "out"
 * extra. Clicks on the back icon and on the generate row share one onClick, which dispatches by
 * view id.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;

public class GenChartActivity extends BaseActivity implements
		OnClickListener, IConstants {
    // Views are bound by GenChartActivity$$ViewInjector
    ImageView icBack;

    TextView title;

    TextView rightaction;

    EditText incomeEdit;

    EditText spendEdit;

    RelativeLayout gen;

    private float in;
    private float out;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart_gen);
		ButterKnife.inject(this);
		
		title.setText("生成图表");

		icBack.setOnClickListener(this);
        gen.setOnClickListener(this);
	}

    @Override
    public void onClick(View v) {
        // Only icBack and gen get this listener, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_gen:
                String incomeStr = incomeEdit.getText().toString();
                String spendStr = spendEdit.getText().toString();
                // Empty text, or text that Float.valueOf cannot parse such as a lone ".", asks for
                // the amounts again.
                if (!TextUtils.isEmpty(incomeStr) && !TextUtils.isEmpty(spendStr)) {
                    // Both values are parsed before startActivity, so one bad amount stops the
                    // chart from opening. For example, income "120" with spending "." throws at
                    // the second Float.valueOf and shows the toast. Text such as "1e3" parses, as
                    // 1000.
                    try {
                        Intent intent = new Intent(GenChartActivity.this, ChartActivity.class);
                        intent.putExtra("in", AppUtil.formatMoney(Float.valueOf(incomeStr)) + "元");
                        intent.putExtra("out", AppUtil.formatMoney(Float.valueOf(spendStr)) + "元");
                        startActivity(intent);
                    } catch (NumberFormatException e) {
                        Toast.makeText(GenChartActivity.this, "请先填写金额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GenChartActivity.this, "请先填写金额", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }
}
