/*
 * Narrows the chat history list to conversations whose display name matches a typed prefix.
 * performFiltering runs the match over the snapshot list it was given, and publishResults writes
 * the result into the adapter's shown list. The display name is the group name when the id belongs
 * to a known group, otherwise the user name. Matching is case-sensitive.
 */
package mobi.pelridex.zhy.adapter;

import android.widget.Filter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

class ChatAllHistoryAdapter$ConversationFilter extends Filter {
    private ChatAllHistoryAdapter adapter;

    /**
     * This is the same list object as adapter.copyConversationList, so each query runs against
     * every conversation, not what the last publish left.
     */
    private List<EMConversation> conversations = null;

    public ChatAllHistoryAdapter$ConversationFilter(ChatAllHistoryAdapter adapter, List<EMConversation> conversations) {
        super();
        this.adapter = adapter;
        this.conversations = conversations;
    }

    protected Filter.FilterResults performFiltering(CharSequence prefix) {
        Filter.FilterResults results = new Filter.FilterResults();
        if (this.conversations == null) {
            this.conversations = new ArrayList<EMConversation>();
        }

        // An empty or null prefix restores the whole snapshot from the adapter.
        if ((prefix == null) || (prefix.length() == 0)) {
            results.values = adapter.copyConversationList;
            results.count = adapter.copyConversationList.size();
        } else {

            String prefixString = prefix.toString();
            // A copy taken at once, since the UI thread may refill the list while this runs.
            List<EMConversation> conversations = new ArrayList<EMConversation>(this.conversations);
            int count = conversations.size();

            ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();

            for (int i = 0; i < count; i++) {
                EMConversation value = conversations.get(i);
                String username = value.getUserName();
                // A conversation id that names a known group is matched by the group's name
                // instead of its id.
                EMGroup group = EMGroupManager.getInstance().getGroup(username);
                if (group != null) {
                    username = group.getGroupName();
                }
                if (username.startsWith(prefixString)) {
                    newValues.add(value);
                } else {
                    // Otherwise each space-separated word is tried, so prefix "Hik" matches
                    // "Weekend Hikers" on its second word. The break keeps a conversation from
                    // being added twice.
                    String[] words = username.split(" ");
                    for (String word : words) {
                        if (word.startsWith(prefixString)) {
                            newValues.add(value);
                            break;
                        }
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }

        return results;
    }


    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // The shown list is refilled in place through the List itself, not adapter methods, so
        // only the notification below follows.
        adapter.conversationList.clear();
        adapter.conversationList.addAll((List<EMConversation>) results.values);
        // The flag is set first so that the adapter's notifyDataSetChanged skips re-taking its
        // snapshot, which would otherwise shrink to the filtered rows. With no match, the view is
        // invalidated instead.
        if (results.count > 0) {
            adapter.notiyfyByFilter = true;
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
