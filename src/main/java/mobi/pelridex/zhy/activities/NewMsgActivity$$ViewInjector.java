/*
 * Binds the four views of the new-message screen by id into the activity's fields, and reset nulls
 * those same fields. Each lookup is required, so inject must run after the act_new_msg layout is
 * set.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class NewMsgActivity$$ViewInjector
{
    public static void inject(Finder finder, NewMsgActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        // The header's done view is stored as rightaction, which NewMsgActivity turns into its
        // clear button.
        activity.rightaction = ((TextView)finder.findRequiredView(source, R.id.done, "field 'rightaction'"));
        activity.listView = ((ListView)finder.findRequiredView(source, R.id.list, "field 'listView'"));
    }

    public static void reset(NewMsgActivity activity)
    {
        activity.icBack = null;
        activity.title = null;
        activity.rightaction = null;
        activity.listView = null;
    }
}
