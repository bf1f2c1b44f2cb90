/*
 * Lists chat conversations with a name, avatar, unread count, time and a digest of the last
 * message. conversationList is the list handed to ArrayAdapter, and so the one shown.
 * copyConversationList is a snapshot of the full set that ChatAllHistoryAdapter$ConversationFilter
 * searches. notifyDataSetChanged re-takes that snapshot after outside changes, but not after a
 * filter publish, which sets notiyfyByFilter first. For a user conversation, getView shows the id
 * at once and then replaces the name and avatar from an asynchronous user lookup.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatui.utils.SmileUtils;
import com.easemob.util.DateUtils;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.SimpleUser;
import mobi.pelridex.zhy.http.HttpApi;

import org.apache.http.Header;

/**
 * 显示所有聊天记录adpater
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

  private LayoutInflater inflater;
  List<EMConversation> conversationList;
  List<EMConversation> copyConversationList;
  private ChatAllHistoryAdapter$ConversationFilter conversationFilter;
  /**
   * True only between a filter publish and the next notifyDataSetChanged, which clears it.
   */
  boolean notiyfyByFilter;

  public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
    super(context, textViewResourceId, objects);
    conversationList = objects;
    // The snapshot is a separate list, so filtering conversationList later leaves it intact.
    copyConversationList = new ArrayList<EMConversation>();
    copyConversationList.addAll(objects);
    inflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
    }

    ChatAllHistoryAdapter$ViewHolder holder = (ChatAllHistoryAdapter$ViewHolder) convertView.getTag();
    // The holder is built once per inflated row and afterwards read back from its tag.
    if (holder == null) {
      holder = new ChatAllHistoryAdapter$ViewHolder();
      holder.name = (TextView) convertView.findViewById(R.id.name);
      holder.unreadCount = (TextView) convertView.findViewById(R.id.unread_msg_number);
      holder.lastMessage = (TextView) convertView.findViewById(R.id.message);
      holder.time = (TextView) convertView.findViewById(R.id.time);
      holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
      holder.failIcon = convertView.findViewById(R.id.failIcon);
      holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
      convertView.setTag(holder);
    }

    if (position % 2 == 0) {
      holder.container.setBackgroundResource(R.drawable.list_selector_light);
    } else {
      holder.container.setBackgroundResource(R.drawable.list_selector_dark);
    }

    // 获取与此用户/群组的会话
    EMConversation conversation = getItem(position);
    // 获取用户username或者群组groupid
    String username = conversation.getUserName();

    EMContact emContact = null;
    boolean isContains = false;
    // A linear scan over all groups decides whether the id is a group; the first group with an
    // equal id is used.
    List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();
    for (EMGroup group : groups) {
      if (group.getGroupId().equals(username)) {
        emContact = group;
        isContains = true;
        break;
      }
    }

    // The row remembers whose name it shows, so a late answer for a recycled row is dropped,
    // and an avatar still loading for it is cancelled.
    holder.name.setTag(username);
    Picasso.with(getContext()).cancelRequest(holder.avatar);
    // A group shows the group icon and its nick, or the id when the nick is null. Any other id
    // gets a fixed label if it is one of two reserved ids, else the id itself, until the lookup
    // below answers.
    if (isContains) {
      holder.avatar.setImageResource(R.drawable.group_icon);
      holder.name.setText(emContact.getNick() != null ? emContact.getNick() : username);
    } else {
      // 群group昵称
      if (username.equals("item_groups")) {
        holder.name.setText("群聊");
      } else if (username.equals("item_new_friends")) {
        holder.name.setText("申请与通知");
      } else
        holder.name.setText(username);
      // The default avatar is set first, so a recycled row does not keep the previous user's
      // picture while the lookup runs.
      holder.avatar.setImageResource(R.drawable.touxiang_moren);

      // Only a name carrying a numeric user id after its first three characters is looked up;
      // others, such as a group that is not in the list, keep the name shown.
      int id = username.matches("...\\d{1,9}") ? Integer.valueOf(username.substring(3)) : 0;

      final ChatAllHistoryAdapter$ViewHolder viewHolder = holder;
      // For example "abc123" gives id 123, while "abc0" gives 0 and sends no request. A request is
      // sent on each bind of such a row.
      if (id != 0) HttpApi.findUsers(getContext(), "", id, 0, new BaseJsonHttpResponseHandler<Object>() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {

          // response is the List<SimpleUser> built by parseResponse below.
          List<SimpleUser> list = (List<SimpleUser>) response;

          Log.i("", "findUsers onSuccess ");

          // Only the first user is used, and only while the row still shows the same id. An empty
          // avatar URL keeps the default picture.
          if (!list.isEmpty() && username.equals(viewHolder.name.getTag())) {
            SimpleUser user = list.get(0);
            String avatar = user.getAvatar();
            String nickname = user.getNickname();
            viewHolder.name.setText(nickname);
            if (!TextUtils.isEmpty(avatar)) {
              Picasso.with(getContext()).load(avatar).error(R.drawable.default_image).into(viewHolder.avatar);
            }
          }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
          // On failure the row keeps the raw id and the default avatar.
          Log.i("", "findUsers onFailure  " + rawJsonData);
        }

        @Override
        protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
          // Parses the body as a JSON array of SimpleUser whether or not it is a failure body.
          return JSON.parseArray(rawJsonData, SimpleUser.class);
        }
      });
    }

    if (conversation.getUnreadMsgCount() > 0) {
      // 显示与此用户的消息未读数
      holder.unreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()));
      holder.unreadCount.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the badge's space in the layout.
      holder.unreadCount.setVisibility(View.INVISIBLE);
    }


    // For a conversation with no messages, the message text, time and fail icon are cleared.
    if (conversation.getMsgCount() != 0) {
      // 把最后一条消息的内容作为item的message内容
      EMMessage lastMessage = conversation.getLastMessage();
      holder.lastMessage.setText(SmileUtils.getSmiledText(getContext(), getMessageDigest(lastMessage, (this.getContext()))),
              TextView.BufferType.SPANNABLE);

      holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
      // The fail icon shows only for a message this side sent whose status is FAIL.
      if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
        holder.failIcon.setVisibility(View.VISIBLE);
      } else {
        holder.failIcon.setVisibility(View.GONE);
      }
    } else {
      holder.lastMessage.setText("");
      holder.time.setText("");
      holder.failIcon.setVisibility(View.GONE);
    }
    return convertView;
  }

  /**
   * 根据消息内容和消息类型获取消息内容提示
   */
  private String getMessageDigest(EMMessage message, Context context) {
    String digest = "";
    // Each message type maps to a localized label; only TXT returns the message text itself.
    switch (message.getType()) {
    case LOCATION: // 位置消息
      // A received location names its sender through the location_recv format, while a sent one
      // gets only the prefix.
      if (message.direct == EMMessage.Direct.RECEIVE) {
        digest = String.format(getStrng(context, R.string.location_recv), message.getFrom());
        return digest;
      } else {
        digest = getStrng(context, R.string.location_prefix);
      }
      break;
    case IMAGE: // 图片消息
      ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
      digest = getStrng(context, R.string.picture) + imageBody.getFileName();
      break;
    case VOICE:// 语音消息
      digest = getStrng(context, R.string.voice);
      break;
    case VIDEO: // 视频消息
      digest = getStrng(context, R.string.video);
      break;
    case TXT: // 文本消息
      // A text message flagged with is_voice_call gets the voice-call label before its text.
      if (!message.getBooleanAttribute("is_voice_call", false)) {
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        digest = txtBody.getMessage();
      } else {
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        digest = getStrng(context, R.string.voice_call) + txtBody.getMessage();
      }
      break;
    case FILE: // 普通文件消息
      digest = getStrng(context, R.string.file);
      break;
    // An unlisted type prints to standard error and yields an empty digest.
    default:
      System.err.println("error, unknow type");
      return "";
    }

    return digest;
  }

  @Override
  public Filter getFilter() {
    // Made once and reused. Because copyConversationList is only ever cleared and refilled, never
    // replaced, the filter's reference to it stays current.
    if (conversationFilter == null) {
      conversationFilter = new ChatAllHistoryAdapter$ConversationFilter(this, copyConversationList);
    }
    return conversationFilter;
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    // The snapshot follows outside changes only. After a filter publish it is left alone, so it
    // still holds every conversation.
    if (!notiyfyByFilter) {
      copyConversationList.clear();
      copyConversationList.addAll(conversationList);
    }
    // Cleared on every call, so the flag covers exactly one notification.
    notiyfyByFilter = false;
  }

  String getStrng(Context context, int resId) {
    return context.getResources().getString(resId);
  }
}
