/*
 * Binds JoinGroupFragment's seven view fields from a layout by id and clears them again. inject
 * must run before the fragment uses the fields. reset nulls them so the fragment no longer holds
 * the views.
 */
package mobi.pelridex.zhy.fragments;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class JoinGroupFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, JoinGroupFragment target, Object source) {
        // findRequiredView fails if the id is missing from the source; the quoted field name goes
        // into that error message.
        target.icAdd = (ImageView) finder.findRequiredView(source, R.id.ic_add, "field 'icAdd'");
        target.addPeople = (RelativeLayout) finder.findRequiredView(source, R.id.add_people, "field 'addPeople'");
        target.latestGroup = (RelativeLayout) finder.findRequiredView(source, R.id.rl_latest_group, "field 'latestGroup'");
        target.interestGroup = (RelativeLayout) finder.findRequiredView(source, R.id.rl_interest_group, "field 'interestGroup'");
        target.businessGroup = (RelativeLayout) finder.findRequiredView(source, R.id.rl_business_group, "field 'businessGroup'");
        target.industryGroup = (RelativeLayout) finder.findRequiredView(source, R.id.rl_industry_group, "field 'industryGroup'");
        target.personalGroup = (RelativeLayout) finder.findRequiredView(source, R.id.rl_personal_group, "field 'personalGroup'");
    }

    public static void reset(JoinGroupFragment target) {
        // Sets every field bound in inject back to null.
        target.icAdd = null;
        target.addPeople = null;
        target.latestGroup = null;
        target.interestGroup = null;
        target.businessGroup = null;
        target.industryGroup = null;
        target.personalGroup = null;
    }
}
