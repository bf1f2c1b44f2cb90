/*
 * Asks the activity for the next page when the endless-scroll listener reports that more should be
 * loaded.
 */
package mobi.pelridex.zhy.activities;

import mobi.pelridex.zhy.views.EndlessScrollListener;

class MyProductActivity$LoadMoreListener extends EndlessScrollListener {
    private MyProductActivity activity;

    MyProductActivity$LoadMoreListener(MyProductActivity activity, int i) {
        // The int argument is not used; the superclass always receives 0.
        super(0);
        this.activity = activity;
    }

    @Override
    public void OnLoadMore() {
        // curPage is raised before the request is made; the item handlers' onFailure lowers it
        // again, so a failed page is requested again next time.
        this.activity.curPage++;
        this.activity.httpRequest(this.activity.curPage);
    }

}
