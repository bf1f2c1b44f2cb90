/*
 * Checks the app's plain rules without any screen: the account input validators, AppUtil's date,
 * relative-time and money formatters, and the paging guard of EndlessScrollListener. That guard
 * must ask for a page once per reached end, not again until the page completes, and never while
 * everything is flagged as loaded.
 */
package mobi.pelridex.zhy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import mobi.pelridex.zhy.views.EndlessScrollListener;

public class RulesTest {
    @Test
    public void validatorsAcceptAndRejectTheAccountInputs() {
        // Each rejected phone number differs from the accepted one in one way: ten digits instead
        // of eleven, a leading 2, or a trailing letter.
        assertTrue(ValidateUtil.isPhoneNum("13800138000"));
        assertFalse(ValidateUtil.isPhoneNum("1380013800"));
        assertFalse(ValidateUtil.isPhoneNum("23800138000"));
        assertFalse(ValidateUtil.isPhoneNum("1380013800a"));
        assertTrue(ValidateUtil.isValidCode("123456"));
        assertFalse(ValidateUtil.isValidCode("12345"));
        assertFalse(ValidateUtil.isValidCode("12345a"));
        assertTrue(ValidateUtil.isValidPassword("abc_123"));
        assertFalse(ValidateUtil.isValidPassword("abc12"));
        assertFalse(ValidateUtil.isValidPassword("abc 1234"));
        assertTrue(ValidateUtil.isValidAccount("zhang_3"));
        assertFalse(ValidateUtil.isValidAccount("13800138000"));
        assertFalse(ValidateUtil.isValidAccount("abc"));
        assertFalse(ValidateUtil.isValidAccount(null));
    }

    @Test
    public void datesAndMoneyFormatAsTheListsShowThem() {
        long now = System.currentTimeMillis();
        assertEquals("本月", AppUtil.millsecondsToMonth(now));
        Calendar lastYear = Calendar.getInstance();
        // The fixed date is expected as a full month label and as a plain date below, so these
        // checks assume the test does not run in March 2025.
        lastYear.set(2025, Calendar.MARCH, 5, 9, 7, 3);
        assertEquals("2025年3月", AppUtil.millsecondsToMonth(lastYear.getTimeInMillis()));
        assertEquals("2025-03-05", AppUtil.millsecondsToDate(lastYear.getTimeInMillis()));
        assertEquals("03-05 09:07", AppUtil.millsecondsToAliDate(lastYear.getTimeInMillis()));
        assertEquals("2025-03-05 09:07:03", AppUtil.millsecondsToDetailDate(lastYear.getTimeInMillis()));
        // Each age is a whole unit plus one second, so it lands past that unit's boundary rather
        // than on it. For example, 5 * 60000 + 1000 = 301000 ms ago gives 5分钟前, while 5000 ms ago
        // is still 刚刚.
        assertEquals("刚刚", AppUtil.generateStringByTime(now - 5000));
        assertEquals("5分钟前", AppUtil.generateStringByTime(now - 5 * 60000 - 1000));
        assertEquals("3小时前", AppUtil.generateStringByTime(now - 3 * 3600000 - 1000));
        assertEquals("2天前", AppUtil.generateStringByTime(now - 2 * 86400000 - 1000));
        assertEquals("2025-03-05", AppUtil.generateStringByTime(lastYear.getTimeInMillis()));
        assertEquals("12.50", AppUtil.formatMoney(12.5f));
        assertEquals("-3.00", AppUtil.formatMoney(-3f));
    }

    @Test
    public void endlessScrollAsksForOnePageOnlyAtTheEnd() {
        // A one-element array lets the anonymous subclass count calls from inside OnLoadMore.
        final int[] asked = {0};
        EndlessScrollListener listener = new EndlessScrollListener(0) {
            @Override
            public void OnLoadMore() {
                asked[0]++;
            }
        };
        // The view is null and the arguments are first visible, visible count and total. At 0 + 10
        // < 20 there is no load, and at 10 + 10 = 20 it loads once but not again until
        // onLoadSingleComplete. It loads again at the new end of 40, and not at all while
        // onLoadAllComplete(true) holds.
        listener.onScroll(null, 0, 10, 20);
        assertEquals(0, asked[0]);
        listener.onScroll(null, 10, 10, 20);
        assertEquals(1, asked[0]);
        listener.onScroll(null, 10, 10, 20);
        assertEquals(1, asked[0]);
        listener.onLoadSingleComplete();
        listener.onScroll(null, 30, 10, 40);
        assertEquals(2, asked[0]);
        listener.onLoadSingleComplete();
        listener.onLoadAllComplete(true);
        listener.onScroll(null, 35, 10, 45);
        assertEquals(2, asked[0]);
        listener.onLoadAllComplete(false);
        listener.onScroll(null, 35, 10, 45);
        assertEquals(3, asked[0]);
    }
}
