/*
 * Runs when the user confirms deleting a collected item. It looks up the item at the long-pressed
 * position and asks the server to remove it by item id, and RemoveCollectHandler gets the result.
 */
package mobi.pelridex.zhy.activities;

import android.content.DialogInterface;

import mobi.pelridex.zhy.http.HttpApi;

class MyCollectActivity$DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyCollectActivity$ItemLongClickListener outer;
    final int position;

    MyCollectActivity$DeleteConfirmListener(MyCollectActivity$ItemLongClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is resolved against the data list as it stands when the dialog button is
        // pressed.
        HttpApi.removeCollect(this.outer.activity, this.outer.activity.data.get(this.position).getItemId(), new MyCollectActivity$RemoveCollectHandler(this));
    }

}
