/*
 * Puts the views of LoginActivity's layout into its nine view fields and clears them again. inject
 * looks up each id in the given source through the Finder and casts the result to the field's
 * type, so the layout must already be in place when it runs. reset nulls the same nine fields,
 * after which the activity no longer holds those views.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class LoginActivity$$ViewInjector {
    /**
     * Each findRequiredView call passes a description naming the target field, which ButterKnife
     * uses in the exception it throws when the id is not found. The cast that follows assumes the
     * view in the layout has the field's type.
     */
    public static void inject(Finder finder, final LoginActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
        target.icBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.register, "field 'register'");
        target.register = (TextView) view;
        view = finder.findRequiredView(source, R.id.account_edit, "field 'accountEdit'");
        target.accountEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
        target.passwordEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.login, "field 'login'");
        target.login = (Button) view;
        view = finder.findRequiredView(source, R.id.forget_pas, "field 'forgetPas'");
        target.forgetPas = (TextView) view;
        view = finder.findRequiredView(source, R.id.weibo_login, "field 'weiboLogin'");
        target.weiboLogin = (ImageView) view;
        view = finder.findRequiredView(source, R.id.weixin_login, "field 'weixinLogin'");
        target.weixinLogin = (ImageView) view;
        view = finder.findRequiredView(source, R.id.show_how, "field 'showHow'");
        target.showHow = (TextView) view;
    }

    /**
     * Clears exactly the fields that inject sets, so a field added to one method must be added to
     * the other.
     */
    public static void reset(LoginActivity target) {
        target.icBack = null;
        target.register = null;
        target.accountEdit = null;
        target.passwordEdit = null;
        target.login = null;
        target.forgetPas = null;
        target.weiboLogin = null;
        target.weixinLogin = null;
        target.showHow = null;
    }
}
