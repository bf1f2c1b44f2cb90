package mobi.pelridex.zhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.easemob.EMCallBack;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.apache.http.Header;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

/**
 * Runs the app under Robolectric against the backend stand-in, which starts before any test
 * class loads the app's URLs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final Backend backend = Backend.start();
    private static int users;
    private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    /**
     * Waits until the app's requests have all been answered and their handlers have run.
     */
    protected static void waitForRequests() {
        try {
            drainRequests(true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view while the server is down, waits for every answer, and runs the main looper
     * only until the first failure closes the progress dialog: the attempt's other answers stay
     * queued for whatever the screen does next.
     */
    protected static void failedAttempt(Activity activity, int id) throws Exception {
        backend.down = true;
        activity.findViewById(id).performClick();
        drainRequests(false);
        for (long end = System.currentTimeMillis() + 15000; ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        backend.down = false;
    }

    private static void drainRequests(boolean run) throws Exception {
        Field client = HttpApi.class.getDeclaredField("client");
        client.setAccessible(true);
        Field requests = AsyncHttpClient.class.getDeclaredField("requestMap");
        requests.setAccessible(true);
        final Map<?, List<RequestHandle>> map = (Map<?, List<RequestHandle>>) requests.get(client.get(null));
        Callable<Boolean> finished = () -> {
            for (List<RequestHandle> handles : map.values()) {
                for (RequestHandle handle : handles) {
                    if (!handle.isFinished() && !handle.isCancelled()) {
                        return false;
                    }
                }
            }
            return true;
        };
        if (run) {
            waitFor(finished);
        } else {
            for (long end = System.currentTimeMillis() + 15000; !finished.call() && System.currentTimeMillis() < end; ) {
                Thread.sleep(5);
            }
        }
        // A JSON handler parses the answer on a thread of its own before it reaches the looper.
        Thread.sleep(100);
        if (run) {
            settle();
        }
    }

    /**
     * Lets the app's requests finish and ends the activities the test started, so none stays on
     * the app's event bus or answers into the next test.
     */
    @After
    public void finishActivities() throws Exception {
        backend.down = false;
        backend.delay = 0;
        backend.store().full = false;
        waitForRequests();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        started.clear();
    }

    /**
     * Runs the main looper's due tasks, letting a millisecond pass after each, so that a task
     * that posts itself again at once, as a scroll animation does, comes to its end.
     */
    protected static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 5000 && !main.isIdle(); i++) {
            main.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /**
     * Lets the given time pass on the main looper's clock, 10 ms at a time.
     */
    protected static void advance(int millis) {
        for (int passed = 0; passed < millis; passed += 10) {
            settle();
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
        settle();
    }

    /**
     * Runs the main looper, letting its clock pass, until the condition holds, while the app's
     * requests run.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out; alert: " + alert() + ", toast: " + toast());
                }
                Thread.sleep(5);
                advance(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String unique(String prefix) {
        return prefix + System.nanoTime() % 1000000 + (users++);
    }

    /**
     * A new account on the server, signed in on this device as the app stores a login, and on
     * the chat service.
     */
    protected static UserVo signedIn(String nickname) {
        return become(JSON.parseObject(backend.store().signUp(unique("u"), "secret1", nickname,
                "1" + (10000000000L + System.nanoTime() % 9000000000L)), UserVo.class));
    }

    /**
     * Signs the account in on this device, as the app stores a login, and on the chat service.
     */
    protected static UserVo become(UserVo user) {
        MetaSpUtil.getInstance().initUserInfo(RuntimeEnvironment.getApplication(), user);
        EMChatManager.getInstance().login(user.getHuanxinId(), user.getHuanxinPwd(), new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        return user;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Scrolls the list to its last row, as a user's fling does.
     */
    protected static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        advance(100);
    }

    /**
     * Pulls the list's frame while the server is down: the spinner must stop, and the list must
     * count the rows its adapter holds.
     */
    protected static void failedRefresh(PtrFrameLayout frame, ListView list) {
        advance(1000);
        backend.down = true;
        frame.autoRefresh();
        advance(1000);
        waitForRequests();
        advance(1000);
        backend.down = false;
        assertFalse(frame.isRefreshing());
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    /**
     * Brings a started activity back to the front, as when the screen above it closes.
     */
    protected static void resume(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
        settle();
    }

    /**
     * Starts the activity the given one started last, as Android would.
     */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) {
            fail("not clickable: " + activity.getResources().getResourceEntryName(id));
        }
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of a view of MainActivity's tab, whose fragment has the tag "tab" + index.
     */
    protected static String text(MainActivity main, int tab, int id) {
        return ((TextView) tab(main, tab).findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view of the popup window last shown.
     */
    protected static void clickInPopup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        settle();
    }

    /**
     * Confirms the system alert dialog last shown.
     */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Hands the result of the activity the caller started last back to it, as Android would.
     */
    protected static void answer(Activity caller, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, resultCode, data);
        settle();
    }

    /**
     * Runs the screen the caller started for a result, lets it act, and hands its result back as
     * the phone does: the caller stops while the screen shows, then gets the result and resumes.
     */
    protected static <T extends Activity> T answerFrom(Activity caller, Class<T> type, Consumer<T> act) {
        ActivityController<?> back = null;
        for (ActivityController<?> controller : started) {
            back = controller.get() == caller ? controller : back;
        }
        back.pause().stop();
        ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
        T screen = start(type, request.intent);
        act.accept(screen);
        waitFor(screen::isFinishing);
        back.restart();
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        back.resume();
        settle();
        return screen;
    }

    /**
     * A small picture file at the path, as the camera writes one.
     */
    protected static File picture(String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The root view of MainActivity's tab, whose fragment has the tag "tab" + index.
     */
    protected static View tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /**
     * Runs an app request as the signed-in user, waits for its success and returns the answer.
     */
    protected static String call(Consumer<TextHttpResponseHandler> request) {
        final String[] answer = {null};
        request.accept(new TextHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                answer[0] = responseString;
            }

            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throw new AssertionError(statusCode + " " + responseString);
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The message of the app's alert dialog last shown, or null.
     */
    protected static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || dialog.findViewById(R.id.message) == null ? null
                : ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    /**
     * Waits until the activity has started another one of the given type, and starts it.
     */
    protected static <T extends Activity> T waitForNext(final Activity from, Class<T> type) {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).peekNextStartedActivity()) != null
                && intent[0].getComponent().getClassName().equals(type.getName()));
        return type.cast(next(from));
    }
}
