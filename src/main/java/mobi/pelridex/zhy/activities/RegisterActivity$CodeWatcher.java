/*
 * Tracks whether the verification-code field holds at least six characters. It enables the
 * register button only while this flag and the hasPhone flag set by MobileWatcher are both true.
 */
package mobi.pelridex.zhy.activities;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterActivity$CodeWatcher implements TextWatcher {

    private RegisterActivity activity;

    RegisterActivity$CodeWatcher(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length > 5 means six or more, e.g. "12345" leaves hasCode false and "123456" sets it;
        // hasPhone is read as MobileWatcher last left it.
        if (s.toString().length()>5) {
            activity.hasCode=true;
        }else {
            activity.hasCode=false;
        }
        if (activity.hasPhone&& activity.hasCode) {
            activity.register.setEnabled(true);
        }else {
            activity.register.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
