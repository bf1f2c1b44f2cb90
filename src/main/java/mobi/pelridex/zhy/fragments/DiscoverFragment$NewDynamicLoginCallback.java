/*
 * Opens NewDynamicActivity from the discover fragment when the login check reports that the user
 * is already logged in. It holds the fragment only to reach its activity and start the screen.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;

import mobi.pelridex.zhy.activities.NewDynamicActivity;
import mobi.pelridex.zhy.util.IntentUtil;

class DiscoverFragment$NewDynamicLoginCallback implements IntentUtil.OnLoginedCallback {
    private DiscoverFragment fragment;

    DiscoverFragment$NewDynamicLoginCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlreadyLogin() {
        Intent intent = new Intent(fragment.getActivity(), NewDynamicActivity.class);
        fragment.startActivity(intent);
    }
}
