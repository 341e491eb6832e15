/*
 * Stores alarms per LoginUtil.curUser in the alarm table and keeps AlarmService running to
 * schedule the earliest one; the class name shadows the platform AlarmManager, which is therefore
 * written fully qualified.
 */
package com.selvono.utils;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.selvono.data.db.DbOpenHelper;
import com.selvono.service.AlarmService;

public class AlarmManager {

	public static void startService(Context ct){
		Intent intent = new Intent(ct, AlarmService.class);
        ct.startService(intent);
        
    	// A repeating elapsed-realtime alarm resends the same service intent every 5 * 60 * 1000 =
    	// 300000 ms, so AlarmService re-reads the table periodically; a later call with an equal
    	// PendingIntent replaces this alarm rather than adding one.
    	android.app.AlarmManager alm=(android.app.AlarmManager)ct.getSystemService(Context.ALARM_SERVICE);   
        long time = SystemClock.elapsedRealtime();  
        PendingIntent pender = PendingIntent.getService(ct, 0,intent,PendingIntent.FLAG_UPDATE_CURRENT); 
        alm.setRepeating(android.app.AlarmManager.ELAPSED_REALTIME, time,5 * 60 * 1000, pender); 
	}
	
	public static void AddOrUpdate(Context ct,AlarmItem item){
		SQLiteDatabase db = DbOpenHelper.getInstance(ct).getWritableDatabase();
		
		ContentValues cv = new ContentValues();
		cv.put("id", item.id);
	    cv.put("msg", item.msg);
	    cv.put("time", item.time);
	    cv.put("cur_user", LoginUtil.curUser.id);
	    // replace inserts the row or overwrites one that conflicts on a unique key; restarting the
	    // service then lets its timer pick up the change.
	    db.replace("alarm", null, cv);
	    
	    startService(ct);
	}
	
	public static void remove(Context ct,String id){
	    SQLiteDatabase db = DbOpenHelper.getInstance(ct).getWritableDatabase();
	    db.delete("alarm", "id = ? and cur_user = ?", new String[]{id,LoginUtil.curUser.id});
	}
	
	public static AlarmItem getNextAlarm(Context ct){
	    AlarmItem rlt=null;
	    SQLiteDatabase db = DbOpenHelper.getInstance(ct).getReadableDatabase();
	    if(db.isOpen()){
	        // Yields only the current user's earliest alarm, or null when there is none or the
	        // database is not open.
	        Cursor cursor = db.rawQuery("select * from alarm where cur_user = ? order by time asc limit 0,1", new String[]{String.valueOf(LoginUtil.curUser.id)});
	        while(cursor.moveToNext()){
	        	String uid=cursor.getString(cursor.getColumnIndex("id"));
	        	String msg=cursor.getString(cursor.getColumnIndex("msg"));
	        	long time=cursor.getLong(cursor.getColumnIndex("time"));
	            rlt = new AlarmItem(uid, msg, time);
	        }
	        cursor.close();
	    }
	    return rlt;
	}
	
	
	public static class AlarmItem{
	    public AlarmItem(String Id,String Msg,long Time){
	        id=Id; msg=Msg; time=Time;
	    }
	    
		public String id;
		public String msg;
		public long time;
	}
}
