package mobi.pelridex.zhy.views;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Asks for the next page once the list is scrolled to within visibleThreshold rows of its end. It
 * asks once per page: the next request waits until onLoadSingleComplete, and none is made after
 * onLoadAllComplete(true) until a refresh passes false.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    private int visibleThreshold;
    private boolean loading;
    private boolean allComplete;

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public abstract void OnLoadMore();

    public void onLoadAllComplete(boolean allComplete) {
        this.allComplete = allComplete;
    }

    public void onLoadSingleComplete() {
        loading = false;
    }

    /**
     * A list's header and footer views are not rows: a list of only those asks for nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int fixed = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() + ((ListView) view).getFooterViewsCount() : 0;
        if (!loading && !allComplete && totalItemCount > fixed
                && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            loading = true;
            OnLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
