/*
 * Closes the activity it was given when clicked. It keeps no state besides that activity.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;

/**
 * Back button handler that closes the activity.
 */
class MyProductActivity$BackClickListener implements View.OnClickListener {
    private MyProductActivity activity;

    MyProductActivity$BackClickListener(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
