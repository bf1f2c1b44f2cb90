/*
 * The intent extras choose a single or group chat and its id. onCreate sets the title, looks up
 * the conversation for that id and attaches MessageAdapter, which reads messages straight from the
 * conversation each time the list refreshes. Sending builds a text message and hands it to
 * EMChatManager. The callbacks move back to the UI thread with runOnUiThread before they touch any
 * views.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatui.utils.CommonUtils;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.VoicePlayClickListener;

/**
 * One conversation: with a user (extras userId, the chat id, and nickname, the title when given)
 * or, for chatType 2, with the group groupId. It lists the messages, sends text, and plays voice
 * messages.
 */
public class HxChatActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Id of the voice message playing now, read and written by VoicePlayClickListener.
	 */
	public String playMsgId;
	private String toChatUsername;
	private boolean group;
	private EMConversation conversation;
	private EditText edit;
	private MessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		// chatType defaults to 1, so a missing extra means a single chat. Only 2 selects a group.
		group = getIntent().getIntExtra("chatType", 1) == 2;
		toChatUsername = getIntent().getStringExtra(group ? "groupId" : "userId");
		String nickname = getIntent().getStringExtra("nickname");
		TextView title = (TextView) findViewById(R.id.title);
		// For a group, the title is the group name from EMGroupManager. For a user, it is the
		// nickname, or the id when the nickname is empty.
		title.setText(group ? EMGroupManager.getInstance().getGroup(toChatUsername).getGroupName()
				: TextUtils.isEmpty(nickname) ? toChatUsername : nickname);
		// The conversation is keyed by the user or group id chosen above.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		edit = (EditText) findViewById(R.id.edit);
		adapter = new MessageAdapter();
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		findViewById(R.id.ic_back).setOnClickListener(this);
		findViewById(R.id.send).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The unread count is cleared whenever the screen is visible. The refresh also picks up
		// messages that arrived while the screen was paused.
		conversation.resetUnreadMsgCount();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.send:
			String text = edit.getText().toString();
			// Only an empty box is ignored; text made only of spaces is still sent.
			if (!TextUtils.isEmpty(text)) {
				sendText(text);
			}
			break;
		}
	}

	private void sendText(String text) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// Single chats keep the message's default chat type.
		if (group) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.addBody(new TextMessageBody(text));
		// The recipient is the user or group id.
		message.setReceipt(toChatUsername);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The box is cleared only after a successful send, so on failure the text
						// stays for a retry.
						edit.setText("");
						adapter.notifyDataSetChanged();
					}
				});
			}

			@Override
			public void onError(int code, final String message) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(HxChatActivity.this, "发送失败：" + message, Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/**
	 * The conversation's messages; received ones on the left, sent ones on the right.
	 */
	private class MessageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// getCount and getItem both read the conversation on every call and keep no copy, so
			// notifyDataSetChanged is enough to show new messages.
			return conversation.getMsgCount();
		}

		@Override
		public EMMessage getItem(int position) {
			return conversation.getAllMessages().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(HxChatActivity.this).inflate(R.layout.row_message, parent, false);
			}
			EMMessage message = getItem(position);
			// Rows are recycled, so every view's text, gravity and visibility is set on each bind.
			// This stops a reused row from keeping an earlier message's state.
			boolean received = message.direct == EMMessage.Direct.RECEIVE;
			((LinearLayout) convertView).setGravity(received ? android.view.Gravity.LEFT : android.view.Gravity.RIGHT);
			((TextView) convertView.findViewById(R.id.name)).setText(received ? message.getFrom() : "");
			TextView text = (TextView) convertView.findViewById(R.id.message);
			ImageView voice = (ImageView) convertView.findViewById(R.id.iv_voice);
			ImageView readStatus = (ImageView) convertView.findViewById(R.id.read_status);
			boolean isVoice = message.getType() == EMMessage.Type.VOICE;
			voice.setVisibility(isVoice ? View.VISIBLE : View.GONE);
			// The unread dot shows only for a received voice message that has not been listened to
			// yet.
			readStatus.setVisibility(isVoice && received && !message.isListened() ? View.VISIBLE : View.GONE);
			if (isVoice) {
				// Voice messages show their length with a trailing quote mark; a length of 5 shows
				// as 5".
				text.setText(((VoiceMessageBody) message.getBody()).getLength() + "\"");
				voice.setImageResource(received ? R.drawable.chatfrom_voice_playing : R.drawable.chatto_voice_playing);
				// Each bind attaches a new listener. It is given the adapter and the activity, so
				// it can refresh the list and update playMsgId.
				voice.setOnClickListener(new VoicePlayClickListener(message, voice, readStatus, this, HxChatActivity.this, toChatUsername));
			} else {
				text.setText(CommonUtils.getMessageDigest(message, HxChatActivity.this));
			}
			return convertView;
		}
	}
}
