/*
 * Handles the share pop-up. Item 0 copies the post text to the clipboard and starts a LoadImgTask
 * with the uploaded image URLs from imgUrls and a temporary folder under ROOT_PATH. Item 1 clears
 * the static image list and closes the activity.
 */
package mobi.pelridex.zhy.activities;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.popview.SharePopWindow;

class NewDynamicActivity$ShareListener implements SharePopWindow.PopClickListener {
    private NewDynamicActivity activity;

    NewDynamicActivity$ShareListener(NewDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int item) {
        switch (item) {
            case 0 :
                ArrayList<Uri> downloadedUris = new ArrayList<Uri>();
                for (int i = 0; i < NewDynamicActivity.imgList.size() - 1; ++i) {
                    downloadedUris.add(Uri.fromFile(new File(NewDynamicActivity.imgList.get(i))));
                }
                AppUtil.copy2ClipBorad(activity.context, activity.desc);
                String imgUrlStr = activity.imgUrls.toString();
                // imgUrls holds each URL followed by a comma, so the last comma is cut before
                // splitting. For example, "a,b," becomes "a,b", which splits into two URLs.
                if (imgUrlStr.endsWith(",")) {
                    imgUrlStr = imgUrlStr.substring(0, imgUrlStr.length() - 1);
                }
                File cacheDir = new File(IConstants.ROOT_PATH + "/zhy/tmp/");
                // The cast throws ClassCastException if the stored context is not a BaseActivity.
                new NewDynamicActivity$LoadImgTask((BaseActivity)activity.context, imgUrlStr.split(","), cacheDir).start();
                break;
            case 1 :
                // imgList is static and would outlive this activity, so it is emptied before
                // finishing.
                NewDynamicActivity.imgList.clear();
                activity.finish();
        }
    }
}
