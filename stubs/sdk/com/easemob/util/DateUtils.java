// Stand-in for the Easemob chat SDK (stubs/): the time label of a chat row.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * "HH:mm" today, "昨天 HH:mm" yesterday, else "M月d日 HH:mm".
     */
    public static String getTimestampString(Date date) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        String pattern;
        if (date.getTime() >= today) {
            pattern = "HH:mm";
        } else if (date.getTime() >= today - 24 * 60 * 60 * 1000L) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "M月d日 HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
