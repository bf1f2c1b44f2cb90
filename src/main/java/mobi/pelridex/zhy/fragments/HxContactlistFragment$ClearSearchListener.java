/*
 * When clicked, empties the contact search box's text in place and hides the soft keyboard through
 * the fragment.
 */
package mobi.pelridex.zhy.fragments;

import android.view.View;

class HxContactlistFragment$ClearSearchListener implements View.OnClickListener {
   private HxContactlistFragment fragment;

    HxContactlistFragment$ClearSearchListener(HxContactlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.query.getText().clear();
        this.fragment.hideSoftKeyboard();
    }
}
