/*
 * Closes RootItemActivity with RESULT_CANCELED and no result intent, so the activity that started
 * it for a result sees that no item was chosen.
 */
package mobi.pelridex.zhy.activities;

import android.app.Activity;
import android.view.View;

class RootItemActivity$BackClickListener implements View.OnClickListener {

    private RootItemActivity activity;

    RootItemActivity$BackClickListener(RootItemActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
