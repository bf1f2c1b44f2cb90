/*
 * Click handler for one page of the official ad carousel. Each instance keeps the TopicVo it was
 * built with and, on click, opens AdDetailActivity through the adapter's context.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.view.View;

import mobi.pelridex.zhy.activities.AdDetailActivity;
import mobi.pelridex.zhy.data.TopicVo;

class FindGoodsFragment$AdAdapter$PageClickListener implements View.OnClickListener {
   private FindGoodsFragment$AdAdapter adapter;
   private TopicVo vo;

   FindGoodsFragment$AdAdapter$PageClickListener(FindGoodsFragment$AdAdapter adapter, TopicVo vo) {
      super();
      this.adapter = adapter;
      this.vo = vo;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.adapter.context, AdDetailActivity.class);
      // putExtra only accepts an object like TopicVo if it is Serializable or Parcelable.
      intent.putExtra("topicvo", this.vo);
      this.adapter.context.startActivity(intent);
   }
}
