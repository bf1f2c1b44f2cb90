/*
 * Reports a failed contact delete: dismisses the task's progress dialog and shows a toast of the
 * task's failure message followed by the exception's message.
 */
package mobi.pelridex.zhy.fragments;

import android.widget.Toast;

class HxContactlistFragment$DeleteContactFailed implements Runnable {
    /**
     * The exception caught in DeleteContactTask.run.
     */
    private Exception error;
    private HxContactlistFragment$DeleteContactTask task;

    HxContactlistFragment$DeleteContactFailed(HxContactlistFragment$DeleteContactTask task, Exception exception) {
        this.task = task;
        this.error = exception;
    }

    public void run() {
        this.task.progressDialog.dismiss();
        Toast.makeText(this.task.fragment.getActivity(), this.task.failureMessage + this.error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
