package cor.com.module.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import cor.com.module.CoracleSdk;
import cor.com.module.R;

public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String date2Str(Date date) {
        return date2Str(date, DEFAULT_PATTERN);
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String time2Str(long time) {
        return time2Str(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * A pattern with no year, month, day or hour-of-day field (such as "mm:ss") formats a
     * duration, so it is read in GMT; any other pattern formats a moment in the local zone.
     */
    public static String time2Str(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (!pattern.matches(".*[yMdH].*")) {
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return format.format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text does not parse.
     */
    public static long str2Long(String str) {
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(str).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A list label: the time for today, "yesterday" and the time for yesterday, month and day this
     * year, the full date before; "" for null.
     */
    public static String getFormatTime(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return date2Str(date, "yyyy-MM-dd");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return date2Str(date, "HH:mm");
        } else if (days == 1) {
            return CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_yesterday) + " " + date2Str(date, "HH:mm");
        }
        return date2Str(date, "MM-dd");
    }
}
