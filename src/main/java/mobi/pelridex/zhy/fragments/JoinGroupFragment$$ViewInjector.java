package mobi.pelridex.zhy.fragments;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class JoinGroupFragment$$ViewInjector {
    /**
     * findRequiredView throws if the layout lacks any of these ids; the quoted field name goes
     * into that error.
     */
    public static void inject(ButterKnife.Finder finder, JoinGroupFragment target, Object source) {
        target.icAdd = (ImageView) finder.findRequiredView(source, 2131362099, "field 'icAdd'");
        target.addPeople = (RelativeLayout) finder.findRequiredView(source, 2131362107, "field 'addPeople'");
        target.latestGroup = (RelativeLayout) finder.findRequiredView(source, 2131362109, "field 'latestGroup'");
        target.interestGroup = (RelativeLayout) finder.findRequiredView(source, 2131362111, "field 'interestGroup'");
        target.businessGroup = (RelativeLayout) finder.findRequiredView(source, 2131362113, "field 'businessGroup'");
        target.industryGroup = (RelativeLayout) finder.findRequiredView(source, 2131362115, "field 'industryGroup'");
        target.personalGroup = (RelativeLayout) finder.findRequiredView(source, 2131362117, "field 'personalGroup'");
    }

    /**
     * Undoes inject by nulling every bound field, so no view outlives onDestroyView through this
     * fragment.
     */
    public static void reset(JoinGroupFragment target) {
        target.icAdd = null;
        target.addPeople = null;
        target.latestGroup = null;
        target.interestGroup = null;
        target.businessGroup = null;
        target.industryGroup = null;
        target.personalGroup = null;
    }
}
