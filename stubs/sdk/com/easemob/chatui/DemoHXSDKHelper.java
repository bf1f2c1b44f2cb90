// Stand-in for the Easemob chat demo UI classes (stubs/): holds the chat account of this device
// and its contact list, read from UserDao until one is set.
package com.easemob.chatui;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatui.db.UserDao;
import com.easemob.chatui.domain.User;

import java.util.ArrayList;
import java.util.Map;

public class DemoHXSDKHelper {
    private Context context;
    private SharedPreferences prefs;
    private Map<String, User> contactList;

    public void onInit(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("hxsdk", Context.MODE_PRIVATE);
    }

    public Map<String, User> getContactList() {
        if (contactList == null) {
            contactList = new UserDao(context).getContactList();
        }
        return contactList;
    }

    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    public String getHXId() {
        return prefs.getString("hxid", null);
    }

    public void setHXId(String hxId) {
        prefs.edit().putString("hxid", hxId).commit();
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).commit();
    }

    /**
     * Signs out of the chat service and forgets the account and its contacts.
     */
    public void logout(EMCallBack callback) {
        setPassword(null);
        contactList = null;
        new UserDao(context).saveContactList(new ArrayList<User>());
        EMChatManager.getInstance().logout(callback);
    }
}
