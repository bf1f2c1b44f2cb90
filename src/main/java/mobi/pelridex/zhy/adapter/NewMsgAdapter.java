/*
 * Lists friend messages: each row shows a MsgDto's avatar and nickname, plus a fixed text chosen
 * by the message type. Rows are recycled through a ViewHolder kept in the view's tag, and
 * positions index straight into the list given to the constructor.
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

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.MsgDto;
import mobi.pelridex.zhy.util.AppUtil;

public class NewMsgAdapter extends BaseAdapter {

	private Context context;
	private List<MsgDto> list;
	private LayoutInflater layoutInflater;

	public NewMsgAdapter(Context context, List<MsgDto> list) {
		this.context = context;
		this.list = list;
		layoutInflater = LayoutInflater.from(context);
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_new_msg, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MsgDto dto = list.get(position);
		String avatar = dto.getAvatar();
		// Loads the avatar only when a URL is present; otherwise the default picture shows.
		if (!TextUtils.isEmpty(avatar)) {  
			Picasso.with(context).load(avatar).into(holder.avatar);  
		} else {
			AppUtil.showDefaultAvatar(context, holder.avatar);
		}
		
		holder.name.setText(dto.getNickname());
		// Type 1 shows a request to be your friend and type 2 an accepted request; for any other
		// type the text is left as it was.
		if (dto.getType() == 1) {
			holder.desc.setText("请求加你为好友");
		} else if (dto.getType() == 2) {
			holder.desc.setText("同意了你的好友申请");
		}
		return convertView;
	}
	
	/**
	 * Holds the avatar, name and desc views of an item_new_msg row, bound by ButterKnife.
	 */
	static class ViewHolder {
		ImageView avatar;
		TextView name;
		TextView desc;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
		
	}

}
