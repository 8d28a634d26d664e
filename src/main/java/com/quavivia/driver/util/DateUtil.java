/*
 * Formats millisecond timestamps for display and tests whether they fall on the current day or
 * year. isToday and isThisYear compare calendar fields of the timestamp against the device clock,
 * and the format methods pick a pattern from those tests, so a label changes as the current day
 * passes. formatDateString parses text first and then reuses formatTodayOrDateTime.
 */
package com.quavivia.driver.util;

import com.weltario.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 判断时间戳是否是当天
     */
    public static boolean isToday(long serverTime) {
        // Fields are read in the default time zone, and the locale argument only sets calendar
        // conventions, so "today" means the device's local day.
        Calendar s = Calendar.getInstance(Locale.CHINA);
        s.setTimeInMillis(serverTime);
        int year = s.get(Calendar.YEAR);
        int month = s.get(Calendar.MONTH);
        int day = s.get(Calendar.DAY_OF_MONTH);

        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(new Date());
        int cYear = c.get(Calendar.YEAR);
        int cMonth = c.get(Calendar.MONTH);
        int cDay = c.get(Calendar.DAY_OF_MONTH);

        // All three fields must match, so the same day and month in a different year is not today.
        if (year == cYear && month == cMonth && day == cDay) {
            return true;
        }
        return false;
    }

    /**
     * 判断时间戳是否是当年
     */
    public static boolean isThisYear(long serverTime) {
        Calendar s = Calendar.getInstance(Locale.CHINA);
        s.setTimeInMillis(serverTime);
        int year = s.get(Calendar.YEAR);

        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(new Date());
        int cYear = c.get(Calendar.YEAR);

        if (year == cYear) {
            return true;
        }
        return false;
    }

    /**
     * 今天HH:mm ：yyyy-MM-dd HH:mm
     */
    public static String formatTodayOrDateTime(long serverTime) {
        SimpleDateFormat format;
        if (isToday(serverTime)) {
            // SimpleDateFormat copies characters that are not ASCII letters literally, so the
            // prefix is kept and only HH:mm is filled in.
            format = new SimpleDateFormat("今天 HH:mm");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return format.format(new Date(serverTime));
    }

    /**
     * 今天是HH:mm
     * 今年是:MM-dd HH:mm
     * 其他年:yyyy-MM-dd HH:mm
     */
    public static String formatRelative(long serverTime) {
        SimpleDateFormat format;
        // The checks run from narrowest to widest: today gets the time only, this year gets month,
        // day and time, and anything else gets the full date.
        if (isToday(serverTime)) {
            format = new SimpleDateFormat("HH:mm");
        } else if (isThisYear(serverTime)) {
            format = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return format.format(new Date(serverTime));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long serverTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(serverTime));
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTimeSeconds(long serverTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(serverTime));
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss text, and on a parse error returns the string "0" instead of a
     * formatted time.
     */
    public static String formatDateString(String dateStr) {
        String time = "0";
        long date = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // parse reads from the start and ignores trailing text, so extra characters after the
            // seconds cause no error.
            date = dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            Logger.info("parse time parse exception");
            e.printStackTrace();
            return time;
        }
        time = formatTodayOrDateTime(date);
        return time;
    }
}
