/*
 * Shows transactions as bill rows under sticky month headers. getView binds each TransactionDto to
 * an item_bill row, and getHeaderView binds item_bill_head headers. Both reuse a recycled view and
 * the holder in its tag when given one. Header id and header text come from the same month string
 * of the row's created time, so rows of one month share a header.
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

public class BillAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private List<TransactionDto> list;
	private LayoutInflater layoutInflater;
	private Context context;

	public BillAdapter(Context context, List<TransactionDto> list) {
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
		// Row ids are the positions themselves, so they change when an item is inserted, removed
		// or moved.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_bill, parent,
					false);
			holder = new BillAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BillAdapter$ViewHolder) convertView.getTag();
		}

		TransactionDto dto = list.get(position);
		String avatar = dto.getAvatar();

		// The avatar is loaded only for a non-empty URL, else the default picture shows. If
		// Picasso fails to load it, default_image is shown.
		if (!TextUtils.isEmpty(avatar)) {
			Picasso.with(context).load(avatar).error(R.drawable.default_image)
					.into(holder.avatar);
		} else {
			AppUtil.showDefaultAvatar(context, holder.avatar);
		}
		// Nickname and about text are joined by a hyphen, so "A" and "B" give "A-B". A null part
		// shows as the text "null".
		holder.name.setText(dto.getNickname() + "-" + dto.getAbout());

		holder.time.setText(AppUtil
				.millsecondsToAliDate(dto.getCreated()));

		holder.num.setText(AppUtil.formatMoney(dto.getMoney()));
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The month string's hash is the header id. Adjacent rows with equal ids share one header,
		// so rows of one month form a single group only while they sit next to each other in the
		// list.
		String month = AppUtil.millsecondsToMonth(list.get(position)
				.getCreated());
		return month.hashCode();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		BillAdapter$HeadViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_bill_head,
					parent, false);
			holder = new BillAdapter$HeadViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BillAdapter$HeadViewHolder) convertView.getTag();
		}
		String month = AppUtil.millsecondsToMonth(list.get(position)
				.getCreated());
		holder.month.setText(month);
		return convertView;
	}

}
