/*
 * Binds RegisterTwoActivity's back icon, account and password inputs, and the done button (id
 * rightaction) through ButterKnife's Finder, and clears the same four fields in reset.
 */
package mobi.pelridex.zhy.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class RegisterTwoActivity$$ViewInjector {
  /**
   * Each lookup is required, so all four ids must be in the layout before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterTwoActivity target, Object source) {
    target.icBack = (ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.accountEdit = (EditText) finder.findRequiredView(source, R.id.account, "field 'accountEdit'");
    target.pasEdit = (EditText) finder.findRequiredView(source, R.id.password, "field 'pasEdit'");
    target.done = (Button) finder.findRequiredView(source, R.id.rightaction, "field 'done'");
  }

  public static void reset(RegisterTwoActivity target) {
    target.icBack = null;
    target.accountEdit = null;
    target.pasEdit = null;
    target.done = null;
  }
}
