/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps whatever handler
 * was there before. On a crash it gathers package and Build fields once and shows a toast from a
 * helper Looper thread. It then appends the trace to a Crash.txt file under external storage on a
 * background thread and reports a CRASH_ERROR event through CORAgent. For a non-null throwable it
 * waits a second, finishes the activities it finds by reflection and exits the process; only a
 * null throwable reaches the previous handler. init must run before any crash, since it sets the
 * context and file path the other methods use.
 */
package com.selvono.coragent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.selvono.coragent.core.CrashEntrty;
import com.selvono.coragent.core.EventType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelvonoCrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * The handler that was in place before init; it is used only when handlerException returns
     * false.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private Context mContext;

    private File crashFile;

    private String mDRCrashFilePath;

    /**
     * Filled once by collectDeviceInfo and reused for later crashes; its keys are versionName,
     * versionCode and the Build field names.
     */
    private Map<String, String> mInfos = new HashMap<String, String>();

    public SelvonoCrashHandler() {

    }

    public void init(Context context) {
        Log.i("SelvonoCrashHandler", "SelvonoCrashHandler is Ready For Application! ");
        mContext = context.getApplicationContext();
        // Read before the setter below, so the previous handler is kept instead of this one.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        initParams();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void initParams() {
        // For a package named a.b, the file is a.b/Crash.txt under the external storage root.
        mDRCrashFilePath = Environment.getExternalStorageDirectory()
                + File.separator + mContext.getPackageName()
                + File.separator + "Crash.txt";
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.i("SelvonoCrashHandler", "SelvonoCrashHandler dispatcher uncaughtException! ");
        collectDeviceInfo();
        // handlerException runs first and returns false only for a null throwable, so the previous
        // handler is called only then, and only if one existed. Every other crash takes the else
        // branch and ends the process here.
        if (!handlerException(ex) && mDefaultHandler != null) { // not handled: default handler deals with it

            mDefaultHandler.uncaughtException(thread, ex);
        } else {// handled by app: finish and exit
            if (ex != null) {
                Log.e("SelvonoCrashHandler", printThrowable(ex));
            }
            try {
                // The toast and the crash-file write run on threads started in handlerException;
                // this pause gives them time before exit(0) stops the process.
                Thread.sleep(1000); //延时1S
            } catch (InterruptedException e) {
                Log.i("SelvonoCrashHandler", "uncaughtException >>> " + e.getMessage());
            }

            // The cast relies on mContext being the application context stored by init.
            finishActivitiesByApplication((Application) mContext);
            Runtime.getRuntime().exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    // 通过反射取得当前进程的所有Activity并结束
    private void finishActivitiesByApplication(Application application) {
        List<Activity> activities = new ArrayList<>();
        // Walks the framework fields Application.mLoadedApk, then mActivityThread, then
        // mActivities. Any missing field or failed access lands in the catch, so no activity is
        // finished, but the caller still exits.
        try {
            Field mLoadedApkField = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object mLoadedApk = mLoadedApkField.get(application);
            //mLoadedApk中的mActivityThread对象
            Field mActivityThreadField = mLoadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object mActivityThread = mActivityThreadField.get(mLoadedApk);

            Field mActivitiesField = mActivityThread.getClass().getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Object mActivities = mActivitiesField.get(mActivityThread);
            // Only a Map is handled; a value of any other type leaves the list empty.
            if (mActivities instanceof Map) {//mActivities为Map时逐个取出activity
                Map<Object, Object> tmpMap = (Map<Object, Object>) mActivities;
                for (Map.Entry<Object, Object> entry : tmpMap.entrySet()) {
                    Object activityRecord = entry.getValue();
                    Class activityRecordClass = activityRecord.getClass();
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    activities.add(activity);
                }
            }
            //结束当前应用进程所有的activity
            for (int i = 0; i < activities.size(); i++) {
                // Finishing starts only after every record has been read, so a failure while
                // reading the map finishes none of them.
                activities.get(i).finish();
            }
        } catch (Exception e) {
            Log.i("SelvonoCrashHandler", "SelvonoCrashHandler finishActivitiesByApplication >>> " + e.getMessage());
        }
    }

    private String printThrowable(Throwable tx) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        tx.printStackTrace(pw);//调用异常的printStackTrace()
        // After the top-level trace, each cause in the getCause chain is printed in turn into the
        // same writer.
        Throwable thex = tx.getCause();
        while (thex != null) {//循环取出Cause
            thex.printStackTrace(pw);
            thex = thex.getCause();
        }
        pw.close(); //记得关闭流
        return writer.toString();
    }

    /**
     * 自定义异常
     *
     * @param exceptionValue
     * @return true 表示已经处理该异常;否则返回false
     */
    protected boolean handlerException(final Throwable exceptionValue) {
        Log.i("SelvonoCrashHandler", "SelvonoCrashHandler is handling Exception! ");

        // Returning false here is the only path that lets uncaughtException hand over to the
        // previous handler.
        if (exceptionValue == null) {
            return false;
        }

        // The same text is logged, written to the crash file and reported, with the exception's
        // class name passed on as func_name.
        final String exceptionText = printThrowable(exceptionValue);
        Log.e("SelvonoCrashHandler", exceptionText);
        // Toast needs a thread with a Looper, so a new thread prepares one; Looper.loop then
        // blocks that thread for as long as the process lives.
        new Thread(new Runnable() { // toast <--> Looper.prepare()
            @Override
            public void run() {
                Looper.prepare(); // prepare <--> Looper.loop()
                Toast.makeText(mContext, "应用异常，即将关闭！",
                        Toast.LENGTH_SHORT).show(); // show <--> alert

                Looper.loop();
            }
        }).start();
        //存本地文件
        saveLogAndCrash(exceptionValue.getClass().getName(), exceptionText);
        return true;
    }

    protected void collectDeviceInfo() {
        Log.i("SelvonoCrashHandler", "SelvonoCrashHandler is collecting DeviceInfo! ");
        // Returns early once the map has entries, so device info is collected only on the first
        // crash. A null context, meaning init never ran, skips collection.
        if (!mInfos.isEmpty() || mContext == null) {//可以防止重复压栈
            return;
        }

        PackageManager pm = mContext.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            //获取包信息
            pkgInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pkgInfo != null) {
                // A missing versionName is stored as the text null, so the map never holds a null
                // value here.
                String versionName = pkgInfo.versionName == null ? "null" : pkgInfo.versionName;
                String versionCode = pkgInfo.versionCode + "";
                mInfos.put("versionName", versionName);
                mInfos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("SelvonoCrashHandler", "An error occured when collect package info"
                    + ", Error: " + e);
        }

        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // Build's fields are static, so get(null) works. A field whose value is null
                // throws on toString and is skipped by the catch, while the other fields are still
                // recorded.
                mInfos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.i("SelvonoCrashHandler", "An error occured when collect crash info"
                        + ", Error: " + e);
            }
        }
    }

    public String date2Str(Date date) {
        if (date == null) {
            return "";
        }
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe; the
        // pattern gives a 24-hour time to the second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 保存错误信息到Crash文件,并上报异常信息
     */
    protected void saveLogAndCrash(String exceptionName, String exceptionText) {

        Log.i("SelvonoCrashHandler", "SelvonoCrashHandler is saving Log! ");

        CrashEntrty crashEntrty = new CrashEntrty();
        crashEntrty.setTime(date2Str(new Date()));
        crashEntrty.setDeviceInfo(mInfos);
        crashEntrty.setThrowable(exceptionText);
        // saveToCrashFile returns before its write finishes, so the report below can run while the
        // file is still being written.
        saveToCrashFile(crashEntrty);
        //上报崩溃事件
        CORAgent.reportError("43e3ec98", exceptionName, crashEntrty.getThrowable(), EventType.CRASH_ERROR, "");
    }

    /**
     * 保存信息到CrashFile
     *
     * @param crashEntrty 崩溃信息实体相关异常信息
     */
    private void saveToCrashFile(CrashEntrty crashEntrty) {

        Log.i("SelvonoCrashHandler", "CrashHandler is writing crash-info to CrashFile(" + mDRCrashFilePath + ")! ");
        try {
            // The parent directories and the file are created on the calling thread. An
            // IOException here is dropped, so the write thread below still runs.
            crashFile = new File(mDRCrashFilePath);
            File crashFileParentFile = crashFile.getParentFile();
            if (!crashFileParentFile.exists()) {
                crashFileParentFile.mkdirs();
            }
            if (!crashFile.exists()) {
                crashFile.createNewFile();
            }
        } catch (IOException e) {
        }

        new Thread() {
            @Override
            public void run() {
                BufferedWriter bw = null;
                try {
                    // The file is opened in append mode, so each crash adds a block after a
                    // separator line instead of replacing earlier ones.
                    bw = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(mDRCrashFilePath, true)));
                    bw.newLine();
                    bw.write(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    bw.newLine();
                    bw.write("异常时间:" + crashEntrty.getTime());
                    bw.newLine();
                    Map<String, String> deviceInfo = crashEntrty.getDeviceInfo();
                    // The model and version lines are written only when device info was collected;
                    // DEVICE is the Build field name stored by collectDeviceInfo.
                    if (deviceInfo != null && !deviceInfo.isEmpty()) {
                        bw.write("异常机型:" + deviceInfo.get("DEVICE"));
                        bw.newLine();
                        bw.write("异常版本:" + deviceInfo.get("versionName"));
                        bw.newLine();
                    }
                    bw.write("异常详情:");
                    bw.newLine();
                    bw.write(crashEntrty.getThrowable());
                } catch (Exception e) {
                    Log.i("SelvonoCrashHandler", "saveToCrashFile >>> " + e.getMessage());
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (IOException e) {
                            Log.i("SelvonoCrashHandler", "saveToCrashFile >>> " + e.getMessage());
                        }
                    }
                }
            }
        }.start();
    }
}
