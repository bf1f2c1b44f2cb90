/*
 * Backs a list of ItemVo posts: each row shows the avatar, nickname, description, time text from
 * AppUtil.generateStringByTime and an image grid fed by ImgShowAdapter. A click on a row's
 * container goes through ItemClickListener to the OnItemClick set by setOnItemClick, carrying that
 * row's position.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.views.NoScrollGridView;

public class RootItemAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mLayoutInflater;
	private List<ItemVo> list;
	
	public RootItemAdapter(Context context, List<ItemVo> list) {
		this.context = context;
		mLayoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_root, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final ItemVo vo = list.get(position);

		/** 头像 */
		String avatar = vo.getAvatar();

		// A null or empty avatar URL falls back to AppUtil.showDefaultAvatar.
		if (!TextUtils.isEmpty(avatar)) {  
			Picasso.with(context).load(avatar).into(holder.avatar);  
		} else {
			AppUtil.showDefaultAvatar(context, holder.avatar);
		}
		holder.nickname.setText(vo.getNickname());
		holder.desc.setText(vo.getDes());
		holder.time.setText(AppUtil.generateStringByTime(vo.getPublished()));
		
		/** 图片 */
		String images = vo.getImages();
		
		// images must not be null here; a trailing comma is dropped so the split gives no empty
		// last entry, so "x,y," gives two entries.
		if (images.endsWith(",")) {
			images = images.substring(0, images.length() - 1);
		}
		
		String[] split = TextUtils.split(images, ",");
		
		// A new ImgShowAdapter is made on each bind, so a recycled row's grid shows this item's
		// images.
		ImgShowAdapter adapter = new ImgShowAdapter(context, split);
		holder.gridview.setAdapter(adapter);

		/** 整条动态 */
		holder.container.setOnClickListener(new ItemClickListener(this, position));

		return convertView;
	}
	
	public void setOnItemClick(OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
	}
	public interface OnItemClick {
		public void onItemClick(int position);
	}
	
	/**
	 * Null until setOnItemClick is called; ItemClickListener reads it directly and ignores clicks
	 * while it is null.
	 */
	OnItemClick onItemClick;
	
	static class ViewHolder {
		ImageView avatar;
		TextView nickname;
		TextView desc;
		NoScrollGridView gridview;
		TextView time;
		RelativeLayout container;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
