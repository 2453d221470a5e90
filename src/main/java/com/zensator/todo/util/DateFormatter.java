/*
 * Formats the current time with a given pattern under the Chinese locale.
 */
package com.zensator.todo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String getToday(){
        return format2("yyyy-MM-dd");
    }


    public static String format2(String pattern) {
        String date = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat(pattern,
                    Locale.CHINA);
            date = df.format(new Date());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Empty when the pattern is invalid, since SimpleDateFormat then throws and the catch
        // keeps the initial value.
        return date;
    }
}
