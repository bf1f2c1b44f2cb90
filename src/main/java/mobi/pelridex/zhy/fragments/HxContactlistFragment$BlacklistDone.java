/*
 * Posted to the UI thread after a blacklist add succeeds; it closes the task's progress dialog and
 * toasts the task's success text.
 */
package mobi.pelridex.zhy.fragments;

import android.widget.Toast;

class HxContactlistFragment$BlacklistDone implements Runnable {
    private HxContactlistFragment$BlacklistTask task;

    HxContactlistFragment$BlacklistDone(HxContactlistFragment$BlacklistTask task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog.dismiss();
        Toast.makeText(this.task.fragment.getActivity(), this.task.successMessage, Toast.LENGTH_SHORT).show();
        // Rebuilds and redraws the contact list through HxContactlistFragment$RefreshTask.
        this.task.fragment.refresh();
    }
}
