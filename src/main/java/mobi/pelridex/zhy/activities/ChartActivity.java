/*
 * Shows income and expense totals, passed in as the "in" and "out" intent strings, around a ring
 * view that switches between the two on tap. It opens on the expense figures and labels the
 * current and the previous month.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.RingView;

public class ChartActivity extends BaseActivity implements View.OnClickListener, IConstants {

	LinearLayout backBox;
	TextView title;
	ImageView chart;
	TextView curDate;
	TextView preDate;
	TextView status;
	TextView num;
	TextView ammount;
	TextView other;
	RingView ringView;

	private String in, out;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		ButterKnife.inject(this);
		ringView.setOnClickListener(this);
		backBox.setOnClickListener(this);
		in = getIntent().getStringExtra("in");
		out = getIntent().getStringExtra("out");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月");
		String curDateStr = sdf.format(new Date(System.currentTimeMillis()));
		curDate.setText(curDateStr);
		// Calendar.MONTH is zero-based, so it already holds the previous month's number
		int month = Calendar.getInstance().get(Calendar.MONTH);
		// In January MONTH is 0, which would print as 0月, so it wraps to 12 for December.
		if (month == 0) {
			month = 12;
		}
		preDate.setText(month + "月");
		// The screen shows the expense total before any tap.
		num.setText(out);
		ammount.setText(out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ring:
			// The style is read after changeStyle, so the branch shows the values for the style
			// just switched to: 0 shows income in green, any other value expense in red.
			ringView.changeStyle();
			if (ringView.getStyle() == 0) {
				other.setTextColor(getResources().getColor(R.color.green));
				status.setText("总收入");
				num.setText(in);
				ammount.setText(in);
			} else {
				other.setTextColor(getResources().getColor(R.color.red));
				status.setText("总支出");
				num.setText(out);
				ammount.setText(out);
			}
			break;
		case R.id.back_box:
			finish();
			break;
		default:
			break;
		}

	}
}
