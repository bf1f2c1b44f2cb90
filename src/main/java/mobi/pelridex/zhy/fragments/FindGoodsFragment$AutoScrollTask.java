/*
 * Timer task that, on each run while runflag is set, posts an empty message to the fragment's
 * handler, which makes the actual page change.
 */
package mobi.pelridex.zhy.fragments;

import java.util.TimerTask;

/**
 * 轮播顺序
 */
class FindGoodsFragment$AutoScrollTask extends TimerTask {
   private FindGoodsFragment outer;

   FindGoodsFragment$AutoScrollTask(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void run() {
      if(this.outer.runflag) {
         this.outer.handler.sendEmptyMessage(0);
      }

   }
}
