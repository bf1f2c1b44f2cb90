/*
 * Binds MeFragment's view fields to the views of an inflated layout, then clears them again.
 * inject looks up each id in source through the finder and casts the result to the field's type.
 * reset nulls the same ten fields, so the fragment stops holding views it no longer shows. The two
 * lists must stay in step whenever a field is added or removed.
 */
package mobi.pelridex.zhy.fragments;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class MeFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, MeFragment target, Object source)
    {
        // Each lookup is required, so a missing id makes the finder fail, with the quoted text
        // naming the field in the error. The cast must match the view's class in the layout.
        target.avatar = (android.widget.ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.nickname = (android.widget.TextView) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.area = (android.widget.TextView) finder.findRequiredView(source, R.id.area, "field 'area'");
        target.desc = (android.widget.TextView) finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.info = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.info, "field 'info'");
        target.myProduct = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.my_product, "field 'myProduct'");
        target.myCollect = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.my_collect, "field 'myCollect'");
        target.checkBill = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.check_bill, "field 'checkBill'");
        target.setting = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.setting, "field 'setting'");
        target.help = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.help, "field 'help'");
    }

    /**
     * Sets every field that inject fills back to null.
     */
    public static void reset(MeFragment target)
    {
        target.avatar = null;
        target.nickname = null;
        target.area = null;
        target.desc = null;
        target.info = null;
        target.myProduct = null;
        target.myCollect = null;
        target.checkBill = null;
        target.setting = null;
        target.help = null;
    }
}
