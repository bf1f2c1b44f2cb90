/*
 * Enables the get-code button and sets hasPhone once the phone field holds at least eleven
 * characters, and clears both when it holds fewer. CodeWatcher reads hasPhone when deciding the
 * register button.
 */
package mobi.pelridex.zhy.activities;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterActivity$MobileWatcher implements TextWatcher {

    private RegisterActivity activity;

    RegisterActivity$MobileWatcher(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // e.g. 10 characters keep the button disabled and the 11th enables it.
        if (s.toString().length()>10) {
            activity.getCode.setEnabled(true);
            activity.hasPhone=true;
        }else {
            activity.getCode.setEnabled(false);
            activity.hasPhone=false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
