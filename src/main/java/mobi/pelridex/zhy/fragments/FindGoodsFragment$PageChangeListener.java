/*
 * Links the ad pager to the surrounding list and to the auto-scroll position.
 */
package mobi.pelridex.zhy.fragments;

import android.support.v4.view.ViewPager;
import android.util.Log;

class FindGoodsFragment$PageChangeListener implements ViewPager.OnPageChangeListener {
   private FindGoodsFragment outer;

   FindGoodsFragment$PageChangeListener(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      // 不是静止状态，就是滚动中
      boolean scrolling = state != ViewPager.SCROLL_STATE_IDLE;

      Log.i("isScrolling", "" + scrolling);
      // While the pager is dragging or settling, the list view is told not to intercept touches,
      // so a sideways swipe stays with the pager.
      this.outer.listView.requestDisallowInterceptTouchEvent(scrolling);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // Keeps curAdPage on the page the user swiped to, so the next auto-scroll tick continues
      // from there.
      this.outer.curAdPage = position;
   }
}
