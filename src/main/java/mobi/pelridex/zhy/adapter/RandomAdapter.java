/*
 * Feeds an AdapterView from a list of WxUserVo. It inflates item_new_msg only when no row is
 * recycled, and each getView fills the name, desc and avatar views. The list is held by reference,
 * so whoever changes it must call notifyDataSetChanged.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.WxUserVo;
import mobi.pelridex.zhy.util.AppUtil;

/**
 * WeChat cards, one row each: avatar, title and description.
 */
public class RandomAdapter extends BaseAdapter {
	/**
	 * Package-private so WechatContactAdapter can append to list.
	 */
	Context context;
	List<WxUserVo> list;

	public RandomAdapter(Context context, List<WxUserVo> list) {
		this.context = context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has item_new_msg inflated, so only its contents are replaced.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_new_msg, parent, false);
		}
		WxUserVo vo = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(vo.getTitle());
		((TextView) convertView.findViewById(R.id.desc)).setText(vo.getDes());
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		// A null or empty avatar URL shows the default avatar, so a recycled row does not keep its
		// previous picture.
		if (!TextUtils.isEmpty(vo.getAvatar())) {
			Picasso.with(context).load(vo.getAvatar()).into(avatar);
		} else {
			AppUtil.showDefaultAvatar(context, avatar);
		}
		return convertView;
	}
}
