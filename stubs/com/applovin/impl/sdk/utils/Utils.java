// Stand-in for the AppLovin SDK: its Utils, only the date formatting the debugger row uses.
package com.applovin.impl.sdk.utils;

import java.text.DateFormat;
import java.util.Date;

public class Utils {
    public static String getPrettyDate(long millis, boolean withTime) {
        DateFormat format = withTime
                ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
                : DateFormat.getDateInstance(DateFormat.MEDIUM);
        return format.format(new Date(millis));
    }
}
