package mobi.pelridex.zhy.fragments;

import mobi.pelridex.zhy.views.EndlessScrollListener;

class FindGoodsFragment$LoadMoreListener extends EndlessScrollListener {
   private FindGoodsFragment outer;

   FindGoodsFragment$LoadMoreListener(FindGoodsFragment fragment, int startPage) {
      super(1);
      this.outer = fragment;
   }

   @Override
   public void OnLoadMore() {
      // Raised before the request; FindGoodsFragment$NormalTopicsHandler lowers it if the request fails.
      this.outer.curPage++;
      this.outer.httpRequest(this.outer.curPage);
   }
}
