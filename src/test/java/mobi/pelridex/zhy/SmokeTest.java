package mobi.pelridex.zhy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.pelridex.zhy.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
