/*
 * Runnable that gives the fragment's viewpager full width and a height tied to the screen width,
 * which it reads through MetaSpUtil, then applies that size as the pager's layout params.
 */
package mobi.pelridex.zhy.fragments;

import android.util.Log;
import android.widget.FrameLayout;

import mobi.pelridex.zhy.util.sp.MetaSpUtil;

class FindGoodsFragment$PagerHeightSetter implements Runnable {
   private FindGoodsFragment outer;

   FindGoodsFragment$PagerHeightSetter(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void run() {
      //设置viewpager的高度
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      // Height is 4/9 of the screen width, using integer division: 1080 px gives 480 px.
      layoutParams.height = MetaSpUtil.getInstance().getScreenWidth(this.outer.getActivity()) * 4 / 9;
      Log.e("", String.format("width= %d, height= %d", MetaSpUtil.getInstance().getScreenWidth(this.outer.getActivity()), layoutParams.height));
      // This replaces the pager's layout params outright, so any margins or gravity set on it
      // before are lost.
      this.outer.viewpager.setLayoutParams(layoutParams);
   }
}
