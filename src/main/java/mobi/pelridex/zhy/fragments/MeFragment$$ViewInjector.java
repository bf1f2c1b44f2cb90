package mobi.pelridex.zhy.fragments;

import butterknife.ButterKnife;

/**
 * Binds MeFragment's view fields from the inflated root, which is why those fields are
 * package-private rather than private.
 */
public class MeFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, MeFragment target, Object source)
    {
        // Each result is cast to the field's declared type, so a widget type change in the layout
        // throws ClassCastException here.
        target.avatar = (android.widget.ImageView) finder.findRequiredView(source, 2131361885, "field 'avatar'");
        target.nickname = (android.widget.TextView) finder.findRequiredView(source, 2131361887, "field 'nickname'");
        target.area = (android.widget.TextView) finder.findRequiredView(source, 2131361825, "field 'area'");
        target.desc = (android.widget.TextView) finder.findRequiredView(source, 2131361888, "field 'desc'");
        target.info = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362119, "field 'info'");
        target.myProduct = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362120, "field 'myProduct'");
        target.myCollect = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362121, "field 'myCollect'");
        target.checkBill = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362122, "field 'checkBill'");
        target.setting = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362123, "field 'setting'");
        target.help = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362124, "field 'help'");
    }

    /**
     * Nulls exactly the fields set in inject, so the two lists must stay in step.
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
