/*
 * Receives one page of items for RootItemActivity's list, parsing the JSON array into ItemVo
 * objects, appending them to the shared data list and showing them through the adapter. Every
 * reply ends the pull-to-refresh animation and marks the single load complete on the scroll
 * listener. A page of fewer than 20 items marks the whole list as loaded. A failure steps curPage
 * back to undo LoadMoreListener's increment.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.data.ItemVo;

import org.apache.http.Header;

class RootItemActivity$RootItemsHandler extends BaseJsonHttpResponseHandler<List<ItemVo>> {

    private RootItemActivity activity;

    RootItemActivity$RootItemsHandler(RootItemActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, String rawJsonData, List<ItemVo> errorResponse) {
        Log.d("zhy", "getItems onFailure   "+rawJsonData);
        activity.listViewFrame.refreshComplete();
        activity.endlessScrollListener.onLoadSingleComplete();
        // e.g. a failed request for page 4 leaves curPage at 3, so the next scroll to the end asks
        // for page 4 again.
        activity.curPage=activity.curPage-1;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          String rawJsonResponse, List<ItemVo> response) {
        List<ItemVo> list= response;
        // A short page means nothing follows, e.g. 7 items end loading while a full 20 leaves it
        // open.
        if (list.size()<20) {
            activity.endlessScrollListener.onLoadAllComplete(true);
        }
        activity.data.addAll(list);
        activity.listViewFrame.refreshComplete();
        activity.adapter.notifyDataSetChanged();
        activity.endlessScrollListener.onLoadSingleComplete();
    }

    @Override
    protected List<ItemVo> parseResponse(String rawJsonData,
                                                boolean isFailure) {
        return JSON.parseArray(rawJsonData, ItemVo.class);
    }
}
