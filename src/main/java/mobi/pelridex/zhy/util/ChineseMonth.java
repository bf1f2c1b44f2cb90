package mobi.pelridex.zhy.util;

/**
 * Chinese names of the months 1 to 12.
 */
public class ChineseMonth {
    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public static String getMonth(int month) {
        return MONTHS[month - 1];
    }
}
