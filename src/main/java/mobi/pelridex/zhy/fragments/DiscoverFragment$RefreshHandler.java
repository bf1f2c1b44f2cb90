/*
 * Connects the Discover list's pull-to-refresh frame to DiscoverFragment and reloads from page 1
 * when a pull starts.
 */
package mobi.pelridex.zhy.fragments;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DiscoverFragment$RefreshHandler implements PtrHandler {
    private DiscoverFragment fragment;

    DiscoverFragment$RefreshHandler(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always restarts from page 1, which clears the list before the request.
     */
    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        fragment.httpRequest(1);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Uses the library's default rule, which lets a pull start only when the content view
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }
}
