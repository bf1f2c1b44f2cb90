/*
 * Opens DetailActivity for a tapped collected item and passes its ItemVo under the "itemvo" extra.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MyCollectActivity$ItemClickListener implements AdapterView.OnItemClickListener {
    private MyCollectActivity activity;

    MyCollectActivity$ItemClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, DetailActivity.class);
        // The cast selects putExtra's Serializable overload. It throws ClassCastException if the
        // element does not implement Serializable.
        intent.putExtra("itemvo", (Serializable) this.activity.data.get(position));
        this.activity.startActivity(intent);
    }

}
