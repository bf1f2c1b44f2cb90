/*
 * Shows an add button and a set of group-category rows. Each row opens RandomAddActivity, and all
 * but the add-people row attach a "category" extra from CategoryType. The views are bound by
 * ButterKnife in onCreateView and unbound in onDestroyView. The add-card popup is built per view
 * and anchored to the add icon. Tapping the icon first runs a login check, and
 * JoinGroupFragment$AddCardLoginCallback opens the popup afterwards.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.activities.RandomAddActivity;
import mobi.pelridex.zhy.util.CategoryType;
import mobi.pelridex.zhy.util.IntentUtil;
import mobi.pelridex.zhy.views.popview.AddCardsPopWindow;

public class JoinGroupFragment extends Fragment implements View.OnClickListener {

    /**
     * Card types the popup passes back, sent unchanged as the "type" extra by JoinGroupFragment$CardTypeListener.
     */
    public static final int GROUP_CARD = 0;
    public static final int PERSON_CARD = 1;

    AddCardsPopWindow addCardsPopWindow;

    ImageView icAdd;
    RelativeLayout addPeople;
    RelativeLayout latestGroup;
    RelativeLayout interestGroup;
    RelativeLayout businessGroup;
    RelativeLayout industryGroup;
    RelativeLayout personalGroup;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_join_group, container, false);
        // Must come before the listener calls below, because the view fields are null until
        // injection fills them.
        ButterKnife.inject(this, view);
        icAdd.setOnClickListener(this);
        addPeople.setOnClickListener(this);
        latestGroup.setOnClickListener(this);
        interestGroup.setOnClickListener(this);
        businessGroup.setOnClickListener(this);
        industryGroup.setOnClickListener(this);
        personalGroup.setOnClickListener(this);

        // Built again each time the view is created, anchored to icAdd;
        // JoinGroupFragment$CardTypeListener receives the card type chosen in the popup.
        addCardsPopWindow = new AddCardsPopWindow(getActivity(), icAdd, new JoinGroupFragment$CardTypeListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields once the view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId())
        {
            case R.id.ic_add:

                // The popup opens only once the user is logged in, through JoinGroupFragment$AddCardLoginCallback.
                IntentUtil.checkToGoToLogin(getActivity(), new JoinGroupFragment$AddCardLoginCallback(this));
               break;
            case R.id.add_people:
                // Unlike the category rows below, this starts RandomAddActivity with no "category"
                // extra.
                startActivity(new Intent(getActivity(), RandomAddActivity.class));
                break;
            case R.id.rl_latest_group:
                intent = new Intent(getActivity(), RandomAddActivity.class);
                // Each row sends its own CategoryType value as the "category" extra to the same
                // activity.
                intent.putExtra("category", CategoryType.DEFAULT.value());
                startActivity(intent);
                break;
            case R.id.rl_interest_group:
                intent = new Intent(getActivity(), RandomAddActivity.class);
                intent.putExtra("category", CategoryType.INTEREST.value());
                startActivity(intent);
                break;
            case R.id.rl_business_group:
                intent = new Intent(getActivity(), RandomAddActivity.class);
                intent.putExtra("category", CategoryType.WEISHANG.value());
                startActivity(intent);
                break;
            case R.id.rl_industry_group:
                intent = new Intent(getActivity(), RandomAddActivity.class);
                intent.putExtra("category", CategoryType.HANGYE.value());
                startActivity(intent);
                break;
            case R.id.rl_personal_group:
                intent = new Intent(getActivity(), RandomAddActivity.class);
                intent.putExtra("category", CategoryType.PRIVATE.value());
                startActivity(intent);
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
