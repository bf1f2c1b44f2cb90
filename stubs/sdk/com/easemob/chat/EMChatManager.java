// Stand-in for the Easemob chat SDK (stubs/): an in-memory chat service inside this process. An
// account is made by its first login and keeps that password; a sent message lands in the
// sender's conversation and, unread, in each receiver's; importMessage delivers one from outside.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Map<String, Hashtable<String, EMConversation>> conversations = new HashMap<String, Hashtable<String, EMConversation>>();
    private final EMChatOptions options = new EMChatOptions();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    /**
     * Unlike the Easemob SDK, whose login runs asynchronously against its server and fails for an
     * unregistered user, this stub calls back on the calling thread and registers the user on a
     * first login.
     */
    public synchronized void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0 || password == null || password.length() == 0) {
            callback.onError(-1, "username or password is empty");
            return;
        }
        String known = accounts.get(username);
        if (known != null && !known.equals(password)) {
            callback.onError(-2, "wrong password");
            return;
        }
        accounts.put(username, password);
        currentUser = username;
        callback.onSuccess();
    }

    public synchronized void logout(EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void activityResumed() {
    }

    /**
     * The Easemob SDK loads stored conversations from its local database here, but this stub keeps
     * them only in memory and does nothing.
     */
    public void loadAllConversations() {
    }

    private Hashtable<String, EMConversation> conversationsOf(String user) {
        Hashtable<String, EMConversation> all = conversations.get(user);
        if (all == null) {
            all = new Hashtable<String, EMConversation>();
            conversations.put(user, all);
        }
        return all;
    }

    private EMConversation conversation(String owner, String with, boolean group) {
        Hashtable<String, EMConversation> all = conversationsOf(owner);
        EMConversation conversation = all.get(with);
        if (conversation == null) {
            conversation = new EMConversation(with, group);
            all.put(with, conversation);
        }
        return conversation;
    }

    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversationsOf(currentUser);
    }

    public synchronized EMConversation getConversation(String username) {
        return conversation(currentUser, username, EMGroupManager.getInstance().getGroup(username) != null);
    }

    public synchronized boolean deleteConversation(String username, boolean isGroup) {
        return conversationsOf(currentUser).remove(username) != null;
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversationsOf(currentUser).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Unlike the Easemob SDK, which sends over the network and reports on another thread, this
     * stub delivers in-process and calls onSuccess before returning.
     */
    public synchronized void sendMessage(EMMessage message, EMCallBack callback) {
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        message.setFrom(currentUser);
        message.status = EMMessage.Status.SUCCESS;
        conversation(currentUser, message.getTo(), group).addMessage(message, false);
        if (group) {
            for (String member : EMGroupManager.getInstance().getGroup(message.getTo()).getMembers()) {
                if (!member.equals(currentUser)) {
                    conversation(member, message.getTo(), true).addMessage(message.received(), true);
                }
            }
        } else {
            conversation(message.getTo(), currentUser, false).addMessage(message.received(), true);
        }
        callback.onSuccess();
    }

    /**
     * Puts a message into the signed-in user's conversations, as if it had arrived.
     */
    public synchronized void importMessage(EMMessage message, boolean unread) {
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        conversation(currentUser, group ? message.getTo() : message.getFrom(), group).addMessage(message, unread);
    }

    public void ackMessageRead(String username, String msgId) throws EaseMobException {
        if (currentUser == null) {
            throw new EaseMobException("not logged in");
        }
    }

    public void setMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /**
     * A received voice is fetched when its file is on this device.
     */
    public void asyncFetchMessage(EMMessage message) {
        boolean present = message.getBody() instanceof VoiceMessageBody
                && new File(((VoiceMessageBody) message.getBody()).getLocalUrl()).exists();
        message.status = present ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }
}
