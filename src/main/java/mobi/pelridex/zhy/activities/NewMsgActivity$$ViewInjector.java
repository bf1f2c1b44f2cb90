package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class NewMsgActivity$$ViewInjector
{
    public static void inject(Finder finder, NewMsgActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, 2131361815, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, 2131361832, "field 'title'"));
        activity.rightaction = ((TextView)finder.findRequiredView(source, 2131361934, "field 'rightaction'"));
        activity.listView = ((ListView)finder.findRequiredView(source, 2131361818, "field 'listView'"));
    }

    public static void reset(NewMsgActivity activity)
    {
        activity.icBack = null;
        activity.title = null;
        activity.rightaction = null;
        activity.listView = null;
    }
}
