package mobi.pelridex.zhy.activities;

import android.content.DialogInterface;

import mobi.pelridex.zhy.http.HttpApi;

/**
 * Confirm button handler. It keeps the position captured at long-press time.
 */
class MyCollectActivity$3$1 implements DialogInterface.OnClickListener {
    final MyCollectActivity$3 outer;
    final int position;

    MyCollectActivity$3$1(MyCollectActivity$3 outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item id is read from data at the moment of confirmation, using that stored position.
        HttpApi.removeCollect(this.outer.activity, this.outer.activity.data.get(this.position).getItemId(), new MyCollectActivity$3$1$1(this));
    }

}
