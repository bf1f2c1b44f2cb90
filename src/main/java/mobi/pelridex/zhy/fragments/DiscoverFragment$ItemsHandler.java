/*
 * Receives one page of discover items from the HTTP client and feeds it into the fragment's shared
 * state: the data list, adapter, pull-to-refresh frame and endless scroll listener. parseResponse
 * turns the JSON array into ItemVo objects. onSuccess appends them as the next page. onFailure
 * rolls the page counter back, and a 401 for a stored user clears the session and opens the login
 * screen.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.activities.LoginActivity;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

class DiscoverFragment$ItemsHandler extends BaseJsonHttpResponseHandler {
    private DiscoverFragment fragment;

    DiscoverFragment$ItemsHandler(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object parseResponse(String rawJsonData, boolean isFailure) {
        // The parsed list reaches onSuccess as its response argument, which is why that method
        // casts it back to List<ItemVo>.
        return JSON.parseArray(rawJsonData, ItemVo.class);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {


        List<ItemVo> result = (List<ItemVo>) response;

        // a short page means there is nothing more to load
        if (result.size() < 20) {
            fragment.endlessScrollListener.onLoadAllComplete(true);
        }
        // Items are appended rather than replaced, so earlier pages stay in the list.
        fragment.data.addAll(result);
        fragment.listViewFrame.refreshComplete();
        fragment.adapter.notifyDataSetChanged();
        fragment.endlessScrollListener.onLoadSingleComplete();

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
        Log.d("zhy", "getItems onFailure   " + rawJsonData);

        fragment.listViewFrame.refreshComplete();
        fragment.endlessScrollListener.onLoadSingleComplete();
        // Undoes the increment LoadMoreListener made before the request, so the next load retries
        // the same page; e.g. loading page 3 fails, curPage drops back to 2, and the next load
        // asks for 3 again.
        --fragment.curPage;

        // A uid of 0 means no user is stored, so a 401 for a guest only ends the load and does not
        // send them to login.
        if (statusCode == 401 && MetaSpUtil.getInstance().getUid(fragment.getActivity()) != 0) {

            Log.e("unauthorized", "getItems unauthorized");

            Toast.makeText(fragment.getActivity(), "登录状态已过期，请重新登录", Toast.LENGTH_SHORT).show();
            MetaSpUtil.getInstance().clearUserInfo(fragment.getActivity());
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
        }
    }
}
