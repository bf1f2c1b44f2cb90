/*
 * Touch listener that hides the soft keyboard when the window's soft-input mode is not the hidden
 * state and some view holds focus.
 */
package mobi.pelridex.zhy.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class HxContactlistFragment$HideKeyboardTouchListener implements View.OnTouchListener {
   private HxContactlistFragment fragment;

    HxContactlistFragment$HideKeyboardTouchListener(HxContactlistFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (this.fragment.getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && this.fragment.getActivity().getCurrentFocus() != null) {
            // Hiding needs the focused view's window token, which is why the null check on
            // getCurrentFocus comes first.
            this.fragment.inputMethodManager.hideSoftInputFromWindow(this.fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed, so the touched view still scrolls or
        // clicks.
        return false;
    }
}
