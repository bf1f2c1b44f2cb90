/*
 * When the list reaches its end, advances RootItemActivity's page counter by one and requests that
 * page. RootItemsHandler steps the counter back if the request fails.
 */
package mobi.pelridex.zhy.activities;

import mobi.pelridex.zhy.views.EndlessScrollListener;

class RootItemActivity$LoadMoreListener extends EndlessScrollListener {

    private RootItemActivity activity;

    RootItemActivity$LoadMoreListener(RootItemActivity activity, int visibleThreshold) {
        super(0);
        this.activity=activity;
    }

    @Override
    public void OnLoadMore() {
        activity.curPage+=1;
        activity.httpRequest(activity.curPage);
    }
}
