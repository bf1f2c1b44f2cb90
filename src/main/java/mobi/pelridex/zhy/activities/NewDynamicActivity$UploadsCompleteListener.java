/*
 * Runs after the image uploads. Given true, it trims the trailing comma from imgUrls and sends the
 * post through HttpApi.newDynamic with the URLs, description, brand and show fields and the item
 * id; PublishHandler takes the answer. Given false, it only closes the progress dialog.
 */
package mobi.pelridex.zhy.activities;

import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.interf.OnAllComplete;

class NewDynamicActivity$UploadsCompleteListener implements OnAllComplete {
    final NewDynamicActivity activity;

    NewDynamicActivity$UploadsCompleteListener(NewDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void allComplete(boolean isAllComplete) {
        if (!isAllComplete) {
            this.activity.closeProgressDialog();
            return;
        }
        String imgUrlStr = this.activity.imgUrls.toString();
        if (imgUrlStr.endsWith(",")) {
            // For example, "u1,u2," is sent as "u1,u2".
            imgUrlStr = imgUrlStr.substring(0, imgUrlStr.length() - 1);
        }
        HttpApi.newDynamic(this.activity.context, imgUrlStr, this.activity.desc, this.activity.brand, this.activity.brandName, this.activity.buyerShow, this.activity.sellerShow, this.activity.itemShow, this.activity.itemId, new NewDynamicActivity$PublishHandler(this));
    }
}
