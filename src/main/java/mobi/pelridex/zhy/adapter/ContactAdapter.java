/*
 * Lists chat contacts with a letter header above the first contact of each letter, and maps those
 * letters to positions for a section index. The list passed in is the adapter's own storage and is
 * changed in place. copy holds the full set, the filter rebuilds list from copy, and
 * notifyDataSetChanged refreshes copy from list unless the filter made the change. Sections are
 * rebuilt from the current items on every call.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.easemob.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;

/**
 * Chat contacts under their letter headers. The filter keeps the contacts whose name contains the
 * query and shows them in the list given at construction; an empty query shows all again.
 */
public class ContactAdapter extends ArrayAdapter<User> implements SectionIndexer {
	private int resource;
	private List<User> list;
	/**
	 * Full contact set that the filter searches. It has to stay apart from list, because filtering
	 * empties and refills list.
	 */
	private List<User> copy = new ArrayList<User>();
	/**
	 * Set by publishResults just before its own notify, so that notify does not overwrite copy
	 * with the filtered subset. It is reset after every notify.
	 */
	private boolean notifyByFilter;
	private Filter filter;

	public ContactAdapter(Context context, int resource, List<User> objects) {
		super(context, resource, objects);
		this.resource = resource;
		this.list = objects;
		copy.addAll(objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. The header visibility is set on every call, so an old
		// header never lingers.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		User user = getItem(position);
		TextView header = (TextView) convertView.findViewById(R.id.header);
		String letter = user.getHeader();
		// A header shows above the first contact of each letter.
		if (!TextUtils.isEmpty(letter) && (position == 0 || !letter.equals(getItem(position - 1).getHeader()))) {
			header.setVisibility(View.VISIBLE);
			header.setText(letter);
		} else {
			header.setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(nameOf(user));
		return convertView;
	}

	/**
	 * The nickname is preferred, and the username is used when the nickname is null or empty.
	 */
	private static String nameOf(User user) {
		return TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
	}

	@Override
	public Object[] getSections() {
		// Letters are kept in order of first appearance, and empty headers are skipped. For
		// example, headers A, A, B give [A, B].
		List<String> sections = new ArrayList<String>();
		for (int i = 0; i < getCount(); i++) {
			String letter = getItem(i).getHeader();
			if (!TextUtils.isEmpty(letter) && !sections.contains(letter)) {
				sections.add(letter);
			}
		}
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		// section must be below the current section count, or the array access throws.
		Object letter = getSections()[section];
		for (int i = 0; i < getCount(); i++) {
			if (letter.equals(getItem(i).getHeader())) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		Object[] sections = getSections();
		for (int i = 0; i < sections.length; i++) {
			// A position whose header is empty or null matches no section and falls to section 0.
			if (sections[i].equals(getItem(position).getHeader())) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// A change that the filter did not make is the new full set.
		if (!notifyByFilter) {
			copy.clear();
			copy.addAll(list);
		}
		notifyByFilter = false;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence query) {
					List<User> values = new ArrayList<User>();
					for (User user : copy) {
						// The match is case-sensitive. A null query keeps every contact.
						if (query == null || nameOf(user).contains(query)) {
							values.add(user);
						}
					}
					FilterResults results = new FilterResults();
					results.values = values;
					results.count = values.size();
					return results;
				}

				@Override
				protected void publishResults(CharSequence query, FilterResults results) {
					// Rewrites the list shared with the superclass, which then shows only the
					// matches.
					list.clear();
					list.addAll((List<User>) results.values);
					notifyByFilter = true;
					notifyDataSetChanged();
				}
			};
		}
		return filter;
	}
}
