/*
 * Rewrites a yyyy-MM-dd HH:mm:ss timestamp as a Chinese year-month-day date, with no leading zeros
 * on month and day.
 */
package com.hello.music.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static final SimpleDateFormat SDF_YMD_CN = new SimpleDateFormat("yyyy年M月d日");
    private static final SimpleDateFormat SDF_YMD_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String toChinaDate(String enDate){
        try {
            Date date = SDF_YMD_HMS.parse(enDate);
            return SDF_YMD_CN.format(date);
        } catch (ParseException e) {

        }
        // Reached only when parsing fails, so callers get an empty string instead of an exception.
        return "";
    }
}
