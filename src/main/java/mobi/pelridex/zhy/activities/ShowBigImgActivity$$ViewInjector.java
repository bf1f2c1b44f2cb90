/*
 * Binds ShowBigImgActivity's pager and its circle indicator by id through findRequiredView, and
 * nulls both in reset.
 */
package mobi.pelridex.zhy.activities;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import mobi.pelridex.zhy.R;

public class ShowBigImgActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, ShowBigImgActivity activity, Object source)
    {
        activity.viewpager = ((ViewPager)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"));
        activity.indicator = ((CirclePageIndicator)finder.findRequiredView(source, R.id.indicator, "field 'indicator'"));
    }

    public static void reset(ShowBigImgActivity activity)
    {
        activity.viewpager = null;
        activity.indicator = null;
    }
}
