/*
 * Shows the user's transactions as a paged sticky-header list with pull-to-refresh and load-more
 * on scroll. Both gestures end in httpRequest, where page 1 clears the list and resets paging and
 * any other page appends. Each request asks HttpApi.getTransa for twenty items from an offset and
 * parses the body as a TransactionDto array. A short page tells the scroll listener nothing more
 * is left. A header row links to the chart and pay-list screens.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.BillAdapter;
import mobi.pelridex.zhy.data.TransactionDto;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.EndlessScrollListener;

import org.apache.http.Header;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BillActivity extends BaseActivity implements View.OnClickListener, IConstants {
	
	StickyListHeadersListView listView;
	PtrClassicFrameLayout listViewFrame;
	ImageView icBack;
	TextView title;
	TextView rightaction;
	
	BillAdapter adapter;
	
	/**
	 * 1-based number of the last page requested; incremented before a load-more and stepped back
	 * when that request fails.
	 */
	int curPage = 1;
	private int queryCid;
	private int detail;
	List<TransactionDto> data = new ArrayList<TransactionDto>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill);
		ButterKnife.inject(this);
		title.setText("我的账单");
		icBack.setOnClickListener(this);
		View header = LayoutInflater.from(this).inflate(R.layout.header_bill, null);
		View genPayList = header.findViewById(R.id.gen_pay_list);
		View chart = header.findViewById(R.id.chart);
		genPayList.setOnClickListener(this);
		chart.setOnClickListener(this);
		listView.addHeaderView(header);
		adapter = new BillAdapter(this, data);
		listView.setAdapter(adapter);
		// endlessScrollListener is a field initializer, so it already exists when onCreate runs
		// and can be attached here.
		listView.setOnScrollListener(endlessScrollListener);
		listViewFrame.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Refresh always restarts from page 1, which clears the loaded rows first.
				httpRequest(1);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}
		});
		httpRequest(1);
	}
	
	EndlessScrollListener endlessScrollListener = new EndlessScrollListener(1) {

		@Override
		public void OnLoadMore() {
			curPage++;
			BillActivity.this.httpRequest(curPage);
		}
		
	};

	final void httpRequest(final int nextPage) {
		if(nextPage == 1){
			data.clear();
			adapter.notifyDataSetChanged();
			// Resets the listener's end-of-data flag so scrolling can load more again after a
			// refresh.
			endlessScrollListener.onLoadAllComplete(false);
			curPage = 1;
		}
		Log.e("", "page=" + nextPage);
		// The offset is (page - 1) * 20, so page 3 asks for items starting at 40.
		HttpApi.getTransa(this, this.queryCid, (nextPage-1) * 20,
				new BaseJsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							String rawJsonResponse, Object response) {
						Log.d("zhy", "getItems onFailure   " + rawJsonResponse);
						listViewFrame.refreshComplete();
						endlessScrollListener.onLoadSingleComplete();
						curPage--;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
							Object response) {
						List<TransactionDto> items = (List<TransactionDto>) response;
						// Fewer than 20 rows marks the last page; a full page of exactly 20 keeps
						// load-more active, so one more request follows even if it comes back
						// empty.
						if (items.size() < 20) {
							endlessScrollListener.onLoadAllComplete(true);
						}

						data.addAll(items);
						listViewFrame.refreshComplete();
						adapter.notifyDataSetChanged();
						endlessScrollListener.onLoadSingleComplete();
					}

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure) {
						// Runs for failure bodies too; the parsed list is only cast and used in
						// onSuccess.
						return JSON.parseArray(rawJsonData, TransactionDto.class);

					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.chart:
			startActivity(new Intent(this, GenChartActivity.class));
			break;
		case R.id.gen_pay_list:
			startActivity(new Intent(this, PayListActivity.class));
			break;

		default:
			break;
		}
	}
}
