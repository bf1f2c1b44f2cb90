/*
 * Binds the four views of the new-password screen by id from source into the activity's
 * package-visible fields, and reset sets those same fields back to null.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class ForgetPasTwoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ForgetPasTwoActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids stops injection at that field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'icBack'");
    target.icBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_pas, "field 'pasEdit'");
    target.pasEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_done, "field 'done'");
    target.done = (Button) view;
  }

  public static void reset(ForgetPasTwoActivity target) {
    target.icBack = null;
    target.title = null;
    target.pasEdit = null;
    target.done = null;
  }
}
