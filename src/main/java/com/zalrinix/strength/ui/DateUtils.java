package com.zalrinix.strength.ui;

import java.text.DateFormatSymbols;

/**
 * Names come from DateFormatSymbols for the default locale.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The current time in milliseconds; new routines use it as their id.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * The short name of a {@link java.util.Calendar} day of week, e.g. SUNDAY (1) gives "Sun".
     */
    public static String dayName(int dayOfWeek) {
        // The array is indexed by the Calendar constants, so only 1 to 7 give a weekday; 8 or more
        // throws.
        return new DateFormatSymbols().getShortWeekdays()[dayOfWeek];
    }
}
