/*
 * Deletes one contact from the chat server, the local UserDao database and the app-wide contact
 * map, in that order. It then hands the outcome to the UI thread with runOnUiThread, because the
 * dialog and adapter are changed there.
 */
package mobi.pelridex.zhy.fragments;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.chatui.db.UserDao;
import com.easemob.chatui.domain.User;

import mobi.pelridex.zhy.ZhyApp;

class HxContactlistFragment$DeleteContactTask implements Runnable {
    /**
     * These fields are package-private and final so that DeleteContactDone and DeleteContactFailed
     * can read them.
     */
    final ProgressDialog progressDialog;
    final String failureMessage;
    final User user;
   final HxContactlistFragment fragment;
    HxContactlistFragment$DeleteContactTask(HxContactlistFragment fragment, User user, ProgressDialog progressDialog, String failureMessage) {
        this.fragment = fragment;
        this.user = user;
        this.progressDialog = progressDialog;
        this.failureMessage = failureMessage;
    }

    public void run() {
        try {
            // The server delete comes first; if it throws, the local database and in-memory map
            // are left unchanged.
            EMContactManager.getInstance().deleteContact(this.user.getUsername());
            new UserDao(this.fragment.getActivity()).deleteContact(this.user.getUsername());
            ZhyApp.getInstance().getContactList().remove(this.user.getUsername());
            this.fragment.getActivity().runOnUiThread(new HxContactlistFragment$DeleteContactDone(this));
        } catch (Exception e) {
            // An exception from any of the three steps lands here, even one thrown after earlier
            // steps have already succeeded.
            this.fragment.getActivity().runOnUiThread(new HxContactlistFragment$DeleteContactFailed(this, e));
        }
    }
}
