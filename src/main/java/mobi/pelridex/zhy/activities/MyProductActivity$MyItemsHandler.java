/*
 * Handles one page of the user's own items. parseResponse builds ItemVo objects from the JSON
 * array, and onSuccess passes them through wrapData and shows wrappedData. Either outcome ends the
 * pull-to-refresh and the endless-scroll loading state. It works with LoadMoreListener, which
 * raises curPage before each request, while onFailure lowers it again.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.adapter.MyProductAdapter;
import mobi.pelridex.zhy.data.ItemVo;

import org.apache.http.Header;

class MyProductActivity$MyItemsHandler extends BaseJsonHttpResponseHandler {
    private MyProductActivity activity;

    MyProductActivity$MyItemsHandler(MyProductActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        List<ItemVo> items = (List<ItemVo>) response;
        Log.i("", "getMyItems  onSuccess  ");
        // A page shorter than 20 is taken as the last. For example, 12 items, or an empty page,
        // stop further loading, while exactly 20 leave it enabled.
        if (items.size() < 20) {
            this.activity.endlessScrollListener.onLoadAllComplete(true);
        }

        this.activity.wrapData(items);
        // The adapter is created once over wrappedData and later pages only notify it. Later pages
        // show only if wrapData changes that same list rather than replacing it.
        if (this.activity.adapter == null) {
            this.activity.adapter = new MyProductAdapter(this.activity, this.activity.wrappedData);
            this.activity.listView.setAdapter(this.activity.adapter);
        } else {
            this.activity.adapter.notifyDataSetChanged();
        }

        // Both completion calls also run in onFailure, so neither the refresh indicator nor the
        // endless listener is left waiting after a request.
        this.activity.listViewFrame.refreshComplete();
        this.activity.endlessScrollListener.onLoadSingleComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
        Log.i("", "getMyItems  onFailure  " + rawJsonData);
        this.activity.listViewFrame.refreshComplete();
        this.activity.endlessScrollListener.onLoadSingleComplete();
        // Undoes LoadMoreListener's increment. For example, a failed page 3 leaves curPage at 2,
        // and the next scroll asks for page 3 again.
        --this.activity.curPage;
    }

    @Override
    protected Object parseResponse(String rawJsonData, boolean isFailure) {
        return JSON.parseArray(rawJsonData, ItemVo.class);
    }

}
