/*
 * Converts between date-time strings and epoch millis, and rewrites strings in the "yyyy-MM-dd
 * HH:mm:ss" form into shorter or weekday-labelled forms. Most string methods first parse with the
 * shared full pattern and then format with a new SimpleDateFormat for the target pattern. On a
 * ParseException they log or print the trace and return 0 or an empty string instead of throwing.
 * Today and tomorrow labels come from isToday and isTomorrow, which compare calendar days against
 * the current clock. formatDuration turns a count of seconds into an hours-and-minutes label.
 */
package com.quavivia.driver.util;

import com.weltario.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    /**
     * These shared parsers use the default locale and time zone. Input to the parse methods must
     * match the full pattern, with seconds, or the short pattern, without seconds.
     */
    private static SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat shortFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static long parseFullTime(String time) {
        try {
            return fullFormat.parse(time).getTime();
        } catch (ParseException e) {
            Logger.info("parse time parse exception");
            e.printStackTrace();
        }
        // The failure result is 0, so a caller cannot tell a parse error from the epoch instant.
        return 0;
    }

    public static long parseShortTime(String time) {
        try {
            return shortFormat.parse(time).getTime();
        } catch (ParseException e) {
            Logger.info("parse time parse exception");
            e.printStackTrace();
        }
        return 0;
    }


    public static String getCurrentDateTime() {
        return shortFormat.format(new Date(System.currentTimeMillis()));
    }


    public static String toShortTime(String time) {
        try {
            // Parses with the full pattern and formats with the short one, which drops the seconds
            // field.
            return shortFormat.format(fullFormat.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String formatDateWithDayLabel(String time) {
        try {
            Date date = fullFormat.parse(time);
            SimpleDateFormat format;
            // The today check runs first, so a date never gets both labels. Any other date, past
            // or later, gets only the weekday.
            if (isToday(date)) {
                format = new SimpleDateFormat("yyyy-MM-dd EEEE 今天", Locale.getDefault());
            } else if (isTomorrow(date)) {
                format = new SimpleDateFormat("yyyy-MM-dd EEEE 明天", Locale.getDefault());
            } else {
                format = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault());
            }
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String formatWeekdayDateTime(String time) {
        return formatWithPattern(time, "EEEE yyyy-MM-dd HH:mm");
    }

    public static String formatWeekdayDate(String time) {
        return formatWithPattern(time, "EEEE yyyy-MM-dd");
    }

    public static String formatDateWeekday(String time) {
        return formatWithPattern(time, "yyyy-MM-dd EEEE");
    }

    public static String formatDate(String time) {
        return formatWithPattern(time, "yyyy-MM-dd");
    }

    public static String formatWeekday(String time) {
        return formatWithPattern(time, "EEEE");
    }

    public static String formatTime(String time) {
        return formatWithPattern(time, "HH:mm");
    }


    private static boolean isTomorrow(Date date) {
        // Shifting the date back 24 hours turns "is tomorrow" into "is the shifted date today".
        return isToday(new Date(date.getTime() - 1000 * 3600 * 24));
    }

    private static boolean isToday(Date date) {
        // Both dates are read through Calendar in the default time zone and compared by year,
        // month and day only, so any two times on the same calendar day match.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        return year == year1 && month == month1 && day == day1;
    }


    private static String formatWithPattern(String time, String pattern) {
        try {
            Date date = fullFormat.parse(time);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String formatFullTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    public static String formatMonthDayTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String formatDuration(String time) {
        // Integer.valueOf throws NumberFormatException for non-numeric text, and nothing here
        // catches it.
        Integer seconds = Integer.valueOf(time);
        // Only values above 3600 get an hour part. For example, 3700 gives 1 hour and 100/60 = 1
        // minute, so "1小时1分". Exactly 3600 falls to the else branch and shows "60分". Minutes are
        // truncated, so 59 seconds shows "0分".
        if (seconds > 3600) {
            Integer hours = seconds / 3600;
            Integer minutes = seconds % 3600 / 60;
            String minutesStr = "";
            if (minutes > 0) minutesStr = minutes + "分";
            return hours + "小时" + minutesStr;
        } else {
            return seconds / 60 + "分";
        }
    }
}
