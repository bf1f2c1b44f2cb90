package mobi.pelridex.zhy.util;

import android.content.Context;
import android.content.Intent;

import mobi.pelridex.zhy.activities.LoginActivity;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

/**
 * The login gate in front of the actions that need an account.
 */
public class IntentUtil {

    public interface OnLoginedCallback {
        void onAlreadyLogin();
    }

    /**
     * Calls back a logged-in user; a logged-out one is sent to LoginActivity instead.
     */
    public static void checkToGoToLogin(Context context, OnLoginedCallback callback) {
        if (MetaSpUtil.getInstance().getLoginStatus(context)) {
            callback.onAlreadyLogin();
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
