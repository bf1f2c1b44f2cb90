/*
 * Connects the nickname screen's four views to the fields of a ModifyNicknameActivity. inject
 * looks each one up by resource id in source and casts it to the field's type. reset nulls the
 * same fields so the activity stops holding them.
 */
package mobi.pelridex.zhy.activities;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class ModifyNicknameActivity$$ViewInjector {
  public static void inject(Finder finder, ModifyNicknameActivity target, Object source) {
    // findRequiredView fails, rather than returning null, when the id is absent; the quoted text
    // names the field in that error.
    target.icBack = (ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.done = (TextView) finder.findRequiredView(source, R.id.done, "field 'done'");
    target.edit = (EditText) finder.findRequiredView(source, R.id.edit, "field 'edit'");
  }

  public static void reset(ModifyNicknameActivity target) {
    target.icBack = null;
    target.title = null;
    target.done = null;
    target.edit = null;
  }
}
