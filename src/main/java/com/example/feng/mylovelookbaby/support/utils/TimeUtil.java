/*
 * Parses a "yyyy-MM-dd" string into a Date at midnight in the default time zone, throwing
 * ParseException when parsing fails.
 */
package com.example.feng.mylovelookbaby.support.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static Date DateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        return date;
    }
}
