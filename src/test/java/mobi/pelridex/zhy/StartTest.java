/*
 * Launches MainActivity with a signed-in user and checks the tab bar. It checks the labels of two
 * tabs and that the topic fragment shows first. It then checks that tapping discover and then me
 * swaps which fragment is visible, and that the me screen shows the user's nickname. Last, it
 * checks for a positive screen width from MetaSpUtil and a visible chat tab.
 */
package mobi.pelridex.zhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;

import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.fragments.DiscoverFragment;
import mobi.pelridex.zhy.fragments.FindGoodsFragment;
import mobi.pelridex.zhy.fragments.MeFragment;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class StartTest extends AppTest {
    /**
     * Probes the tags tab0 through tab5 in order and returns the first fragment that is visible,
     * or null when none is, so an instanceof check on the result then fails the assertion instead
     * of throwing.
     */
    private static Fragment shown(FragmentActivity activity) {
        for (int i = 0; i < 6; i++) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void launcherOpensTheTabsAndStoresTheScreenSize() {
        UserVo user = signedIn("小明");
        MainActivity main = start(MainActivity.class);
        assertEquals("话题", text(main, R.id.tab_find_goods));
        assertEquals("我", text(main, R.id.tab_me));
        assertTrue(shown(main) instanceof FindGoodsFragment);
        click(main, R.id.tab_discover);
        assertTrue(shown(main) instanceof DiscoverFragment);
        click(main, R.id.tab_me);
        assertTrue(shown(main) instanceof MeFragment);
        assertEquals("小明", text(main, 5, R.id.nickname));
        assertTrue(MetaSpUtil.getInstance().getScreenWidth(main) > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_chat).getVisibility());
    }
}
