/*
 * Sends every log call to logcat and, for warnings and above or whenever debug is on, also saves
 * the entry through LogDao and broadcasts it with ACTION_NEW_LOG on a fixed pool of ten threads.
 * init must run first, since the background task uses the stored context and DAO.
 */
package com.selvono.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selvono.data.db.LogDao;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogUtil {

    private static Context ct;
	public static boolean debug = false;

	private static LogDao bao;
	
	public static void init(Application app){
	    // Stored debug logging is on by default only when PubConstant.BUILD_VERSION_TYPE is
	    // "test"; startLog and stopLog switch it at run time.
	    debug = "test".equals(PubConstant.BUILD_VERSION_TYPE);
	    
	    ct=app;	    
	    bao = new LogDao(ct);
	}
	public static void startLog(){
		debug=true;
	}
	public static void stopLog(){
		debug=false;
	}
	public static void v(String tag,String msg){
		Log.v(tag, msg);
		log(Log.VERBOSE,tag,msg);
	}
	public static void v(String tag,String msg,Throwable tr){
		Log.v(tag, msg,tr);
		// The Throwable overloads persist the stack trace text in place of msg, so msg only
		// reaches logcat.
		log(Log.VERBOSE,tag,tr);
	}
	public static void d(String tag,String msg){
		Log.d(tag, msg);
		log(Log.DEBUG,tag,msg);
	}
	public static void d(String tag,String msg,Throwable tr){
		Log.d(tag, msg,tr);
		log(Log.DEBUG,tag,tr);
	}
	public static void i(String tag,String msg){
		Log.i(tag, msg);
		log(Log.INFO,tag,msg);
	}
	public static void i(String tag,String msg,Throwable tr){
		Log.i(tag, msg,tr);
		log(Log.INFO,tag,tr);
	}
	public static void w(String tag,String msg){
		Log.w(tag, msg);
		log(Log.WARN,tag,msg);
	}
	public static void w(String tag,String msg,Throwable tr){
		Log.w(tag, msg,tr);
		log(Log.WARN,tag,tr);
	}
	public static void e(String tag,String msg){
		Log.e(tag, msg);
		log(Log.ERROR,tag,msg);
	}
	public static void e(String tag,String msg,Throwable tr){
		Log.e(tag, msg,tr);
		log(Log.ERROR,tag,tr);
	}
	public static void exception(Throwable tr){
		Log.w("Exception", "",tr);
		log(Log.WARN,"Exception",tr);
	}
	
	private static void log(int level,String tag,Throwable tr){
		Writer out = new StringWriter();
		PrintWriter pw = new PrintWriter(out);
		tr.printStackTrace(pw);
		pw.close();
		
		log(level, tag, out.toString());
	}
	
	private static ExecutorService pool=Executors.newFixedThreadPool(10);
	private static void log(final int level,final String tag,final String msg){
		// Levels are ordered, so WARN and ERROR pass regardless of debug; e.g. d() with debug off
		// only reaches logcat, while w() is always stored.
		if(debug || level>= Log.WARN)
			pool.execute(new Thread(new Runnable() {

				@Override
				public void run() {
					Date dt = new Date();
					LogDao.LogItem li = new LogDao.LogItem(level, dt.getTime(),tag,msg);
					bao.save(li);
					
					Intent intent = new Intent(PubConstant.ACTION_NEW_LOG);
					intent.putExtra("time", dt.getTime());
					intent.putExtra("level", level);
					intent.putExtra("tag", tag);
					// The broadcast carries at most 500 characters of the message, while the
					// database row keeps the full text.
					intent.putExtra("msg", msg.length()>500 ? msg.substring(0,500) : msg);
					ct.sendBroadcast(intent);
				}
			}));
	}
}
