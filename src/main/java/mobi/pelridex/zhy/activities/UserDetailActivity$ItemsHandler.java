/*
 * Fills UserDetailActivity's product preview from the user's items, parsed from a JSON array into
 * ItemVo. Each item's images string is split on commas, and the first three URLs found across the
 * items, in order, are loaded with Picasso into imgOne, imgTwo and imgThree. An empty list shows
 * noProduct instead, and a failure is only logged.
 */
package mobi.pelridex.zhy.activities;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.data.ItemVo;

import org.apache.http.Header;

class UserDetailActivity$ItemsHandler extends BaseJsonHttpResponseHandler<List<ItemVo>> {
	private UserDetailActivity activity;

	UserDetailActivity$ItemsHandler(UserDetailActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
			List<ItemVo> errorResponse) {
		Log.i("", "getItems onFailure" + rawJsonData);
	}

	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, List<ItemVo> items) {
		Log.i("", "getItems onSuccess");
		Log.i("", "szie=" + items.size());
		// With no items only noProduct changes, and the three image views keep the visibility they
		// had.
		if (items.isEmpty()) {
			this.activity.noProduct.setVisibility(View.VISIBLE);
			return;
		}
		this.activity.noProduct.setVisibility(View.GONE);
		this.activity.imgTwo.setVisibility(View.GONE);
		this.activity.imgThree.setVisibility(View.GONE);
		// at most three image urls are collected across all items
		ArrayList<String> imageUrls = new ArrayList<String>();
		String[] urls;
		// The loop has no exit test. Each pass either gathers URLs from item i or, once the items
		// run out or three URLs are held, shows the images and returns; it breaks early only when
		// no URL was found.
		for (int i = 0;; i++) {
			if ((i < items.size()) && (imageUrls.size() < 3)) {
				String images = items.get(i).getImages();
				// Dropping a trailing comma keeps the split from yielding an empty last URL, e.g.
				// "a.jpg,b.jpg," becomes "a.jpg,b.jpg" and splits into two.
				if (images.endsWith(","))
					images = images.substring(0, images.length() - 1);
				urls = TextUtils.split(images, ",");
			} else {
				// If items exist but none gave a URL, imgTwo and imgThree stay hidden and imgOne
				// keeps its earlier visibility.
				if (imageUrls.size() <= 0)
					break;
				this.activity.imgOne.setVisibility(View.VISIBLE);
				Picasso.with(this.activity).load(imageUrls.get(0)).into(this.activity.imgOne);
				if (imageUrls.size() > 1) {
					this.activity.imgTwo.setVisibility(View.VISIBLE);
					Picasso.with(this.activity).load(imageUrls.get(1)).into(this.activity.imgTwo);
				}
				if (imageUrls.size() > 2) {
					this.activity.imgThree.setVisibility(View.VISIBLE);
					Picasso.with(this.activity).load(imageUrls.get(2)).into(this.activity.imgThree);
				}
				return;
			}
			// Stops partway through an item once three URLs are held, e.g. items with 2 and 4 URLs
			// give both URLs of the first and one of the second.
			for (int j = 0; (j < urls.length) && (imageUrls.size() < 3); j++) {
				String s = urls[j];
				imageUrls.add(s);
			}
		}
	}

	protected List<ItemVo> parseResponse(String rawJsonData, boolean isFailure) {
		return JSON.parseArray(rawJsonData, ItemVo.class);
	}
}
