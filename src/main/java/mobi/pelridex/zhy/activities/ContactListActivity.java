/*
 * Shows the user's contacts in a sticky-header list, with a header row for new records and adding
 * friends and a red dot for unread messages. The contact list is fetched from HttpApi on every
 * resume and replaces the whole local list. The message count is fetched once in onCreate, using
 * the last update time from MetaSpUtil. Tapping a row opens the contact's detail screen, and a
 * confirmed long press deletes the contact on the server and then removes that row locally.
 */
package mobi.pelridex.zhy.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.ContactListAdapter;
import mobi.pelridex.zhy.data.ContactVo;
import mobi.pelridex.zhy.data.StringDataVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactListActivity extends BaseActivity implements View.OnClickListener {

	ImageView icBack;
	TextView title;
	ImageView rightaction;

	StickyListHeadersListView listView;
	ContactListAdapter adapter;
	LinearLayout container;
	TextView redDot;

	/**
	 * Backing list shared with the adapter; it is only changed in place (clear, addAll, remove)
	 * and then notifyDataSetChanged is called, so the adapter keeps the same list object.
	 */
	List<ContactVo> data = new ArrayList<ContactVo>();
	/**
	 * alpha, byTime and type are fixed arguments passed unchanged to HttpApi.getContacts.
	 */
	private int alpha = 1;

	private int byTime = 0;
	private int type = 1;

	/**
	 * position is already an index into data, not a list-view position; the row is removed locally
	 * only after the server call succeeds, with no refetch.
	 */
	final void deleteContact(final int position, int cid) {
		HttpApi.deleteContact(this, cid, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Toast.makeText(ContactListActivity.this, "删除好友失败，请稍后再试", Toast.LENGTH_SHORT).show();
				Log.d("", "deleteContact onFailure  " + statusCode + "  " + responseString + "  " + throwable.toString());
				
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				data.remove(position);
				adapter.notifyDataSetChanged();
				Toast.makeText(ContactListActivity.this, "删除好友成功", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void getContactList() {
		// A failure is only logged, so the list keeps whatever it showed before.
		HttpApi.getContacts(this, alpha, byTime, type, new BaseJsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJson, Object obj) {
				Log.i("", "getContacts onFailure" + rawJson);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJson, Object obj) {
				List<ContactVo> contacts = (List<ContactVo>) obj;
				Log.i("", "getContacts onSuccess");
				// Clearing before addAll makes each fetch a full replacement rather than an
				// append.
				data.clear();
				data.addAll(contacts);
				adapter.notifyDataSetChanged();
			}

			@Override
			protected Object parseResponse(String json, boolean isFailure) {
				return JSON.parseArray(json, ContactVo.class);
			}

		});
	}
	
	private void getMsgNum(long updatetime){
		HttpApi.getMsgNum(this, updatetime, new BaseJsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJson, Object obj) {
				Log.d("", "getMsgNum onFailure  " + rawJson);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJson, Object obj) {
				// This local data shadows the data field, so the contact list is not touched here.
				StringDataVo data = (StringDataVo)obj; 
				Log.d("", "getMsgNum onSuccess  =" + data.getData());
				// Integer.valueOf throws NumberFormatException if the string is not a plain
				// integer; a count above 0 shows the dot, and 0 or less hides it.
				int num = Integer.valueOf(data.getData());
				if(num > 0){
					redDot.setVisibility(View.VISIBLE);
				}else{
					redDot.setVisibility(View.GONE);
				}
			}

			@Override
			protected Object parseResponse(String json, boolean isFailure) {
				return JSON.parseObject(json, StringDataVo.class);
			}});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.new_record:
			startActivity(new Intent(this, NewRecordActivity.class));
			break;
		case R.id.add_friend:
			startActivity(new Intent(this, AddContactActivity.class));
			break;
		case R.id.right_action:
			startActivity(new Intent(this, NewMsgActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_list);
		ButterKnife.inject(this);
		title.setText("通讯录");
		icBack.setOnClickListener(this);
		rightaction.setOnClickListener(this);
		adapter = new ContactListAdapter(this, data);
		// contact header
		View header = LayoutInflater.from(this).inflate(R.layout.header_contact, null);
		listView.addHeaderView(header);
		View newRecord = header.findViewById(R.id.new_record);
		View addFriend = header.findViewById(R.id.add_friend);
		newRecord.setOnClickListener(this);
		addFriend.setOnClickListener(this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// data is indexed with position minus listView.getHeaderViewsCount(). The long-click
				// handler applies the same offset so both handlers reach the same contact.
				ContactVo contact = data.get(position - listView.getHeaderViewsCount());
				// A uid1 of 0 opens the detail screen by contact id and nickname; any other value
				// passes uid1 as uid instead.
				if (contact.getUid1() == 0) {
					Intent intent = new Intent(ContactListActivity.this, UserDetailActivity.class);
					intent.putExtra("cid", contact.getId());
					intent.putExtra("nickname", contact.getNickname());
					startActivity(intent);
				} else {
					Intent intent = new Intent(ContactListActivity.this, UserDetailActivity.class);
					intent.putExtra("uid", contact.getUid1());
					startActivity(intent);
				}
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				new AlertDialog.Builder(ContactListActivity.this).setTitle("提示").setMessage("要删除该好友吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The header offset is applied when the user confirms, to the
								// position captured at the long press.
								ContactVo vo = data.get(position - listView.getHeaderViewsCount());
								deleteContact(position - listView.getHeaderViewsCount(), vo.getId());
							}

						}).setNegativeButton("取消", null).show();
				// Returning true consumes the long press, so the item click handler does not also
				// open the detail screen.
				return true;
			}

		});
		
		// Read once per creation, so the red dot is not rechecked when the activity only resumes.
		long  updatetime = MetaSpUtil.getInstance().getLast(this);
		getMsgNum(updatetime);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on every resume shows the server's current list after returning from another
		// screen, such as AddContactActivity.
		getContactList();
	}
}
