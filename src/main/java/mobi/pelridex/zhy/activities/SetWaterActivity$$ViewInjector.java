package mobi.pelridex.zhy.activities;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds SetWaterActivity's views by id. Each view is required, so a layout missing one fails here
 * rather than leaving a null field.
 */
public class SetWaterActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SetWaterActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, 2131361815, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, 2131361832, "field 'title'"));
        activity.done = ((TextView)finder.findRequiredView(source, 2131361934, "field 'done'"));
        activity.edit = ((EditText)finder.findRequiredView(source, 2131361997, "field 'edit'"));
    }

    /**
     * Clears all four bindings, leaving the fields null.
     */
    public static void reset(SetWaterActivity activity)
    {
        activity.icBack = null;
        activity.title = null;
        activity.done = null;
        activity.edit = null;
    }
}
