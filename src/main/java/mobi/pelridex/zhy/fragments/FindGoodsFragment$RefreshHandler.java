/*
 * Pull-to-refresh handler for the goods fragment: the frame asks it whether a pull may start, and
 * on release it reloads data through the fragment.
 */
package mobi.pelridex.zhy.fragments;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class FindGoodsFragment$RefreshHandler implements PtrHandler {
   private FindGoodsFragment outer;

   FindGoodsFragment$RefreshHandler(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public final void onRefreshBegin(PtrFrameLayout frame) {
      // A pull refresh reloads the carousel and also restarts the list at page 1.
      this.outer.getOfficialTopics();
      this.outer.httpRequest(1);
   }

   @Override
   public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
      // A pull starts only when the content is scrolled to its top, so dragging down mid-list
      // scrolls instead of refreshing.
      return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
   }
}
