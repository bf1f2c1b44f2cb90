/*
 * Handles taps on contact list rows, choosing what to do from the tapped row's username.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


import mobi.pelridex.zhy.ZhyApp;
import mobi.pelridex.zhy.activities.HxChatActivity;

class HxContactlistFragment$ContactClickListener implements AdapterView.OnItemClickListener {
   private HxContactlistFragment fragment;

    HxContactlistFragment$ContactClickListener(HxContactlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String username = this.fragment.adapter.getItem(position).getUsername();
        // The new-friends entry only has its unread count reset to zero in the app-wide contact
        // list. An ordinary contact opens HxChatActivity with its username as the "userId" extra.
        if ("item_new_friends".equals(username)) {
            ZhyApp.getInstance().getContactList().get("item_new_friends").setUnreadMsgCount(0);
        } else if ("item_groups".equals(username)) {
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), HxChatActivity.class).putExtra("userId", this.fragment.adapter.getItem(position).getUsername()));
        }
    }
}
