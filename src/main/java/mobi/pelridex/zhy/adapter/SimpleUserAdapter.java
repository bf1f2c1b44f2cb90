/*
 * Feeds an AdapterView from a list of SimpleUser. It reuses the item_new_msg row layout and fills
 * only the name and avatar views. The list is kept by reference, so changes to it show after
 * notifyDataSetChanged.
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
import mobi.pelridex.zhy.data.SimpleUser;
import mobi.pelridex.zhy.util.AppUtil;

/**
 * Users found by the user search, one row each with avatar and nickname.
 */
public class SimpleUserAdapter extends BaseAdapter {
	private Context context;
	private List<SimpleUser> list;

	public SimpleUserAdapter(Context context, List<SimpleUser> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// list must be non-null from the constructor on, since every count and lookup reads it.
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
		if (convertView == null) {
			// The layout's desc view is never set here, so it keeps whatever the layout gives it.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_new_msg, parent, false);
		}
		SimpleUser user = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(user.getNickname());
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		// A null or empty avatar URL falls back to the default avatar.
		if (!TextUtils.isEmpty(user.getAvatar())) {
			Picasso.with(context).load(user.getAvatar()).into(avatar);
		} else {
			AppUtil.showDefaultAvatar(context, avatar);
		}
		return convertView;
	}
}
