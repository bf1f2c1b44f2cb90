package mobi.pelridex.zhy.fragments;

import android.widget.Toast;

class HxContactlistFragment$7$1 implements Runnable {
    private HxContactlistFragment$7 task;

    HxContactlistFragment$7$1(HxContactlistFragment$7 task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog.dismiss();
        Toast.makeText(this.task.fragment.getActivity(), this.task.successMessage, Toast.LENGTH_SHORT).show();
        // Rebuilds and redraws the contact list through HxContactlistFragment$8.
        this.task.fragment.refresh();
    }
}
