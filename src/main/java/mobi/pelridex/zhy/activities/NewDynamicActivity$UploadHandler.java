/*
 * Counts finished uploads for one attempt. Each successful upload raises the activity's sucNum.
 * When sucNum reaches the number of real images, imgList's size minus the add slot, onAllComplete
 * is told that everything is uploaded. Results from an earlier attempt are dropped.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import org.json.JSONObject;

class NewDynamicActivity$UploadHandler implements UpCompletionHandler {
    private NewDynamicActivity$TokenHandler tokenHandler;
    private String objectKey;

    NewDynamicActivity$UploadHandler(NewDynamicActivity$TokenHandler tokenHandler, String objectKey) {
        this.tokenHandler = tokenHandler;
        this.objectKey = objectKey;
    }

    @Override
    public final void complete(String upKey, ResponseInfo info, JSONObject res) {
        if (this.tokenHandler.attempt != this.tokenHandler.activity.attempt) {
            return;
        }
        if (info.isOK()) {
            Log.i("qiniu", this.objectKey + "  success!!!");
            this.tokenHandler.activity.sucNum++;
            // With four images imgList has five entries, so the fourth success brings sucNum to 4
            // and fires allComplete(true).
            if (this.tokenHandler.activity.sucNum == NewDynamicActivity.imgList.size() - 1) {
                Log.i("qiniu", "allComplete");
                this.tokenHandler.activity.onAllComplete.allComplete(true);
            }
        } else {
            // A failed upload closes the dialog without raising sucNum, so this attempt never
            // reaches the count and the post is not sent.
            this.tokenHandler.activity.closeProgressDialog();
        }
    }
}
