/*
 * Finishes a successful contact delete on screen: dismisses the task's progress dialog, removes
 * the user from the adapter, and redraws the list.
 */
package mobi.pelridex.zhy.fragments;

class HxContactlistFragment$DeleteContactDone implements Runnable {
    private HxContactlistFragment$DeleteContactTask task;

    HxContactlistFragment$DeleteContactDone(HxContactlistFragment$DeleteContactTask task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog.dismiss();
        this.task.fragment.adapter.remove(this.task.user);
        this.task.fragment.adapter.notifyDataSetChanged();
    }
}
