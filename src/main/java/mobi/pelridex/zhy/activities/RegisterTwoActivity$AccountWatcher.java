/*
 * Sets hasAccount whenever the account field is non-empty. It enables the done button only when
 * both that flag and the hasPas flag kept by PasswordWatcher are set, so whichever field was
 * edited last decides the button.
 */
package mobi.pelridex.zhy.activities;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterTwoActivity$AccountWatcher implements TextWatcher {

    private RegisterTwoActivity activity;

    RegisterTwoActivity$AccountWatcher(RegisterTwoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length()>0) {
            activity.hasAccount=true;
        }else {
            activity.hasAccount=false;
        }
        // e.g. typing one character into an empty account field while the password is non-empty
        // enables done, and clearing it disables done again.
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
