package mobi.pelridex.zhy.fragments;

import mobi.pelridex.zhy.util.IntentUtil;

class JoinGroupFragment$2 implements IntentUtil.OnLoginedCallback {
   private JoinGroupFragment fragment;

    JoinGroupFragment$2(JoinGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs only for a logged-in user and just shows the card-type popup.
     */
    public void onAlreadyLogin() {
        this.fragment.addCardsPopWindow.showPopWindow();
    }
}
