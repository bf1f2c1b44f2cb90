/*
 * Shows the official topics as pages of a ViewPager. Each page is a new ImageView that loads a
 * thumbnail of the topic's first image with Picasso and carries a click listener bound to that
 * topic. instantiateItem returns the ImageView itself as the page key, and destroyItem and
 * isViewFromObject rely on that.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import mobi.pelridex.zhy.data.TopicVo;
import mobi.pelridex.zhy.util.AppUtil;

class FindGoodsFragment$AdAdapter extends PagerAdapter {
   Context context;
   /**
    * The list is kept by reference, not copied. getCount reads its size on each call, so the
    * fragment's later changes show once the adapter is notified.
    */
   private List<TopicVo> topics;

   public FindGoodsFragment$AdAdapter(Context context, List<TopicVo> topics) {
      this.context = context;
      this.topics = topics;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
   }

   @Override
   public int getCount() {
      return this.topics.size();
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      ImageView imageView = new ImageView(this.context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      TopicVo vo = this.topics.get(position);
      String imgs = vo.getImgs();
      // Only the first of several comma-separated URLs is shown. For example, "a.jpg,b.jpg" gives
      // "a.jpg", and a string with no comma is used whole.
      int commaIndex = imgs.indexOf(",");
      String imageUrl = imgs;
      if(-1 != commaIndex) {
         imageUrl = imgs.substring(0, commaIndex);
      }

      // The image fills its page, so center-cropping trims whatever does not fit.
      Picasso.with(this.context).load(AppUtil.qiniuThumb(imageUrl, 400, 900)).into(imageView);
      container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      imageView.setOnClickListener(new FindGoodsFragment$AdAdapter$PageClickListener(this, vo));
      return imageView;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }
}
