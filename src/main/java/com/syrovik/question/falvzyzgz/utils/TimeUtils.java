/*
 * Formats an epoch-millisecond value as year-month-day hour:minute:second in the device's default
 * time zone.
 */
package com.syrovik.question.falvzyzgz.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String millisecondConvertFullDate(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millisecond));
    }
}
