/*
 * Closes the progress dialog on either outcome of the publish request, reaching the activity
 * through the upload-complete listener it was built with. Failure only logs and shows a toast;
 * success also shows the share popup.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.events.NewDynamicEvent;
import mobi.pelridex.zhy.util.BusProvider;

import org.apache.http.Header;

/**
 * Result of the post request.
 */
class NewDynamicActivity$PublishHandler extends TextHttpResponseHandler {
    /**
     * Source of the activity; this handler keeps no state of its own.
     */
    private NewDynamicActivity$UploadsCompleteListener completeListener;

    NewDynamicActivity$PublishHandler(NewDynamicActivity$UploadsCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.i("zhy", "newDynamic onFailure  " + responseString);
        // Nothing here finishes the activity or clears imgList, so the chosen images stay on
        // screen after a failure.
        this.completeListener.activity.closeProgressDialog();
        Toast.makeText(this.completeListener.activity.context, "发布失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("zhy", "newDynamic onSuccess  " + responseString);
        this.completeListener.activity.closeProgressDialog();
        // On success the share popup lets the user share or close, and a NewDynamicEvent is handed
        // to the bus.
        this.completeListener.activity.sharePopWindow.showPopWindow();
        BusProvider.getBus().post(new NewDynamicEvent());
    }
}
