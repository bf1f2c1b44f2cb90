package mobi.pelridex.zhy.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class NewRecordActivity$$ViewInjector
{
    public static void inject(Finder finder, NewRecordActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, 2131361815, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, 2131361832, "field 'title'"));
        activity.rightaction = ((TextView)finder.findRequiredView(source, 2131361934, "field 'rightaction'"));
        activity.nameEdit = ((EditText)finder.findRequiredView(source, 2131361823, "field 'nameEdit'"));
        activity.transEdit = ((EditText)finder.findRequiredView(source, 2131361984, "field 'transEdit'"));
        activity.incomeEdit = ((EditText)finder.findRequiredView(source, 2131361913, "field 'incomeEdit'"));
        activity.spendEdit = ((EditText)finder.findRequiredView(source, 2131361914, "field 'spendEdit'"));
        activity.add = ((Button)finder.findRequiredView(source, 2131361829, "field 'add'"));
        activity.generateTrans = ((Button)finder.findRequiredView(source, 2131361985, "field 'generateTrans'"));
    }

    public static void reset(NewRecordActivity activity)
    {
        activity.icBack = null;
        activity.title = null;
        activity.rightaction = null;
        activity.nameEdit = null;
        activity.transEdit = null;
        activity.incomeEdit = null;
        activity.spendEdit = null;
        activity.add = null;
        activity.generateTrans = null;
    }
}
