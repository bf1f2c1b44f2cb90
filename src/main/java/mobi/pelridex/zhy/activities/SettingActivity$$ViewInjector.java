/*
 * Binds SettingActivity's back icon, watermark row, logout button and annoy switch by id through
 * the ButterKnife finder, and nulls all four in reset.
 */
package mobi.pelridex.zhy.activities;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class SettingActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SettingActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"));
        activity.rlWatermark = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_watermark, "field 'rlWatermark'"));
        activity.logout = ((Button)finder.findRequiredView(source, R.id.logout, "field 'logout'"));
        activity.annoySwitch = ((ImageView)finder.findRequiredView(source, R.id.annoy_switch, "field 'annoySwitch'"));
    }

    /**
     * After reset the activity no longer references these views, and any later use of the fields
     * throws NullPointerException.
     */
    public static void reset(SettingActivity activity)
    {
        activity.icBack = null;
        activity.rlWatermark = null;
        activity.logout = null;
        activity.annoySwitch = null;
    }
}
