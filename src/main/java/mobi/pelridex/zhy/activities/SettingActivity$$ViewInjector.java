package mobi.pelridex.zhy.activities;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

/**
 * Binds the four views SettingActivity switches on. These ids must stay equal to its raw case
 * labels.
 */
public class SettingActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SettingActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, 2131361815, "field 'icBack'"));
        activity.rlWatermark = ((RelativeLayout)finder.findRequiredView(source, 2131361998, "field 'rlWatermark'"));
        activity.logout = ((Button)finder.findRequiredView(source, 2131362000, "field 'logout'"));
        activity.annoySwitch = ((ImageView)finder.findRequiredView(source, 2131361999, "field 'annoySwitch'"));
    }

    /**
     * Nulls all four bindings.
     */
    public static void reset(SettingActivity activity)
    {
        activity.icBack = null;
        activity.rlWatermark = null;
        activity.logout = null;
        activity.annoySwitch = null;
    }
}
