/*
 * Shows a user's published products grouped by date in a list: each row is one map key, with a
 * day-and-month header and one inflated sub-view per ItemVo of that key. mKeys holds a copy of the
 * map's keys so a position maps to a key, and notifyDataSetChanged refreshes that copy before the
 * list redraws. getView rebuilds a row's sub-views on every bind and loads up to three thumbnails
 * per item with Picasso. Clicks open DetailActivity for an item, or NewDynamicActivity from the
 * camera icon shown only in the first row.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.activities.DetailActivity;
import mobi.pelridex.zhy.activities.NewDynamicActivity;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.ChineseMonth;

public class MyProductAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater layoutInflater;
	/**
	 * key是日期，value是这天所发布的商品
	 */
	private Map<String, List<ItemVo>> map;
	/**
	 * Keys indexed by position; getItem and getView read it, so it must match the map's current
	 * size.
	 */
	private String[] mKeys;

	public MyProductAdapter (Context context,Map<String, List<ItemVo>> map) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.map = map;
		// Position N is the Nth key in the map's iteration order; the keys are copied again
		// whenever the map's data changes.
		mKeys = map.keySet().toArray(new String[map.size()]);
	}

	/**
	 * getCount reads map.size() directly, so if the map changed and the keys were not re-copied
	 * here, a position past the old array's end would throw.
	 */
	@Override
	public void notifyDataSetChanged() {
		mKeys = map.keySet().toArray(new String[map.size()]);
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return map.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole list of items for that date, not a single ItemVo.
		return map.get(mKeys[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_my_product, parent, false);
			holder = new ViewHolder(convertView);
			// The holder is kept on the row's tag, so a recycled row skips the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 复用的条目先清掉之前添加的动态
		holder.contentBox.removeAllViews();

		String date = mKeys[position];
		List<ItemVo> list = map.get(date);
		for (int i = 0; i < list.size(); i++) {
			final ItemVo vo = list.get(i);
			/**
			 * 每一条动态都是一个带有描述和图片的小控件
			 */
			View subview = layoutInflater.inflate(R.layout.item_product_content, null);
			// The tag is the item's index within its date, not the list position.
			subview.setTag(i);

			/** 描述 */
			TextView desc = (TextView) subview.findViewById(R.id.desc);
			/** 图片 */
			View imagecontainer = subview.findViewById(R.id.image_container);

			ImageView img1 = (ImageView) subview.findViewById(R.id.img1);
			ImageView img2 = (ImageView) subview.findViewById(R.id.img2);
			ImageView img3 = (ImageView) subview.findViewById(R.id.img3);

			/** 描述 */
			String descStr = vo.getDes();
			/** 图片 */
			String images = vo.getImages();

			/** 把描述展示出来 */
			desc.setText(descStr);

			/** 图片 */
			if (TextUtils.isEmpty(images)) {
				imagecontainer.setVisibility(View.GONE);
			} else {
				imagecontainer.setVisibility(View.VISIBLE);
				// A trailing comma is trimmed so the split yields no empty last entry; "a,b,"
				// becomes "a,b" and splits into two URLs, while a lone "," becomes empty and
				// splits into no entries, so no image loads.
				if (images.endsWith(",")) {
					images = images.substring(0, images.length() - 1);
				}
				String[] imgs = TextUtils.split(images, ",");
				int length = imgs.length;

				// Only the first three URLs are shown; with one URL img2 and img3 are hidden, with
				// two only img3 is.
				if (length == 1) {
					img2.setVisibility(View.GONE);
					img3.setVisibility(View.GONE);
					// Each URL goes through AppUtil.qiniuThumb with 250 and 250 before loading,
					// and fit() scales the picture to the ImageView's size.
					Picasso.with(context).load(AppUtil.qiniuThumb(imgs[0], 250, 250)).fit().into(img1);
				} else if (length == 2) {
					img3.setVisibility(View.GONE);
					Picasso.with(context).load(AppUtil.qiniuThumb(imgs[0], 250, 250)).fit().into(img1);
					Picasso.with(context).load(AppUtil.qiniuThumb(imgs[1], 250, 250)).fit().into(img2);
				} else if (length >= 3) {
					Picasso.with(context).load(AppUtil.qiniuThumb(imgs[0], 250, 250)).fit().into(img1);
					Picasso.with(context).load(AppUtil.qiniuThumb(imgs[1], 250, 250)).fit().into(img2);
					Picasso.with(context).load(AppUtil.qiniuThumb(imgs[2], 250, 250)).fit().into(img3);
				}
			}

			// Each sub-view fills the row's width and gets 10 dp bottom and right margins,
			// converted to pixels by AppUtil.dipToPx.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.bottomMargin = AppUtil.dipToPx(context, 10);
			lp.rightMargin = AppUtil.dipToPx(context, 10);
			holder.contentBox.addView(subview, lp);

			// The header date is read from each item's published time in epoch milliseconds, so
			// after the loop the header shows the last item's day and month.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date(vo.getPublished()));
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// Only the first row shows the camera icon that opens NewDynamicActivity.
			if (position == 0) {
				holder.camera.setVisibility(View.VISIBLE);
			} else {
				holder.camera.setVisibility(View.GONE);
			}
			holder.camera.setOnClickListener(new OpenDynamicClickListener());

			// The day is zero-padded to two digits: 7 shows as "07", 15 as "15".
			holder.day.setText(day < 10 ? "0" + day : "" + day);
			// Calendar.MONTH counts from 0, so one is added before ChineseMonth.getMonth; March is
			// 2 and becomes 3.
			holder.month.setText(ChineseMonth.getMonth(calendar.get(Calendar.MONTH) + 1));
			
			subview.setOnClickListener(new OpenDetailClickListener(vo));
		}
		return convertView;
	}
	
	/**
	 * Holds a row's header views and the container its item sub-views go into, bound by
	 * ButterKnife from the row view.
	 */
	static class ViewHolder {
		TextView day;
		TextView month;
		ImageView camera;
		LinearLayout contentBox;
		
		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}
	
	class OpenDynamicClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, NewDynamicActivity.class);
			context.startActivity(intent);
		}
	}
	
	class OpenDetailClickListener implements View.OnClickListener{

		private ItemVo item;

		public OpenDetailClickListener(ItemVo vo) {
			item = vo;
		}
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context,DetailActivity.class);
			// The item travels under the key "itemvo", so DetailActivity has to read that key;
			// putExtra needs ItemVo to be Serializable or Parcelable.
			intent.putExtra("itemvo", item);
			context.startActivity(intent);
		}
		
	}
}
