/*
 * Handles one page of another user's items. The paging flow is the same as for the user's own
 * items: JSON is parsed to ItemVo objects, wrapped into wrappedData and shown through a single
 * MyProductAdapter. In addition, each non-empty page sets the screen title to the nickname found
 * on its first item. Success and failure both end the refresh and the endless-scroll loading
 * state, and failure also steps curPage back.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.adapter.MyProductAdapter;
import mobi.pelridex.zhy.data.ItemVo;

import org.apache.http.Header;

class MyProductActivity$OtherItemsHandler extends BaseJsonHttpResponseHandler {
    private MyProductActivity activity;

    MyProductActivity$OtherItemsHandler(MyProductActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        List<ItemVo> items = (List<ItemVo>) response;
        Log.i("", "getItems onSuccess");
        // The check keeps get(0) from failing on an empty page; the title then keeps its previous
        // text. Every non-empty page, later ones included, sets the title again from its own first
        // item.
        if (!items.isEmpty()) {
            this.activity.title.setText(items.get(0).getNickname());
        }

        // Fewer than 20 items marks the end of the list. For example, 5 items stop loading, while
        // 20 leave it enabled.
        if (items.size() < 20) {
            this.activity.endlessScrollListener.onLoadAllComplete(true);
        }

        this.activity.wrapData(items);
        // A null adapter means this is the first page shown; later pages only notify the existing
        // adapter over wrappedData.
        if (this.activity.adapter == null) {
            this.activity.adapter = new MyProductAdapter(this.activity, this.activity.wrappedData);
            this.activity.listView.setAdapter(this.activity.adapter);
        } else {
            this.activity.adapter.notifyDataSetChanged();
        }

        this.activity.listViewFrame.refreshComplete();
        this.activity.endlessScrollListener.onLoadSingleComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
        Log.i("", "getItems onFailure" + rawJsonData);
        this.activity.listViewFrame.refreshComplete();
        this.activity.endlessScrollListener.onLoadSingleComplete();
        // Restores curPage after LoadMoreListener raised it, so the same page is requested again
        // on the next scroll.
        --this.activity.curPage;
    }

    @Override
    protected Object parseResponse(String rawJsonData, boolean isFailure) {
        return JSON.parseArray(rawJsonData, ItemVo.class);
    }

}
