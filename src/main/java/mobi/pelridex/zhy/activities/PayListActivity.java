/*
 * Shows a paged list of transactions in a sticky-header list with pull-to-refresh and endless
 * scrolling. Requesting page 1 clears the list and resets paging, while later pages append. Each
 * request asks for 20 records from offset (page-1)*20 and parses the reply as a JSON array. The
 * data list is shared with AlipayAdapter, so each change to it is followed by
 * notifyDataSetChanged. Both outcomes tell the pull frame and the scroll listener that loading
 * ended.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.AlipayAdapter;
import mobi.pelridex.zhy.data.TransactionDto;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.EndlessScrollListener;

import org.apache.http.Header;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PayListActivity extends BaseActivity implements IConstants{

    TextView title;

    LinearLayout backBox;
    ImageView chart;

    StickyListHeadersListView listView;
    PtrClassicFrameLayout listViewFrame;
    AlipayAdapter adapter;
    /**
     * Tracks the last page requested; a failed load rolls it back by one.
     */
    int curPage = 1;

    List<TransactionDto> data = new ArrayList<>();

    EndlessScrollListener endlessScrollListener = new EndlessScrollListener(1) {
        @Override
        public void OnLoadMore() {
            curPage++;
            httpRequest(curPage);
        }
    };


    final void httpRequest(int page){
        // A refresh empties the rows and clears the all-loaded flag first, so paging can continue
        // past where an earlier load stopped.
        if(page==1) {
            data.clear();
            adapter.notifyDataSetChanged();
            endlessScrollListener.onLoadAllComplete(false);
            curPage=1;
        }
        Log.e("", "page="+page);
        // Offset trace: page 3 gives (3-1)*20 = 40, so records 40 to 59 are requested.
        HttpApi.getTransa(this, 0, (page-1)*20, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                List<TransactionDto> ls = (List<TransactionDto>) response;
                // A short page means the end was reached; for example 13 rows stops further
                // load-more calls.
                if(ls.size()<20)
                    endlessScrollListener.onLoadAllComplete(true);
                data.addAll(ls);
                listViewFrame.refreshComplete();
                adapter.notifyDataSetChanged();
                endlessScrollListener.onLoadSingleComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                Log.d("zhy", "getItems onFailure   " + rawJsonData);
                listViewFrame.refreshComplete();
                endlessScrollListener.onLoadSingleComplete();
                // Stepping back lets the next scroll retry the same page instead of skipping it.
                curPage--;
            }
            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) {
                return JSON.parseArray(rawJsonData, TransactionDto.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        // Injection must follow setContentView so the required views can be found.
        ButterKnife.inject(this);

        backBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AlipayAdapter(this, data);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(endlessScrollListener);

        // 下拉刷新
        listViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                // Pull-to-refresh only starts when the list content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
            }
            @Override
            public final void onRefreshBegin(PtrFrameLayout frame) {
                httpRequest(1);
            }
        });

        // Initial load uses the same reset path as a manual refresh.
        httpRequest(1);
    }
}
