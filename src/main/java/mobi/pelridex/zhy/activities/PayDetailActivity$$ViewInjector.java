/*
 * Fills the ten view fields of the pay-detail screen from act_pay_detail by id, and nulls them
 * again in reset. Every lookup is required, so a missing id fails injection before onCreate goes
 * on to initView.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class PayDetailActivity$$ViewInjector
{
    public static void inject(Finder finder, PayDetailActivity activity, Object source)
    {
        activity.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        activity.avatar = ((ImageView)finder.findRequiredView(source, R.id.avatar, "field 'avatar'"));
        activity.name = ((TextView)finder.findRequiredView(source, R.id.name, "field 'name'"));
        // ammountLabel is bound but never given text by PayDetailActivity, so it shows whatever
        // the layout provides.
        activity.ammountLabel = ((TextView)finder.findRequiredView(source, R.id.ammount_label, "field 'ammountLabel'"));
        activity.ammount = ((TextView)finder.findRequiredView(source, R.id.ammount, "field 'ammount'"));
        // This field is the TextView; PayDetailActivity keeps the nickname text from the intent in
        // a separate field, nicknameStr.
        activity.nickname = ((TextView)finder.findRequiredView(source, R.id.nickname, "field 'nickname'"));
        activity.emailAccount = ((TextView)finder.findRequiredView(source, R.id.email_account, "field 'emailAccount'"));
        activity.type = ((TextView)finder.findRequiredView(source, R.id.type, "field 'type'"));
        activity.time = ((TextView)finder.findRequiredView(source, R.id.time, "field 'time'"));
        activity.transNum = ((TextView)finder.findRequiredView(source, R.id.trans_num, "field 'transNum'"));
    }

    /**
     * Clears the same ten fields that inject set; any view added to inject needs a matching line
     * here.
     */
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
