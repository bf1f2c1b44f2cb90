package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class PayDetailActivity$$ViewInjector
{
    public static void inject(Finder finder, PayDetailActivity activity, Object source)
    {
        activity.title = ((TextView)finder.findRequiredView(source, 2131361832, "field 'title'"));
        activity.avatar = ((ImageView)finder.findRequiredView(source, 2131361885, "field 'avatar'"));
        activity.name = ((TextView)finder.findRequiredView(source, 2131361835, "field 'name'"));
        activity.ammountLabel = ((TextView)finder.findRequiredView(source, 2131361987, "field 'ammountLabel'"));
        activity.ammount = ((TextView)finder.findRequiredView(source, 2131361846, "field 'ammount'"));
        activity.nickname = ((TextView)finder.findRequiredView(source, 2131361887, "field 'nickname'"));
        activity.emailAccount = ((TextView)finder.findRequiredView(source, 2131361988, "field 'emailAccount'"));
        activity.type = ((TextView)finder.findRequiredView(source, 2131361989, "field 'type'"));
        activity.time = ((TextView)finder.findRequiredView(source, 2131361990, "field 'time'"));
        activity.transNum = ((TextView)finder.findRequiredView(source, 2131361991, "field 'transNum'"));
    }

    public static void reset(PayDetailActivity activity)
    {
        activity.title = null;
        activity.avatar = null;
        activity.name = null;
        activity.ammountLabel = null;
        activity.ammount = null;
        activity.nickname = null;
        activity.emailAccount = null;
        activity.type = null;
        activity.time = null;
        activity.transNum = null;
    }
}
