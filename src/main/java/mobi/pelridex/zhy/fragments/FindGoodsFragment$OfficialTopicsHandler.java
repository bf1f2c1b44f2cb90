/*
 * Fetches the official topics that fill the ad carousel and replaces the carousel data with them,
 * then notifies officialAdapter. A non-empty result sets runflag and starts auto-scrolling; an
 * empty one clears runflag so timer ticks post nothing. A failure is only logged, so the carousel
 * keeps what it showed before.
 */
package mobi.pelridex.zhy.fragments;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.data.TopicVo;

import org.apache.http.Header;

class FindGoodsFragment$OfficialTopicsHandler extends BaseJsonHttpResponseHandler {
   private FindGoodsFragment outer;

   FindGoodsFragment$OfficialTopicsHandler(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
      Log.d("zhy", "getOfficialTopics onFailure   " + rawJsonData);
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
      List<TopicVo> topics = (List<TopicVo>) response;
      Log.d("zhy", "getOfficialTopics onSuccess   ");
      // Clearing first makes each success a full replacement, so a repeated request does not
      // duplicate ads.
      this.outer.officialData.clear();
      this.outer.officialData.addAll(topics);
      this.outer.officialAdapter.notifyDataSetChanged();
      // Page turns run only when there is at least one official topic. A task scheduled earlier
      // keeps firing but does nothing while runflag is false.
      if(!this.outer.officialData.isEmpty()) {
         this.outer.setRunFlag(true);
         this.outer.startAutoScroll();
      } else {
         this.outer.setRunFlag(false);
      }

   }

   @Override
   protected Object parseResponse(String rawJsonData, boolean isFailure) {
      return JSON.parseArray(rawJsonData, TopicVo.class);
   }
}
