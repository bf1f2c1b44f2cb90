package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OtherProductActivity$$ViewInjector
{
    public static void inject(Finder finder, OtherProductActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, 2131361815, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, 2131361832, "field 'title'"));
        activity.rightaction = ((TextView)finder.findRequiredView(source, 2131361934, "field 'rightaction'"));
        activity.listView = ((ListView)finder.findRequiredView(source, 2131361818, "field 'listView'"));
        activity.listViewFrame = ((PtrClassicFrameLayout)finder.findRequiredView(source, 2131361817, "field 'listViewFrame'"));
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
