package mobi.pelridex.zhy.activities;

import android.view.View;

/**
 * Back button handler that closes the activity.
 */
class MyCollectActivity$1 implements View.OnClickListener {
    private MyCollectActivity activity;

    MyCollectActivity$1(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
