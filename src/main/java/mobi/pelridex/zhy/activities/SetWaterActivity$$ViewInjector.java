/*
 * Binds the four views SetWaterActivity uses to its fields by id through the ButterKnife finder,
 * and nulls them all again in reset.
 */
package mobi.pelridex.zhy.activities;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class SetWaterActivity$$ViewInjector
{
    /**
     * Each findRequiredView call carries the field name, so a missing id is reported against that
     * field, and each cast must match the widget type in the layout.
     */
    public static void inject(ButterKnife.Finder finder, SetWaterActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        activity.done = ((TextView)finder.findRequiredView(source, R.id.done, "field 'done'"));
        activity.edit = ((EditText)finder.findRequiredView(source, R.id.edit, "field 'edit'"));
    }

    public static void reset(SetWaterActivity activity)
    {
        activity.icBack = null;
        activity.title = null;
        activity.done = null;
        activity.edit = null;
    }
}
