/*
 * Assigns the man, women and negative views found in source to the target's package-private
 * fields, and reset sets them back to null.
 */
package mobi.pelridex.zhy.views.popview;

import butterknife.ButterKnife.Finder;
import mobi.pelridex.zhy.R;

/**
 * Binds the views of GenderChoosePopview; ButterKnife finds this class by its name.
 */
public class GenderChoosePopview$$ViewInjector {

    public static void inject(Finder finder, final GenderChoosePopview target, Object source) {
        // findRequiredView fails when the id is absent; the string names the field in that error.
        target.man = (android.widget.TextView) finder.findRequiredView(source, R.id.man, "field 'man'");
        target.women = (android.widget.TextView) finder.findRequiredView(source, R.id.women, "field 'women'");
        // The cancel field is bound to the id negative.
        target.cancel = (android.widget.TextView) finder.findRequiredView(source, R.id.negative, "field 'cancel'");
    }

    public static void reset(GenderChoosePopview target) {
        target.man = null;
        target.women = null;
        target.cancel = null;
    }
}
