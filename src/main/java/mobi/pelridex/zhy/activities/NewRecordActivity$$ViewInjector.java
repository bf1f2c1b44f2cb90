/*
 * Looks up the nine views of the add-record screen by id and stores them in the activity's fields;
 * reset nulls the same nine fields. inject has to run after setContentView with act_new_record,
 * because every lookup is required and a missing id fails the whole bind.
 */
package mobi.pelridex.zhy.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class NewRecordActivity$$ViewInjector
{
    public static void inject(Finder finder, NewRecordActivity activity, Object source)
    {
        activity.icBack = ((ImageView)finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"));
        activity.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        // rightaction comes from the shared header's done id; NewRecordActivity never attaches a
        // listener to it.
        activity.rightaction = ((TextView)finder.findRequiredView(source, R.id.done, "field 'rightaction'"));
        activity.nameEdit = ((EditText)finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'"));
        activity.transEdit = ((EditText)finder.findRequiredView(source, R.id.trans_edit, "field 'transEdit'"));
        activity.incomeEdit = ((EditText)finder.findRequiredView(source, R.id.income_edit, "field 'incomeEdit'"));
        activity.spendEdit = ((EditText)finder.findRequiredView(source, R.id.spend_edit, "field 'spendEdit'"));
        // add drives the upload path and generateTrans drives the detail-screen path; both are
        // bound here and wired in onCreate.
        activity.add = ((Button)finder.findRequiredView(source, R.id.add, "field 'add'"));
        activity.generateTrans = ((Button)finder.findRequiredView(source, R.id.generateTrans, "field 'generateTrans'"));
    }

    /**
     * This must null exactly the fields inject sets, so any view added above needs a matching line
     * here.
     */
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
