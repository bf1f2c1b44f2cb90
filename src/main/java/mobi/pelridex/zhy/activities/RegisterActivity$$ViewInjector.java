/*
 * Wires RegisterActivity's back icon, phone and code inputs, and register and get-code buttons to
 * views found by id through ButterKnife's Finder, and sets the same five fields back to null in
 * reset. inject needs the layout holding these ids to be set first, because each lookup is a
 * required one.
 */
package mobi.pelridex.zhy.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    target.icBack = (ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.mobileEdit = (EditText) finder.findRequiredView(source, R.id.mobile, "field 'mobileEdit'");
    target.codeEdit = (EditText) finder.findRequiredView(source, R.id.code, "field 'codeEdit'");
    target.register = (Button) finder.findRequiredView(source, R.id.register, "field 'register'");
    target.getCode = (Button) finder.findRequiredView(source, R.id.get_code, "field 'getCode'");
  }

  public static void reset(RegisterActivity target) {
    target.icBack = null;
    target.mobileEdit = null;
    target.codeEdit = null;
    target.register = null;
    target.getCode = null;
  }
}
