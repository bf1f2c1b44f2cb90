/*
 * Loads the user's collected items. parseResponse turns the raw JSON array into ItemVo objects,
 * and onSuccess puts them into the activity's data list and builds a fresh CollectAdapter over it.
 * A failed request is only logged, so the list keeps whatever it showed before.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.adapter.CollectAdapter;
import mobi.pelridex.zhy.data.ItemVo;

import org.apache.http.Header;

class MyCollectActivity$CollectsHandler extends BaseJsonHttpResponseHandler {
    private MyCollectActivity activity;

    MyCollectActivity$CollectsHandler(MyCollectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        List<ItemVo> items = (List<ItemVo>) response;
        Log.i("", "getCollects onSuccess  ");
        // Each successful load replaces the list and builds a new adapter rather than appending.
        // data is set first because the adapter is built over that same list, which the delete
        // flow later edits in place.
        this.activity.data = items;
        this.activity.adapter = new CollectAdapter(this.activity, this.activity.data);
        this.activity.listView.setAdapter(this.activity.adapter);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonResponse, Object errorResponse) {
        Log.i("", "getCollects onFailure  " + rawJsonResponse);
    }

    @Override
    protected Object parseResponse(String rawJsonData, boolean isFailure) {
        return JSON.parseArray(rawJsonData, ItemVo.class);
    }

}
