/*
 * Connects pull-to-refresh to RootItemActivity. A pull is allowed only when the library's default
 * check permits it, and starting a refresh always requests page 1, whatever curPage holds.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RootItemActivity$RefreshHandler implements PtrHandler {

    private RootItemActivity activity;

    RootItemActivity$RefreshHandler(RootItemActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Delegates to the library's default test, which allows the pull only while the content is
        // scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        activity.httpRequest(1);
    }
}
