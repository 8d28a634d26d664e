/*
 * Formats a count of seconds as zero-padded HH:MM:SS. For example, 3725 becomes 62 min 5 s, then 1
 * h 2 min, giving "01:02:05"; more than 99 hours prints extra digits.
 */
package com.quavivia.driver.audio;

public class TimeFormatter {

    public static String formatDuration(int duration) {
        int second = duration;
        int minite = 0;
        int hour = 0;
        if (duration >= 60) {
            minite = duration / 60;
            second = duration % 60;
        }
        if (minite >= 60) {
            hour = minite / 60;
            minite = minite % 60;
        }
        return (hour < 10 ? "0" + hour : hour) + ":" + (minite < 10 ? "0" + minite : minite) + ":" + (second < 10 ? "0" + second : second);
    }


}
