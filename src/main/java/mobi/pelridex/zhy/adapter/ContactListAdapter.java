/*
 * Feeds a list of ContactVo records to a sticky-header list: each row shows an avatar, nickname,
 * creation date and income and expense totals, and rows sit under a header keyed by the first
 * character of getAlpha(). getView and getHeaderView inflate their layout only when no view is
 * passed in for reuse, and keep a holder in the view's tag for later calls. The list is kept by
 * reference, so its size and contents are read live on each call.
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
import mobi.pelridex.zhy.data.ContactVo;
import mobi.pelridex.zhy.util.AppUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ContactListAdapter extends BaseAdapter implements StickyListHeadersAdapter{

    private List<ContactVo> list;
    private Context context;
    private LayoutInflater layoutInflater;

    public ContactListAdapter(Context context, List<ContactVo> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ContactListAdapter$ViewHolder viewHolder;
        // With no view to recycle, inflate a row and attach a new holder as its tag; a recycled
        // view already carries the holder from its own inflation.
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.list_contact_item, viewGroup, false);
            viewHolder = new ContactListAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ContactListAdapter$ViewHolder) convertView.getTag();
        }
        ContactVo vo = list.get(i);
        String url = vo.getAvatar();
        // No load is started when the avatar URL is null or empty; the default picture shows.
        if (!TextUtils.isEmpty(url)){
            // If the download fails, Picasso puts ic_default_avatar into the view instead.
            Picasso.with(context).load(url).error(R.drawable.ic_default_avatar)
            .into(viewHolder.avatar);
        } else {
            AppUtil.showDefaultAvatar(context, viewHolder.avatar);
        }
        viewHolder.name.setText(vo.getNickname());
        viewHolder.time.setText(AppUtil.millsecondsToDate(vo.getCreated()));
        // Example: totals 100 and 30 give "收入:100元   支出:30元".
        viewHolder.inOut.setText("收入:"+vo.getTotalIn()+"元   支出:"+vo.getTotalOut()+"元");
        return convertView;
    }

    @Override
    public View getHeaderView(int i, View convertView, ViewGroup viewGroup) {
        ContactListAdapter$HeadViewHolder headViewHolder;
        if (null == convertView){
            convertView = layoutInflater.inflate(R.layout.list_header_item_contact, viewGroup, false);
            headViewHolder = new ContactListAdapter$HeadViewHolder(convertView);
            convertView.setTag(headViewHolder);
        }else {
            headViewHolder = (ContactListAdapter$HeadViewHolder) convertView.getTag();
        }
        // getAlpha() must be non-empty, since charAt(0) throws on an empty string; the header
        // shows that character upper-cased, so 'w' shows as W.
        char head = list.get(i).getAlpha().charAt(0);
        headViewHolder.month.setText(String.valueOf(head).toUpperCase());
        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // The char widens to a long, so rows whose alpha starts with the same character share one
        // header id; 'a' and 'A' give different ids though both show A.
        return list.get(i).getAlpha().charAt(0);
    }
}
