package mobi.pelridex.zhy.fragments;

class HxContactlistFragment$6$1 implements Runnable {
    private HxContactlistFragment$6 task;

    HxContactlistFragment$6$1(HxContactlistFragment$6 task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog.dismiss();
        // Removes just this row instead of rebuilding the whole list through getContactList.
        this.task.fragment.adapter.remove(this.task.user);
        this.task.fragment.adapter.notifyDataSetChanged();
    }
}
