/*
 * Lists another user's items in pages of 20, with pull-to-refresh and loading more on scroll. A
 * refresh, including the automatic one at startup, calls httpRequest(1), which resets the list.
 * The scroll listener increments curPage and requests the next page. Each reply appends its items,
 * ends the refresh spinner and tells the scroll listener whether the end has been reached. A 401
 * reply while a user id is stored clears the saved login and opens LoginActivity.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import mobi.pelridex.zhy.adapter.DiscoverAdapter;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;
import mobi.pelridex.zhy.views.EndlessScrollListener;

import org.apache.http.Header;

public class OtherProductActivity extends BaseActivity implements IConstants {

    ImageView icBack;
    TextView title;
    TextView rightaction;
    ListView listView;
    PtrClassicFrameLayout listViewFrame;

    DiscoverAdapter adapter;
    /**
     * Shared with the adapter by reference, so each page is appended in place.
     */
    List<ItemVo> data = new ArrayList<ItemVo>();
    private int queryId;
    /**
     * Page numbers start at 1; httpRequest turns page n into offset (n-1)*20, so page 3 starts at
     * item 40.
     */
    int curPage = 1;

    /**
     * For page 1 the method first empties the list, resets the scroll listener's end state and
     * sets curPage back to 1, then sends the request.
     */
    final void httpRequest(final int page) {
        if (page == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
            // Called with false here and with true when a page comes back short, marking whether
            // the end of the list has been reached.
            endlessScrollListener.onLoadAllComplete(false);
            curPage = 1;
        }
        Log.e("", "page=" + page);
        // The offset step of 20 matches the full-page size that onSuccess checks. The other
        // numeric arguments are the same for every page.
        HttpApi.getItems(this, queryId, 0, 0, (page - 1) * 20, 0, 0, 0, new BaseJsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String response,
                                  Object errorResponse) {
                Log.i("", "getItems onFailure" + response);
                listViewFrame.refreshComplete();
                endlessScrollListener.onLoadSingleComplete();
                // Undoes the increment made by OnLoadMore, so the same page is requested again
                // next time. After a failed page-1 request curPage drops to 0, and the next
                // OnLoadMore asks for page 1 again.
                curPage--;
                // Only a stored user is sent back to log in; with a stored uid of 0, a 401 just
                // ends the spinner like any other failure.
                if (statusCode == 401 && MetaSpUtil.getInstance().getUid(OtherProductActivity.this) != 0) {
                    Log.e("unauthorized", "getItems unauthorized");

                    Toast.makeText(OtherProductActivity.this, "登录状态已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    MetaSpUtil.getInstance().clearUserInfo(OtherProductActivity.this);
                    Intent intent = new Intent(OtherProductActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                List<ItemVo> articles = (List<ItemVo>) response;
                Log.i("", "getItems onSuccess");
                // A page shorter than 20 ends the list. For example, 7 items on page 2 stop
                // further loads, while exactly 20 allow one more request, which may come back
                // empty.
                if (articles.size() < 20) {
                    endlessScrollListener.onLoadAllComplete(true);
                }
                data.addAll(articles);
                listViewFrame.refreshComplete();
                adapter.notifyDataSetChanged();
                endlessScrollListener.onLoadSingleComplete();
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return JSON.parseArray(rawJsonData, ItemVo.class);
            }
        });
    }

    /**
     * As a field initializer it exists before onCreate attaches it to the list and before any
     * httpRequest call uses it.
     */
    EndlessScrollListener endlessScrollListener = new EndlessScrollListener(0) {
        @Override
        public void OnLoadMore() {
            curPage++;
            httpRequest(curPage);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_other_products);
        ButterKnife.inject(this);
        queryId = getIntent().getIntExtra("uid", 0);
        title.setText(getIntent().getStringExtra("nickname"));
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new DiscoverAdapter(this, data);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(endlessScrollListener);
        listViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                httpRequest(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the content can be pulled down, as decided by the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Triggers the refresh handler, whose httpRequest(1) call is the only thing that loads the
        // first page.
        listViewFrame.autoRefresh();
    }
}
