// Stand-in for the Easemob chat demo UI classes (stubs/): the saved contact list, kept in memory
// for the life of the process.
package com.easemob.chatui.db;

import android.content.Context;

import com.easemob.chatui.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDao {
    private static final Map<String, User> saved = new HashMap<String, User>();

    public UserDao(Context context) {
    }

    public void saveContactList(List<User> contacts) {
        synchronized (saved) {
            saved.clear();
            for (User user : contacts) {
                saved.put(user.getUsername(), user);
            }
        }
    }

    public Map<String, User> getContactList() {
        synchronized (saved) {
            return new HashMap<String, User>(saved);
        }
    }

    public void deleteContact(String username) {
        synchronized (saved) {
            saved.remove(username);
        }
    }
}
