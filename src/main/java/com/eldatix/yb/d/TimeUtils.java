package com.eldatix.yb.d;

import java.util.Calendar;

/**
 * Day stamps and countdown text.
 */
public class TimeUtils {
    /** Today's day stamp, e.g. 20261216. */
    public static int today() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** The whole seconds left of a countdown, rounded up: 4999 ms gives "5". */
    public static String secondsLeft(long millisLeft) {
        return String.valueOf((millisLeft + 999) / 1000);
    }
}
