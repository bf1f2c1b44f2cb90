/*
 * Moves the discover list to its next page when the endless scroll listener asks for more. curPage
 * is raised before the request so ItemsHandler can lower it on failure.
 */
package mobi.pelridex.zhy.fragments;

import mobi.pelridex.zhy.views.EndlessScrollListener;

class DiscoverFragment$LoadMoreListener extends EndlessScrollListener {
    private DiscoverFragment fragment;

    DiscoverFragment$LoadMoreListener(DiscoverFragment fragment, int ignored) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public void OnLoadMore() {
        ++fragment.curPage;
        fragment.httpRequest(fragment.curPage);
    }
}
