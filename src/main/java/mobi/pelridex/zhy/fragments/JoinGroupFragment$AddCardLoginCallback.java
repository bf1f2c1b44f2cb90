/*
 * Shows the fragment's add-cards pop window when the login check reports an already logged-in
 * user.
 */
package mobi.pelridex.zhy.fragments;

import mobi.pelridex.zhy.util.IntentUtil;

class JoinGroupFragment$AddCardLoginCallback implements IntentUtil.OnLoginedCallback {
   private JoinGroupFragment fragment;

    JoinGroupFragment$AddCardLoginCallback(JoinGroupFragment fragment) {
        this.fragment = fragment;
    }

    public void onAlreadyLogin() {
        this.fragment.addCardsPopWindow.showPopWindow();
    }
}
