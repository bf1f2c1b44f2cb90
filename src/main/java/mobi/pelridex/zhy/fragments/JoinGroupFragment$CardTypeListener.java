/*
 * Turns a choice made in the add-cards pop window into an AddCardsActivity launch for the chosen
 * card type.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;

import mobi.pelridex.zhy.activities.AddCardsActivity;
import mobi.pelridex.zhy.views.popview.AddCardsPopWindow;

class JoinGroupFragment$CardTypeListener implements AddCardsPopWindow.PopClickListener {
   private JoinGroupFragment fragment;

    JoinGroupFragment$CardTypeListener(JoinGroupFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(int type) {
        Intent groupIntent;
        Intent personalIntent;
        // For GROUP_CARD or PERSON_CARD, the pop window is dismissed before the screen starts, and
        // the same constant goes out under "type". AddCardsActivity therefore gets exactly the
        // chosen type. Any other value is ignored and the window stays open.
        switch (type) {
            case JoinGroupFragment.GROUP_CARD:
                this.fragment.addCardsPopWindow.dismissPopWindow();
                groupIntent = new Intent(this.fragment.getActivity(), AddCardsActivity.class);
                groupIntent.putExtra("type", JoinGroupFragment.GROUP_CARD);
                this.fragment.startActivity(groupIntent);
                return;
            case JoinGroupFragment.PERSON_CARD:
                this.fragment.addCardsPopWindow.dismissPopWindow();
                personalIntent = new Intent(this.fragment.getActivity(), AddCardsActivity.class);
                personalIntent.putExtra("type", JoinGroupFragment.PERSON_CARD);
                this.fragment.startActivity(personalIntent);
                return;
            default:
                return;
        }
    }
}
