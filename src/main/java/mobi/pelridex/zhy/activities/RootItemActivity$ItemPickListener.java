/*
 * Returns the picked item to the caller by putting the item id at the tapped position into an
 * "itemid" extra. It then sets RESULT_OK and finishes the activity.
 */
package mobi.pelridex.zhy.activities;

import android.app.Activity;
import android.content.Intent;

import mobi.pelridex.zhy.adapter.RootItemAdapter;

class RootItemActivity$ItemPickListener implements RootItemAdapter.OnItemClick {

    private RootItemActivity activity;

    RootItemActivity$ItemPickListener(RootItemActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent();
        // position indexes the data list directly, so the adapter's rows and data must stay in the
        // same order.
        intent.putExtra("itemid", activity.data.get(position).getItemId());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
