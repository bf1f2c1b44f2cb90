/*
 * Applies the server's answer to a delete request. On success the item is removed from the
 * activity's list and the list view is refreshed. On failure the list stays as it is and a toast
 * asks the user to try again later.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.data.ItemVo;

import org.apache.http.Header;

class MyCollectActivity$RemoveCollectHandler extends TextHttpResponseHandler {
    private MyCollectActivity$DeleteConfirmListener deleteDialog;
    private final ItemVo item;

    MyCollectActivity$RemoveCollectHandler(MyCollectActivity$DeleteConfirmListener deleteDialog) {
        super();
        this.deleteDialog = deleteDialog;
        // The item is captured when the request is made, not when the answer arrives. If the list
        // changes while the request is in flight, onSuccess still removes this object rather than
        // whatever then sits at the old position.
        this.item = deleteDialog.outer.activity.data.get(deleteDialog.position);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Toast.makeText(this.deleteDialog.outer.activity, "删除收藏成功", Toast.LENGTH_SHORT).show();
        // Removes the item confirmed, wherever earlier removals have moved it.
        this.deleteDialog.outer.activity.data.remove(this.item);
        // The adapter was built over this same list, so the view redraws the removal only once it
        // is notified.
        this.deleteDialog.outer.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.d("", "removeCollect onFailure" + statusCode + "  " + responseString);
        Toast.makeText(this.deleteDialog.outer.activity, "删除收藏失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

}
