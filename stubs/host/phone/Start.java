// Stand-in for the phone (stubs/): Robolectric hosts the app. Starts the backend and upload
// stand-ins, launches the app as Android does, through the manifest's launcher activity with its
// Application, and leaves it showing its first screen: prints what the screen shows and draws it
// to target/start.png. Run by the README's start command.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.FileOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.out.println("[start] backend at " + backend.url() + ", uploads at " + System.getProperty("zhy.upload"));
        // Something to show: an operator's carousel topic and a member's first topic.
        backend.store().addOfficialTopic("本周官方话题", backend.url() + "welcome.jpg");
        Map<?, ?> member = JSON.parseObject(backend.store().signUp("member", "secret1", "货源小铺", "13800000000"));
        String auth = member.get("id") + ":android:" + member.get("token");
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.url() + "v1/topics"))
                .header("Authorization", "zhaohuoyuan " + Base64.getEncoder().encodeToString(auth.getBytes()))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("uid=" + member.get("id") + "&content=%E6%96%B0%E5%88%B0%E6%98%A5%E8%A3%85&imgs="
                        + backend.url() + "spring.jpg")).build(), HttpResponse.BodyHandlers.ofString());

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("[start] launched " + launcher.getName() + " in " + activity.getApplication().getClass().getName());
        long end = System.currentTimeMillis() + 10000;
        ListView feed = (ListView) activity.findViewById(mobi.pelridex.zhy.R.id.list_view);
        while (feed.getCount() <= feed.getHeaderViewsCount() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Here the decor view is measured and laid out by hand at the display's full size before
        // printing and drawing, whereas on a phone the window manager sizes the window and lays it
        // out itself.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        System.out.println("[start] the screen shows:");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture of the screen: target/start.png");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
