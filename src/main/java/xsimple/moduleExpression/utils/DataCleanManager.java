/*
 * Measures and deletes the app's internal cache directory, plus the external one when storage is
 * mounted, and turns byte counts and message times into display strings. getTotalCacheSize adds up
 * getFolderSize for both directories and passes the total to getFormatSize. clearAllCache walks
 * the same directories through deleteDir. getFeedListFormatTime does not depend on the cache code
 * and reads its localized labels from the SDK's context.
 */
package xsimple.moduleExpression.utils;

import android.content.Context;
import android.os.Environment;

import cor.com.module.CoracleSdk;
import cor.com.module.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 获取缓存
     *
     * @param context
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize then catches the resulting
            // exception and adds 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     *
     * @param context
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除文件夹下的缓存文件
     *
     * @param dir
     * @return
     */
    private static boolean deleteDir(File dir) {
        // A null directory counts as success, so a missing external cache does not stop
        // clearAllCache.
        if (dir == null) {
            return true;
        }
        // Directories are emptied recursively, but the directories themselves are kept. The first
        // child that fails to delete stops the walk and makes the whole call return false.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return true;
        } else {
            // 删除文件
            return dir.delete();
        }
    }

    /**
     * 获取文件大小
     *
     * @param dir
     * @return 文件大小
     * @throws Exception
     */
    public static long getFolderSize(File dir) throws Exception {
        long size = 0;
        try {
            // Any exception, including one from a null dir or a null listFiles result, is caught,
            // and the sum gathered so far at this level is returned.
            File[] fileList = dir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size += getFolderSize(fileList[i]);
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Each step up one unit divides by 1024, and anything under 1024 bytes returns "0B". For
        // example, 1536 bytes give 1.5 KB, which is under 1 MB, so "1.5" is rounded half-up to two
        // places and becomes "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the number
            // rather than the exact binary value of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * Picks a label by comparing calendar fields with now. A different year gives the full date
     * and time. In the same year and month, a day difference of exactly 1 gives the yesterday
     * string. A difference below 1, including a later day this month, gives the today string.
     * Anything else gives "MM-dd HH:mm". For example, a message on the 31st read on the 1st of the
     * next month falls in a different month, so it gets "MM-dd HH:mm".
     */
    public static String getFeedListFormatTime(Date messageTime) {

        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTime(messageTime);

        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date());

        String format;
        //如果不是今年x年x月x日x时x分
        if (messageCalendar.get(Calendar.YEAR) != todayCalendar.get(Calendar.YEAR)) {
            format = "yyyy-MM-dd HH:mm";
            // SimpleDateFormat here uses the default locale and time zone.
            return new SimpleDateFormat(format).format(messageTime).toString();
        } else {
            if (messageCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)) {
                if (todayCalendar.get(Calendar.DAY_OF_MONTH) - messageCalendar.get(Calendar.DAY_OF_MONTH) < 2) {
                    if (todayCalendar.get(Calendar.DAY_OF_MONTH) - messageCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                        format = CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_yesterday);
                    } else {
                        format = CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_today);
                    }
                    return format;
                } else {
                    format = "MM-dd HH:mm";
                    return new SimpleDateFormat(format).format(messageTime).toString();
                }
            } else {
                format = "MM-dd HH:mm";
                return new SimpleDateFormat(format).format(messageTime).toString();
            }

        }
    }
}
