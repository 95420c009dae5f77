/*
 * Gives the current time as epoch milliseconds, or as text formatted at a fixed UTC+8 offset.
 */
package com.dordavo.org.utils;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class UTime {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    // now in Beijing time (UTC+8)
    public static String getBeijingNowTime(String pattern) {
        // A fixed offset ignores the machine's zone; the pattern follows DateTimeFormatter, for
        // example yyyy-MM-dd HH:mm.
        return ZonedDateTime.now(ZoneOffset.ofHours(8)).format(DateTimeFormatter.ofPattern(pattern));
    }
}
