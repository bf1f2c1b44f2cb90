/*
 * Binds the five views of the other-products screen into the activity, including the
 * pull-to-refresh frame that wraps the list, and nulls them in reset. Because every lookup is
 * required, act_other_products must contain each id named here.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobi.pelridex.zhy.R;

public class OtherProductActivity$$ViewInjector
{
    public static void inject(Finder finder, OtherProductActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        activity.rightaction = ((TextView)finder.findRequiredView(source, R.id.done, "field 'rightaction'"));
        activity.listView = ((ListView)finder.findRequiredView(source, R.id.list, "field 'listView'"));
        // listViewFrame has to be bound before onCreate sets its handler and calls autoRefresh.
        activity.listViewFrame = ((PtrClassicFrameLayout)finder.findRequiredView(source, R.id.list_frame, "field 'listViewFrame'"));
    }

    public static void reset(OtherProductActivity activity)
    {
        activity.icBack = null;
        activity.title = null;
        activity.rightaction = null;
        activity.listView = null;
        activity.listViewFrame = null;
    }
}
