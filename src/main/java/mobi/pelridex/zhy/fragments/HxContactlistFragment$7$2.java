package mobi.pelridex.zhy.fragments;

import android.widget.Toast;

class HxContactlistFragment$7$2 implements Runnable {
    private HxContactlistFragment$7 task;

    HxContactlistFragment$7$2(HxContactlistFragment$7 task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog.dismiss();
        // Shows only the fixed failure text; the exception's message is not included.
        Toast.makeText(this.task.fragment.getActivity(), this.task.failureMessage, Toast.LENGTH_SHORT).show();
    }
}
