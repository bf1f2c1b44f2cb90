/*
 * Receives the ticks posted by AutoScrollTask and turns the ad pager on the handler's own thread,
 * so the view is not touched from the timer thread.
 */
package mobi.pelridex.zhy.fragments;

import android.os.Handler;
import android.os.Message;

class FindGoodsFragment$AutoScrollHandler extends Handler {
   private FindGoodsFragment outer;

   FindGoodsFragment$AutoScrollHandler(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // 子线程每轮播一次调用一次该handle让当前item条目向右移动一页
      this.outer.curAdPage++;
      // 轮播到头则重新开始
      int count = this.outer.officialAdapter.getCount();
      if(count == 0) {
         return;
      }
      // With 3 ads and curAdPage at 2, the increment gives 3 and 3 % 3 wraps it to 0; the zero
      // check above keeps this modulo from dividing by zero.
      this.outer.curAdPage = this.outer.curAdPage % count;
      this.outer.viewpager.setCurrentItem(this.outer.curAdPage);
   }
}
