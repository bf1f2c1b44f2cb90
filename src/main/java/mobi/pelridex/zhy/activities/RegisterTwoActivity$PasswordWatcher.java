/*
 * Sets hasPas whenever the password field is non-empty and enables the done button only when
 * AccountWatcher's hasAccount is also set. It mirrors that watcher so either field's last edit
 * decides the button.
 */
package mobi.pelridex.zhy.activities;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterTwoActivity$PasswordWatcher implements TextWatcher {

    private RegisterTwoActivity activity;

    RegisterTwoActivity$PasswordWatcher(RegisterTwoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any single character counts, since there is no minimum length, e.g. "a" sets hasPas
        // true.
        if (s.toString().length()>0) {
            activity.hasPas=true;
        }else {
            activity.hasPas=false;
        }
        if (activity.hasAccount&& activity.hasPas) {
            activity.done.setEnabled(true);
        }else {
            activity.done.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
