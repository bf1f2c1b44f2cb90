/*
 * Pull-to-refresh callbacks that gate the gesture with the library's default check and reload the
 * activity's list via httpRequest.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler for the product list.
 */
class MyProductActivity$RefreshHandler implements PtrHandler {
    private MyProductActivity activity;

    MyProductActivity$RefreshHandler(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View childView, View header) {
        // The default check allows a pull only while the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, childView, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // Always page 1, so each pull restarts paging.
        this.activity.httpRequest(1);
    }

}
