/*
 * Reloads the fragment's contact list and then notifies the adapter, in that order, so the list
 * redraws with the reloaded contacts.
 */
package mobi.pelridex.zhy.fragments;

class HxContactlistFragment$RefreshTask implements Runnable {
    private HxContactlistFragment fragment;

    HxContactlistFragment$RefreshTask(HxContactlistFragment fragment) {
        this.fragment = fragment;

    }

    public void run() {
        this.fragment.getContactList();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
