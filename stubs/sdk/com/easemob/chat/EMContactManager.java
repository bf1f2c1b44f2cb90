// Stand-in for the Easemob chat SDK (stubs/): contacts and blacklists of the in-memory chat
// service; adding or deleting a contact changes both users' lists.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();
    private final Map<String, List<String>> contacts = new HashMap<String, List<String>>();
    private final Map<String, List<String>> blackLists = new HashMap<String, List<String>>();

    public static EMContactManager getInstance() {
        return instance;
    }

    private static List<String> of(Map<String, List<String>> lists, String user) {
        List<String> list = lists.get(user);
        if (list == null) {
            list = new ArrayList<String>();
            lists.put(user, list);
        }
        return list;
    }

    private static String me() throws EaseMobException {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null) {
            throw new EaseMobException("not logged in");
        }
        return user;
    }

    public synchronized List<String> getContactUserNames() throws EaseMobException {
        return new ArrayList<String>(of(contacts, me()));
    }

    /**
     * Unlike the Easemob SDK, where adding a contact sends a request the other user must accept,
     * this stub at once puts each user in the other's contact list.
     */
    public synchronized void addContact(String username, String reason) throws EaseMobException {
        String me = me();
        if (!of(contacts, me).contains(username)) {
            of(contacts, me).add(username);
            of(contacts, username).add(me);
        }
    }

    public synchronized void deleteContact(String username) throws EaseMobException {
        String me = me();
        if (!of(contacts, me).remove(username)) {
            throw new EaseMobException(username + " is not a contact");
        }
        of(contacts, username).remove(me);
    }

    /**
     * The signed-in user's blacklist itself, so later changes show in it.
     */
    public synchronized List<String> getBlackListUsernames() {
        return of(blackLists, EMChatManager.getInstance().getCurrentUser());
    }

    public synchronized List<String> getBlackListUsernamesFromServer() throws EaseMobException {
        return new ArrayList<String>(of(blackLists, me()));
    }

    public synchronized void saveBlackList(List<String> blackList) {
        List<String> saved = getBlackListUsernames();
        saved.clear();
        saved.addAll(blackList);
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        List<String> blackList = of(blackLists, me());
        if (!blackList.contains(username)) {
            blackList.add(username);
        }
    }
}
