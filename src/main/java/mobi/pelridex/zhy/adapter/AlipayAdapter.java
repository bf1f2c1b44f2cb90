/*
 * Shows TransactionDto items in a sticky-header list, grouped by the month of each item's created
 * time. getHeaderId and getHeaderView both turn that time into a label through
 * AppUtil.millsecondsToMonth, so rows with the same label share one header. A header whose label
 * equals the fixed text checked there hides its month view. getView fills each row with an avatar,
 * the nickname and about text, a formatted time and a formatted amount, reusing views through
 * holders kept in tags.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.TransactionDto;
import mobi.pelridex.zhy.util.AppUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AlipayAdapter extends BaseAdapter implements
		StickyListHeadersAdapter {
	private Context context;
	private List<TransactionDto> list;
	private LayoutInflater layoutInflater;

	public AlipayAdapter(Context context, List<TransactionDto> list) {
		super();
		this.context = context;
		this.list = list;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public long getHeaderId(int i) {
		String month = AppUtil
				.millsecondsToMonth(list.get(i).getCreated());
		// The header id follows the whole month label, so rows of one month share one header.
		return month.hashCode();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		AlipayAdapter$HeadViewHolder headViewHolder = null;
		// Header views are recycled like rows, with the holder stored in the view's tag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.alipay_list_item_month_layout, parent, false);
			headViewHolder = new AlipayAdapter$HeadViewHolder(convertView);
			convertView.setTag(headViewHolder);
		} else {
			headViewHolder = (AlipayAdapter$HeadViewHolder) convertView.getTag();
		}
		String date = AppUtil.millsecondsToMonth(list.get(position)
				.getCreated());
		// Visibility is set in both branches because a recycled header may have been hidden
		// before. The text is set either way.
		if (TextUtils.equals(date, "本月")) {
			headViewHolder.month.setVisibility(View.GONE);
		} else {
			headViewHolder.month.setVisibility(View.VISIBLE);
		}
		headViewHolder.month.setText(date);
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlipayAdapter$ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.alipay_list_item_layout, parent, false);
			viewHolder = new AlipayAdapter$ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AlipayAdapter$ViewHolder) convertView.getTag();
		}
		TransactionDto dto = list.get(position);
		String avatarStr = dto.getAvatar();
		// An empty avatar shows the default picture. When a load fails, the error drawable is used
		// instead.
		if (!TextUtils.isEmpty(avatarStr)) {
			Picasso.with(context)
					.load(avatarStr)
					.error(R.drawable.icon_avatar)
					.into(viewHolder.avatar);
		} else {
			AppUtil.showDefaultAvatar(context, viewHolder.avatar);
		}
		// Nickname and about are joined with a hyphen; string concatenation prints a null part as
		// the text null.
		viewHolder.desc.setText(dto.getNickname() + "-" + dto.getAbout());
		// The row time uses millsecondsToAliDate, a separate AppUtil formatter from the header's
		// month label.
		viewHolder.time
				.setText(AppUtil.millsecondsToAliDate(dto.getCreated()));
		viewHolder.num.setText(AppUtil.formatMoney(dto.getMoney()));
		return convertView;
	}
}
