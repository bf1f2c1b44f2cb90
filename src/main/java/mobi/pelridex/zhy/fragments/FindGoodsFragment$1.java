package mobi.pelridex.zhy.fragments;

import android.util.Log;
import android.widget.FrameLayout;

import mobi.pelridex.zhy.util.sp.MetaSpUtil;

class FindGoodsFragment$1 implements Runnable {
   private FindGoodsFragment outer;

   FindGoodsFragment$1(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void run() {
      //设置viewpager的高度
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
      // Height is 4/9 of the screen width, using integer division: 1080 px gives 480 px.
      layoutParams.height = MetaSpUtil.getInstance().getScreenWidth(this.outer.getActivity()) * 4 / 9;
      Log.e("", String.format("width= %d, height= %d", new Object[]{Integer.valueOf(MetaSpUtil.getInstance().getScreenWidth(this.outer.getActivity())), Integer.valueOf(layoutParams.height)}));
      this.outer.viewpager.setLayoutParams(layoutParams);
   }
}
