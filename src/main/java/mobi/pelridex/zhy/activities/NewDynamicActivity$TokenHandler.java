/*
 * Receives the upload token for one image and starts that image's upload. Each image gets its own
 * handler, which keeps the image's index and the activity's attempt number at creation. If the
 * activity has since moved to another attempt, both callbacks return without touching anything. On
 * success the image's URL is added to imgUrls and the file goes to the UploadManager with an
 * UploadHandler. On failure the progress dialog is closed.
 */
package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.qiniu.android.storage.UploadManager;

import mobi.pelridex.zhy.data.StringDataVo;
import mobi.pelridex.zhy.util.AppUtil;

import org.apache.http.Header;

class NewDynamicActivity$TokenHandler extends BaseJsonHttpResponseHandler<StringDataVo> {
    final NewDynamicActivity activity;
    private int imgIndex;
    private UploadManager uploadManager;
    /** The attempt that asked for this token. */
    final int attempt;

    NewDynamicActivity$TokenHandler(NewDynamicActivity activity, UploadManager uploadManager, int imgIndex) {
        this.activity = activity;
        this.uploadManager = uploadManager;
        this.imgIndex = imgIndex;
        this.attempt = activity.attempt;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, StringDataVo stringDataVo) {
        Log.i("zhy", "getQiniuToken onFailure " + rawJsonData);
        if (this.attempt != this.activity.attempt) {
            return;
        }
        // This failure does not go through onAllComplete; like a failed upload here, it only
        // closes the progress dialog.
        this.activity.closeProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, StringDataVo stringDataVo) {
        if (this.attempt != this.activity.attempt) {
            return;
        }
        // The key comes from the current time in milliseconds and the image's index, giving
        // items/<millis>_<index>.jpg.
        String objectKey = "items/" + System.currentTimeMillis() + "_" + this.imgIndex + ".jpg";
        // The URL is recorded before the upload finishes, whatever its outcome, followed by a
        // comma that UploadsCompleteListener trims. URL order follows the order in which tokens
        // arrive, not the grid order.
        this.activity.imgUrls.append(AppUtil.addWaterUrl(this.activity, AppUtil.imageUrl("http://images.example/", objectKey))).append(",");
        // getData() supplies the token. The file path is read by index from the static imgList, so
        // that list has to keep its order while uploads run.
        this.uploadManager.put(NewDynamicActivity.imgList.get(this.imgIndex), objectKey, stringDataVo.getData(), new NewDynamicActivity$UploadHandler(this, objectKey), null);
    }

    @Override
    protected StringDataVo parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
        // Used for both success and failure bodies; isFailure is not consulted.
        return JSON.parseObject(rawJsonData, StringDataVo.class);
    }
}
