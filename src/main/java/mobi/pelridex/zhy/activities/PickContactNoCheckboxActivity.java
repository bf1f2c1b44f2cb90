/*
 * Lets the user pick one contact from a list sorted by username and returns that username as the
 * "username" extra with RESULT_OK. Contacts come from the app-wide contact map, minus two special
 * keys. The list is filled and sorted before the adapter is built on it, so the adapter shows that
 * order.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chatui.domain.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.ZhyApp;
import mobi.pelridex.zhy.adapter.ContactAdapter;
import mobi.pelridex.zhy.views.Sidebar;

public class PickContactNoCheckboxActivity extends BaseActivity {
	private ListView listView;
	private Sidebar sidebar;
	protected ContactAdapter contactAdapter;
	private List<User> contactList;

	@Override
	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_contact_no_checkbox);

		listView = (ListView) findViewById(R.id.list);
		sidebar = (Sidebar) findViewById(R.id.sidebar);
		sidebar.setListView(listView);

		//获取设置contactlist
		contactList = new ArrayList<User>();
		// The list must be filled before the adapter is created, since the adapter is given this
		// same list.
		getContactList();

		//设置adapter
		contactAdapter = new ContactAdapter(this, R.layout.row_contact, contactList);
		listView.setAdapter(contactAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick(position);
			}
		});
	}

	/**
	 * Clears first so repeated calls never duplicate entries; entries keyed "item_new_friends" or
	 * "item_groups" are left out, and the rest are sorted by username.
	 */
	private void getContactList() {
		contactList.clear();
		Map<String, User> users = ZhyApp.getInstance().getContactList();
		Iterator<Map.Entry<String, User>> iterator = users.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, User> entry = iterator.next();
			if (!entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups"))
				contactList.add(entry.getValue());
		}
		// 排序
		Collections.sort(contactList, new UsernameComparator());
	}

	protected void onListItemClick(int position) {
		// Reads the user from the adapter at the clicked position, so the result matches the
		// sorted row the user saw.
		setResult(RESULT_OK, new Intent().putExtra("username", contactAdapter.getItem(position).getUsername()));
		finish();
	}

	/**
	 * Plain String comparison is case-sensitive, so uppercase names come first, e.g. "Zoe" sorts
	 * before "adam".
	 */
	class UsernameComparator implements Comparator<User> {

		@Override
		public int compare(User lhs, User rhs) {
			return lhs.getUsername().compareTo(rhs.getUsername());
		}

	}
}
