/*
 * Drives the account screens end to end against the test backend: login by name and password,
 * social login, two-step phone registration, password reset by SMS code, logout, and screens that
 * send a logged-out user to login. Each test creates its own users with unique names and numbers,
 * so tests can share one backend store. Login and logout events are captured by registering an
 * Otto subscriber only around the step that fires them. The stored user is read back through
 * MetaSpUtil.
 */
package mobi.pelridex.zhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import mobi.pelridex.zhy.activities.ForgetPasActivity;
import mobi.pelridex.zhy.activities.ForgetPasTwoActivity;
import mobi.pelridex.zhy.activities.LoginActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.activities.MyProductActivity;
import mobi.pelridex.zhy.activities.RegisterActivity;
import mobi.pelridex.zhy.activities.RegisterTwoActivity;
import mobi.pelridex.zhy.activities.SettingActivity;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.events.LoginEvent;
import mobi.pelridex.zhy.events.LogoutEvent;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class AccountTest extends AppTest {
    /**
     * Both subscriber methods add to this list, and the tests check that the first entry is the
     * event of the step under test.
     */
    private final List<Object> events = new ArrayList<Object>();
    private final Object listener = new Object() {
        @Subscribe
        public void login(LoginEvent event) {
            events.add(event);
        }

        @Subscribe
        public void logout(LogoutEvent event) {
            events.add(event);
        }
    };

    private static MetaSpUtil sp() {
        return MetaSpUtil.getInstance();
    }

    private LoginActivity logIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.account_edit, account);
        type(login, R.id.password_edit, password);
        click(login, R.id.login);
        return login;
    }

    @Test
    public void logInWithAccountAndPassword() {
        UserVo user = JSON.parseObject(backend.store().signUp(unique("alice"), "secret1", "爱丽丝", "13900000001"), UserVo.class);
        // An account name built from the id that is never signed up here, for the not-found alert.
        logIn("nobody" + user.getId(), "secret1");
        waitFor(() -> "该用户不存在".equals(alert()));
        // Right name with a wrong password: the mismatch alert shows and nothing is stored, so the
        // login status stays false and the uid stays 0.
        LoginActivity wrong = logIn(user.getUserName(), "wrong12");
        waitFor(() -> "密码和用户名不匹配".equals(alert()));
        assertFalse(sp().getLoginStatus(wrong));
        assertEquals(0, sp().getUid(wrong));

        // Registered just before the successful login, so events is empty until it. The finally
        // block unregisters even when an assertion fails, keeping the listener off the bus in
        // later tests.
        BusProvider.getBus().register(listener);
        try {
            LoginActivity login = logIn(user.getUserName(), "secret1");
            waitForNext(login, MainActivity.class);
            assertEquals(user.getId(), sp().getUid(login));
            assertEquals("爱丽丝", sp().getNickname(login));
            // The stored token differs from the one in the sign-up answer, so login stored a
            // different token.
            assertNotEquals(user.getToken(), sp().getToken(login));
            // The chat user is "zhy" plus the id: id 42 signs in as zhy42.
            assertEquals("zhy" + user.getId(), EMChatManager.getInstance().getCurrentUser());
            assertTrue(events.get(0) instanceof LoginEvent);
        } finally {
            BusProvider.getBus().unregister(listener);
        }
        UserVo held = JSON.parseObject(backend.store().signUp(unique("bob"), "secret1", "鲍勃", "13900000002"), UserVo.class);
        // held's chat password is set to a value the sign-up did not give it, and become signs the
        // device in with it before the login screen is used; the chat-server failure toast is then
        // expected.
        held.setHuanxinPwd("taken1");
        become(held);
        logIn(held.getUserName(), "secret1");
        waitFor(() -> "登陆聊天服务器失败！".equals(toast()));
    }

    @Test
    public void socialLoginIsTheSameUserEachTime() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.weixin_login);
        waitForNext(login, MainActivity.class);
        // Remembered so the second WeChat login can be checked to map to the same uid.
        int wechatUser = sp().getUid(login);
        assertEquals("微信用户", sp().getNickname(login));
        // Clears the stored user so the next login starts logged out.
        sp().clearUserInfo(login);

        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.weixin_login);
        waitForNext(again, MainActivity.class);
        assertEquals(wechatUser, sp().getUid(again));

        click(again, R.id.weibo_login);
        // Weibo is checked through the stored values only: it must give a uid other than WeChat's
        // and its own nickname.
        waitFor(() -> sp().getUid(again) != wechatUser && "微博用户".equals(sp().getNickname(again)));
    }

    @Test
    public void registerWithPhoneCodeThenAccount() {
        // The last 8 digits of nanoTime give a fresh 11-digit number: a remainder of 1234 becomes
        // 13700001234.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.mobile, phone);
        click(register, R.id.get_code);
        waitFor(() -> "验证码已成功发送到你的手机！".equals(alert()));
        // After a successful send the get-code button is disabled.
        assertFalse(register.findViewById(R.id.get_code).isEnabled());
        // Six digits sure to differ from the code sent: 111111 if the sent code happens to be
        // 000000, else 000000.
        type(register, R.id.code, "000000".equals(backend.smsCode(phone)) ? "111111" : "000000");
        click(register, R.id.register);
        waitFor(() -> "验证码与手机不匹配".equals(alert()));
        type(register, R.id.code, backend.smsCode(phone));
        click(register, R.id.register);
        RegisterTwoActivity two = waitForNext(register, RegisterTwoActivity.class);

        // A user signed up straight in the store supplies a name already taken, for the
        // duplicate-name alert.
        String taken = JSON.parseObject(backend.store().signUp(unique("bob"), "secret1", "Bob", null), UserVo.class).getUserName();
        type(two, R.id.account, taken);
        type(two, R.id.password, "secret1");
        click(two, R.id.rightaction);
        waitFor(() -> "该用户名已存在".equals(alert()));
        String account = unique("carol");
        // Only the account changes; the password typed before stays in its field.
        type(two, R.id.account, account);
        click(two, R.id.rightaction);
        waitForNext(two, MainActivity.class);
        assertTrue(sp().getLoginStatus(two));
        assertEquals(account, sp().getUsername(two));
        assertEquals(phone, sp().getPhone(two));

        // Asking for a code with the now registered phone must be refused.
        RegisterActivity again = start(RegisterActivity.class);
        type(again, R.id.mobile, phone);
        click(again, R.id.get_code);
        waitFor(() -> "该手机已被注册！".equals(alert()));
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheSmsCode() {
        String phone = "136" + String.format("%08d", System.nanoTime() % 100000000);
        UserVo user = JSON.parseObject(backend.store().signUp(unique("dave"), "oldpass1", "Dave", phone), UserVo.class);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget_pas);
        ForgetPasActivity forget = (ForgetPasActivity) next(login);
        assertEquals("找回密码", text(forget, R.id.title));
        type(forget, R.id.mobile, phone);
        click(forget, R.id.get_code);
        // Also waits for the backend to hold the code, since it is read right after.
        waitFor(() -> backend.smsCode(phone) != null && "验证码已成功发送到你的手机！".equals(alert()));
        String code = backend.smsCode(phone);
        type(forget, R.id.code, "000000".equals(code) ? "111111" : "000000");
        click(forget, R.id.register);
        // A wrong code still opens the second step; the error only shows when the new password is
        // submitted.
        ForgetPasTwoActivity wrong = (ForgetPasTwoActivity) next(forget);
        type(wrong, R.id.et_pas, "newpass1");
        click(wrong, R.id.btn_done);
        waitFor(() -> "验证码错误".equals(toast()));

        // The first step is still alive, so the right code is typed into it and the second step is
        // started again.
        type(forget, R.id.code, code);
        click(forget, R.id.register);
        ForgetPasTwoActivity two = (ForgetPasTwoActivity) next(forget);
        type(two, R.id.et_pas, "newpass1");
        click(two, R.id.btn_done);
        waitForNext(two, LoginActivity.class);
        assertEquals("修改密码成功，请重新登录", toast());

        LoginActivity old = logIn(user.getUserName(), "oldpass1");
        waitFor(() -> "密码和用户名不匹配".equals(alert()));
        LoginActivity renewed = logIn(user.getUserName(), "newpass1");
        waitForNext(renewed, MainActivity.class);
        // Read after the new password's login reached the main screen, so the stored uid is this
        // user's.
        assertEquals(user.getId(), sp().getUid(old));
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        // signedIn stores a login and signs into chat without any screen, so settings opens for a
        // logged-in user.
        signedIn("Erin");
        BusProvider.getBus().register(listener);
        try {
            SettingActivity setting = start(SettingActivity.class);
            click(setting, R.id.logout);
            waitForNext(setting, LoginActivity.class);
            assertTrue(events.get(0) instanceof LogoutEvent);
        } finally {
            BusProvider.getBus().unregister(listener);
        }
        assertFalse(sp().getLoginStatus(RuntimeEnvironment.getApplication()));
        assertEquals(0, sp().getUid(RuntimeEnvironment.getApplication()));
        assertNull(EMChatManager.getInstance().getCurrentUser());
        // After logout the stored token is back to this default value.
        assertEquals("DEFAULT_TOKEN_PLACEHOLDER", sp().getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void gatedActionsAskALoggedOutUserToLogIn() {
        MainActivity main = start(MainActivity.class);
        // The product entry sits on the me tab; clicked while logged out, it opens login instead.
        click(main, R.id.tab_me);
        click(main, R.id.my_product);
        waitForNext(main, LoginActivity.class);
        // Signed in while the main screen stays up, the same click now opens the product list.
        signedIn("Fay");
        click(main, R.id.my_product);
        waitForNext(main, MyProductActivity.class);
    }
}
