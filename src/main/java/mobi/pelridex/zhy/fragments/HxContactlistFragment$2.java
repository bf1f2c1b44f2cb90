package mobi.pelridex.zhy.fragments;

import android.view.View;

class HxContactlistFragment$2 implements View.OnClickListener {
   private HxContactlistFragment fragment;

    HxContactlistFragment$2(HxContactlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Clearing fires onTextChanged, which resets the filter and hides this button.
        this.fragment.query.getText().clear();
        this.fragment.hideSoftKeyboard();
    }
}
