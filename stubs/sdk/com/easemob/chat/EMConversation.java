// Stand-in for the Easemob chat SDK (stubs/): the messages exchanged with one user or group.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String username;
    private final boolean group;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unread;

    EMConversation(String username, boolean group) {
        this.username = username;
        this.group = group;
    }

    void addMessage(EMMessage message, boolean unreadMessage) {
        messages.add(message);
        if (unreadMessage) {
            unread++;
        }
    }

    public String getUserName() {
        return username;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public void resetUnreadMsgCount() {
        unread = 0;
    }

    public int getMsgCount() {
        return messages.size();
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
