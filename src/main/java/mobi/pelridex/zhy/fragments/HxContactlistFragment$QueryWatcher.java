/*
 * Filters the contact adapter on each change of the search text and shows or hides the clearSearch
 * view to match.
 */
package mobi.pelridex.zhy.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HxContactlistFragment$QueryWatcher implements TextWatcher {
   private HxContactlistFragment fragment;

    HxContactlistFragment$QueryWatcher(HxContactlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.adapter.getFilter().filter(s);
        if (s.length() > 0) {
            this.fragment.clearSearch.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps clearSearch's space in the layout, so emptying the
            // text does not shift the neighbouring views.
            this.fragment.clearSearch.setVisibility(View.INVISIBLE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
