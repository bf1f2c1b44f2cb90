/*
 * Opens PublishNewsActivity from the find-goods fragment when the login check reports an already
 * logged-in user. The fragment's activity is the intent's context.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;

import mobi.pelridex.zhy.activities.PublishNewsActivity;
import mobi.pelridex.zhy.util.IntentUtil;

class FindGoodsFragment$PublishLoginCallback implements IntentUtil.OnLoginedCallback {
   private FindGoodsFragment outer;

   FindGoodsFragment$PublishLoginCallback(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void onAlreadyLogin() {
      Intent intent = new Intent(this.outer.getActivity(), PublishNewsActivity.class);
      this.outer.startActivity(intent);
   }
}
