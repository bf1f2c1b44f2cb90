/*
 * Adds one user to the chat blacklist and reports the outcome. The result runnables receive this
 * task itself and read its package-visible dialog, messages and fragment, so those fields must be
 * set before run starts.
 */
package mobi.pelridex.zhy.fragments;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Worker-thread body of moveToBlacklist; results reach the UI only through runOnUiThread.
 */
class HxContactlistFragment$BlacklistTask implements Runnable {
    private String username;
    final ProgressDialog progressDialog;
    final String successMessage;
    final String failureMessage;
   final HxContactlistFragment fragment;

    HxContactlistFragment$BlacklistTask(HxContactlistFragment fragment, String username, ProgressDialog progressDialog, String successMessage, String failureMessage) {
        this.fragment = fragment;
        this.username = username;
        this.progressDialog = progressDialog;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
    }

    public void run() {
        try {
            EMContactManager.getInstance().addUserToBlackList(this.username, false);
            // This is reached only when the SDK call above returns normally; an EaseMobException
            // skips it and posts the failure runnable instead.
            this.fragment.getActivity().runOnUiThread(new HxContactlistFragment$BlacklistDone(this));
        } catch (EaseMobException e) {
            e.printStackTrace();
            // Only EaseMobException is caught here; any other exception from the SDK call
            // propagates out of run.
            this.fragment.getActivity().runOnUiThread(new HxContactlistFragment$BlacklistFailed(this));
        }
    }
}
