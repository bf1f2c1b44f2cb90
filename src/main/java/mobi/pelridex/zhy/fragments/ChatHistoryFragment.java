/*
 * Shows the device's chat conversations that hold at least one message, newest first, and opens a
 * chat when one is tapped. onCreateView inflates the layout, binds the views and wires the
 * contact-list button; onActivityCreated fills conversationList, attaches the adapter and sets the
 * tap and long-press handlers; onResume then reloads the list through refresh. Group chats open at
 * once, while one-to-one chats first go through find, which looks the user up over HTTP and starts
 * HxChatActivity only when the reply arrives. refresh and the delete action cast the host to
 * MainActivity, so this fragment must live in one.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.ZhyApp;
import mobi.pelridex.zhy.activities.ContactListActivity;
import mobi.pelridex.zhy.activities.HxChatActivity;
import mobi.pelridex.zhy.activities.LoginActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.adapter.ChatAllHistoryAdapter;
import mobi.pelridex.zhy.data.SimpleUser;
import mobi.pelridex.zhy.http.HttpApi;

import org.apache.http.Header;

public class ChatHistoryFragment extends Fragment {
	ChatAllHistoryAdapter adapter;

	/**
	 * nickname and avatarUrl are overwritten by each successful find and then put into the chat
	 * Intent.
	 */
	String nickname;
	String avatarUrl;
	/**
	 * Set by ButterKnife in onCreateView and nulled in onDestroyView, so they are valid only
	 * between those calls.
	 */
	TextView contactList;
	public RelativeLayout errorItem;
	ListView listView;
	public TextView errorText;
	TextView title;

	/**
	 * Takes everything after the first three characters of the user name as a decimal id, so
	 * "abc42" gives 42; a shorter or non-numeric name makes substring or valueOf throw before any
	 * request is sent.
	 */
	final void find(String userJyId){
		final int junYiId = Integer.valueOf(userJyId.substring(3));
		HttpApi.findUsers(getActivity(), "", junYiId, 0, new BaseJsonHttpResponseHandler<List<SimpleUser>>() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, List<SimpleUser> simpleUsers) {
				Log.i("","findUsers onFailure  "+rawJsonData);
				// Only a 401 sends the user back to LoginActivity, and FLAG_ACTIVITY_CLEAR_TOP
				// drops any activities above an existing login screen; other failures are only
				// logged.
				if(statusCode==401){
					Toast.makeText(getActivity(), "登录状态已过期，请重新登录", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, List<SimpleUser> simpleUsers) {

				Log.i("", "findUsers onSuccess ");
				// An empty result opens nothing; otherwise only the first match is used, and the
				// chat gets the original user name together with the parsed numeric id.
				if(!simpleUsers.isEmpty()){
					SimpleUser user =simpleUsers.get(0);
                    avatarUrl = user.getAvatar();
                    nickname = user.getNickname();
					Intent intent = new Intent(getActivity(), HxChatActivity.class);
					intent.putExtra("userId",userJyId);
					intent.putExtra("nickname",nickname);
					intent.putExtra("avatar",avatarUrl);
					intent.putExtra("uid",junYiId);
					startActivity(intent);
				}
			}

			@Override
			protected List<SimpleUser> parseResponse(String rawJsonData, boolean isFailure) {
				// Success and failure bodies go through the same array parser; the isFailure flag
				// is not consulted.
				return JSON.parseArray(rawJsonData,SimpleUser.class);
			}
		});
	}

	private List<EMConversation> conversationList = new ArrayList<EMConversation>();
	/**
	 * 获取所有有消息的会话
	 */
	private List<EMConversation> loadConversationsWithRecentChat() {
		// 获取所有会话
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		// 过滤掉messages size为0的conversation
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (EMConversation conversation : conversations.values()) {
			// Conversations with no messages are dropped before sorting, so the comparator only
			// gets conversations that hold at least one message.
			if (conversation.getAllMessages().size() != 0) {
				list.add(conversation);
			}
		}
		// 排序
		sortConversationByLastChatTime(list);
		return list;
	}

	/**
	 * 根据最后一条消息的时间排序
	 * 
	 * @param conversationList
	 */
	private void sortConversationByLastChatTime(List<EMConversation> conversationList) {
		// Sorts in place with the newest last message first: with con1 at 2000 and con2 at 1000,
		// compare returns -1, so con1 comes first. Equal times return 0, and the stable sort keeps
		// their earlier order.
		Collections.sort(conversationList, new Comparator<EMConversation>() {
			@Override
			public int compare(final EMConversation con1, final EMConversation con2) {

				EMMessage con2LastMessage = con2.getLastMessage();
				EMMessage con1LastMessage = con1.getLastMessage();
				if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {
					return 0;
				} else if (con2LastMessage.getMsgTime() > con1LastMessage.getMsgTime()) {
					return 1;
				} else {
					return -1;
				}
			}

		});
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// On a restore with isConflict set, setup stops here and adapter stays null, which is why
		// refresh checks adapter before notifying.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;

		conversationList.addAll(loadConversationsWithRecentChat());
		// The adapter is given this same conversationList object, so refresh can reload it by
		// clearing and refilling the list in place.
		adapter = new ChatAllHistoryAdapter(getActivity(), 1, conversationList);
		listView.setAdapter(adapter);
		final String cantChatWithYourself = getResources().getString(R.string.Cant_chat_with_yourself);
		    // 设置item点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EMConversation conversation = adapter.getItem(position);
				String userId = conversation.getUserName();
				// Tapping your own conversation only shows a toast.
				if (userId.equals(ZhyApp.getInstance().getUserName()))
					Toast.makeText(getActivity(), cantChatWithYourself, Toast.LENGTH_SHORT).show();
				else {
					Intent intent = new Intent(getActivity(), HxChatActivity.class);
					// Group chats start HxChatActivity at once with chatType 2 and the group id;
					// one-to-one chats wait on find's lookup, so that activity starts only after
					// the HTTP reply.
					if(conversation.isGroup()){
						intent.putExtra("chatType", 2);
						intent.putExtra("groupId", userId);
						startActivity(intent);
					}else {
						find(userId);
					}

				}
			}

		});
		// A long press on a row opens the delete_message menu inflated in onCreateContextMenu.
		registerForContextMenu(listView);
	}
    
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_message) {
			// The menu info is the AdapterContextMenuInfo of the long-pressed row because the menu
			// was registered on listView; its position indexes the adapter.
			EMConversation tobeDeleteCons = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
			// 删除此会话
			EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup());
            // The conversation is removed from the adapter as well as from the chat manager, so
            // the list updates without a reload, and then the host's updateUnreadLabel runs.
            adapter.remove(tobeDeleteCons);
			adapter.notifyDataSetChanged();
			((MainActivity) getActivity()).updateUnreadLabel();
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_chat_history,
				container,false);
		ButterKnife.inject(this, view);

		contactList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),ContactListActivity.class);
				startActivity(intent);
			}
		});

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields so the fragment holds no references to the destroyed
		// layout.
		ButterKnife.reset(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// On first display this runs after onActivityCreated, so the conversations are loaded
		// twice; later resumes pick up new or deleted conversations.
		refresh();
	}

	/**
	 * Needs a MainActivity host. It refills conversationList and notifies the adapter only when
	 * onActivityCreated built one.
	 */
	public void refresh() {
		((MainActivity) getActivity()).updateUnreadLabel();
		conversationList.clear();
		conversationList.addAll(loadConversationsWithRecentChat());

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
