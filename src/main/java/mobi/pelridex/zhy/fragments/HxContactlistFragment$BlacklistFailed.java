/*
 * Ends a failed blacklist task on screen by closing the task's progress dialog and then showing
 * the task's failure message in a short toast.
 */
package mobi.pelridex.zhy.fragments;

import android.widget.Toast;

class HxContactlistFragment$BlacklistFailed implements Runnable {
    private HxContactlistFragment$BlacklistTask task;

    HxContactlistFragment$BlacklistFailed(HxContactlistFragment$BlacklistTask task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog.dismiss();
        Toast.makeText(this.task.fragment.getActivity(), this.task.failureMessage, Toast.LENGTH_SHORT).show();
    }
}
