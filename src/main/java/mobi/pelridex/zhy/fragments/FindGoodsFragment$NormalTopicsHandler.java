/*
 * Loads one page of ordinary topics for the find-goods list. parseResponse turns the JSON array
 * into TopicVo objects, and onSuccess appends them to the fragment's data and refreshes the
 * adapter. onFailure ends the loading state and undoes the page increment made by the load-more
 * listener. A 401 while a uid is stored clears the saved user and opens login with CLEAR_TOP.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.List;

import mobi.pelridex.zhy.activities.LoginActivity;
import mobi.pelridex.zhy.data.TopicVo;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

class FindGoodsFragment$NormalTopicsHandler extends BaseJsonHttpResponseHandler {
   private FindGoodsFragment outer;

   FindGoodsFragment$NormalTopicsHandler(FindGoodsFragment fragment) {
      super();
      this.outer = fragment;
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, Object errorResponse) {
      Log.d("zhy", "getNormalTopics onFailure   " + responseString);
      // listViewFrame may be null here, so it is checked before refreshComplete; the scroll
      // listener and adapter are used without a check.
      if(null != this.outer.listViewFrame) {
         this.outer.listViewFrame.refreshComplete();
      }

      this.outer.endlessScrollListener.onLoadSingleComplete();
      // Rolls the page back, e.g. from 4 to 3, so the next load-more asks for page 4 again.
      this.outer.curPage--;
      if(statusCode == 401 && MetaSpUtil.getInstance().getUid(this.outer.getActivity()) != 0) {
         Log.e("unauthorized", "getNormalTopics unauthorized");
         Toast.makeText(this.outer.getActivity(), "登录状态已过期，请重新登录", Toast.LENGTH_SHORT).show();
         MetaSpUtil.getInstance().clearUserInfo(this.outer.getActivity());
         //reLogin
         Intent intent = new Intent(this.outer.getActivity(), LoginActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         this.outer.startActivity(intent);
      }

   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
      List<TopicVo> topics = (List<TopicVo>) response;
      Log.d("zhy", "getNormalTopics onSuccess   ");
      // A page of fewer than 20 topics, e.g. 12, tells the scroll listener that everything has
      // been loaded.
      if(topics.size() < 20) {
         this.outer.endlessScrollListener.onLoadAllComplete(true);
      }

      this.outer.data.addAll(topics);
      if(null != this.outer.listViewFrame) {
         this.outer.listViewFrame.refreshComplete();
      }
      this.outer.adapter.notifyDataSetChanged();
      // The single load is reported finished only after the new rows are added and the adapter is
      // notified.
      this.outer.endlessScrollListener.onLoadSingleComplete();
   }

   @Override
   protected Object parseResponse(String rawJsonData, boolean isFailure) {
      return JSON.parseArray(rawJsonData, TopicVo.class);
   }
}
