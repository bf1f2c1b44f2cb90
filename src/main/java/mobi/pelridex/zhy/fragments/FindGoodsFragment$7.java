package mobi.pelridex.zhy.fragments;

import mobi.pelridex.zhy.views.EndlessScrollListener;

class FindGoodsFragment$7 extends EndlessScrollListener {
   private FindGoodsFragment outer;

   FindGoodsFragment$7(FindGoodsFragment fragment, int startPage) {
      super(1);
      this.outer = fragment;
   }

   @Override
   public void OnLoadMore() {
      // Raised before the request; FindGoodsFragment$4 lowers it if the request fails.
      this.outer.curPage++;
      this.outer.httpRequest(this.outer.curPage);
   }
}
