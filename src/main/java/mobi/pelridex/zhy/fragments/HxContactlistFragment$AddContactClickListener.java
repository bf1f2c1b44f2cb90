/*
 * Click listener that opens AddContactActivity from the contact list fragment. It keeps the
 * fragment only to reach its activity and start the screen.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.view.View;

import mobi.pelridex.zhy.activities.AddContactActivity;

class HxContactlistFragment$AddContactClickListener implements View.OnClickListener {
   private HxContactlistFragment fragment;

    HxContactlistFragment$AddContactClickListener(HxContactlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AddContactActivity.class));
    }
}
