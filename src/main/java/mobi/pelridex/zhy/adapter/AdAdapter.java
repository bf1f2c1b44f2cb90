/*
 * Backs a list of CommentVo items with one item_comment_layout row each, reusing rows through a
 * ViewHolder kept in the view's tag. getView sets the name and content. It shows the reply and
 * reply-name views only when the comment's reply value is non-zero. Taps on the name and
 * reply-name views go to the OnReply set through setOnReply, with the row position and false or
 * true.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.CommentVo;

public class AdAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mLayoutInflater;
	private List<CommentVo> list;
	AdAdapter$OnReply onReply;

	public AdAdapter(Context context, List<CommentVo> list) {
		super();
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
		// The row position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AdAdapter$ViewHolder viewHolder = null;
		// A recycled view already carries its holder in the tag. A new view is inflated without
		// attaching it to parent, since the list view adds it itself.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_comment_layout, parent, false);
			viewHolder = new AdAdapter$ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AdAdapter$ViewHolder) convertView.getTag();
		}

		CommentVo vo = list.get(position);
		viewHolder.name.setText(vo.getName());
		// Both branches set visibility, so a reused row never keeps the previous comment's reply
		// views.
		if (vo.getReply() != 0) {
			viewHolder.reply.setVisibility(View.VISIBLE);
			viewHolder.replyName.setVisibility(View.VISIBLE);
			viewHolder.replyName.setText(vo.getReplyName());
		} else {
			viewHolder.reply.setVisibility(View.GONE);
			viewHolder.replyName.setVisibility(View.GONE);
		}
		viewHolder.content.setText(vo.getContent());
		// Listeners are replaced on each bind, so a recycled row reports its current position.
		// onReply is read at tap time, so setting it after binding still takes effect.
		viewHolder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onReply != null) {
					onReply.onReply(position, false);
				}
			}
		});
		viewHolder.replyName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onReply != null) {
					onReply.onReply(position, true);
				}
			}
		});
		return convertView;
	}

	public void setOnReply(AdAdapter$OnReply onReply) {
		this.onReply = onReply;
	}
}
