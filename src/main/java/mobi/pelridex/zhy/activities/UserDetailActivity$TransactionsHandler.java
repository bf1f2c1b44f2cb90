/*
 * Builds UserDetailActivity's transaction history from a JSON array parsed into TransactionDto. On
 * success it hides the intro, area, product and agree sections, shows newRecord and clears
 * transactionBox. It then adds one text row per transaction, or a single "no transaction records"
 * row if the list is empty. Only the first four rows start visible, and a click on the box,
 * through ShowContactTransactionsListener, reveals the rest. A failure is only logged and leaves
 * the screen unchanged.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.TransactionDto;
import mobi.pelridex.zhy.util.AppUtil;

import org.apache.http.Header;

class UserDetailActivity$TransactionsHandler extends BaseJsonHttpResponseHandler<List<TransactionDto>> {
	private UserDetailActivity activity;

	UserDetailActivity$TransactionsHandler(UserDetailActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
			List<TransactionDto> errorResponse) {
		Log.d("zhy", "getTransa onFailure   " + rawJsonData);
	}

	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
			List<TransactionDto> transactions) {
		Log.d("zhy", "getTransa onSuccess   ");
		this.activity.introBox.setVisibility(View.GONE);
		this.activity.areaBox.setVisibility(View.GONE);
		this.activity.productBox.setVisibility(View.GONE);
		this.activity.agree.setVisibility(View.GONE);
		this.activity.newRecord.setVisibility(View.VISIBLE);
		// The left margin is 10dp converted to pixels, while the topMargin set below is a raw 10
		// pixels.
		int leftMargin = AppUtil.dipToPx(this.activity, 10);
		// Clearing first keeps rows from an earlier response from piling up if the handler runs
		// again.
		this.activity.transactionBox.removeAllViews();
		final List<TextView> textViews = new ArrayList<TextView>();
		if (transactions.isEmpty()) {
			TextView textView = new TextView(this.activity);
			// -2 is LayoutParams.WRAP_CONTENT for both width and height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
			layoutParams.topMargin = 10;
			layoutParams.leftMargin = leftMargin;
			textView.setText("暂无交易记录");
			textView.setTextColor(this.activity.getResources().getColor(R.color.text_light));
			this.activity.transactionBox.addView(textView, layoutParams);
		} else {
			for (int i = 0; i < transactions.size(); i++) {
				TransactionDto transaction = transactions.get(i);
				float money = transaction.getMoney();
				final TextView textView = new TextView(this.activity);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
				layoutParams.topMargin = 10;
				layoutParams.leftMargin = leftMargin;
				StringBuilder builder = new StringBuilder().append(
						AppUtil.millsecondsToDate(transaction.getCreated())).append(
						money > 0.0F ? "   你收取他" : "   你支付他");
				textView.setText(builder.append(Math.abs(money) + "元").toString());
				textView.setTextColor(this.activity.getResources().getColor(R.color.text_light));
				this.activity.transactionBox.addView(textView, layoutParams);
				// Rows from index 3 on start hidden, so e.g. six transactions show four rows until
				// the box is tapped.
				if (i > 2)
					textView.setVisibility(View.GONE);
				textViews.add(textView);
			}
		}
		// In the empty case textViews is empty, so tapping the box changes nothing.
		this.activity.transactionBox.setOnClickListener(new UserDetailActivity$ShowContactTransactionsListener(this, textViews));
	}

	protected List<TransactionDto> parseResponse(String rawJsonData, boolean isFailure) {
		return JSON.parseArray(rawJsonData, TransactionDto.class);
	}
}
