/*
 * Acts on the choice made in the image-picking pop-up. Item 0 calls takePhoto and item 1 calls
 * pickMultiPhotos, and each then closes the pop-up.
 */
package mobi.pelridex.zhy.activities;

import mobi.pelridex.zhy.views.popview.PickImgPopWindow;

class NewDynamicActivity$PickImgListener implements PickImgPopWindow.PopClickListener {
    private NewDynamicActivity activity;

    NewDynamicActivity$PickImgListener(NewDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int item) {
        // Any other item value does nothing and leaves the pop-up open.
        switch (item) {
            case 0:
                activity.takePhoto();
                activity.pickImgPopWindow.dismissPopWindow();
                break;
            case 1:
                activity.pickMultiPhotos();
                activity.pickImgPopWindow.dismissPopWindow();
                break;
        }
    }
}
