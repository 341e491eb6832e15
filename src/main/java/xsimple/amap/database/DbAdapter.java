/*
 * Stores location samples in a SQLite table and reads them back as map points. open must be called
 * before createRecord or queryRecordLocationAll, since both use the database it sets, and close
 * releases that database.
 */
package xsimple.amap.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The points that location collection records (GetLocationInfo in collect mode), read back in the
 * order they were taken to draw the track.
 */
public class DbAdapter {
    private static final String DATABASE_NAME = "record_location.db";
    private static final String TABLE = "record_location";
    private final Context mContext;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        mContext = context;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Schema version 1 with an empty onUpgrade, so raising the version would leave the
            // existing table as it is.
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT gives each insert a larger id than any before it, which lets the query
            // return points in recording order.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, latitude REAL, longitude REAL, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public DbAdapter open() {
        // getWritableDatabase creates the file and runs onCreate on first use; it throws if the
        // database cannot be opened.
        db = new DatabaseHelper(mContext).getWritableDatabase();
        return this;
    }

    public void close() {
        db.close();
    }

    public long createRecord(double latitude, double longitude, long time) {
        ContentValues values = new ContentValues();
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("time", time);
        // Returns the new row id, or -1 when the insert fails, since insert reports errors that
        // way rather than throwing.
        return db.insert(TABLE, null, values);
    }

    public List<LatLng> queryRecordLocationAll() {
        List<LatLng> points = new ArrayList<>();
        // Ordering by id keeps the track in recording order; the time column is stored but not
        // read here.
        Cursor cursor = db.query(TABLE, new String[]{"latitude", "longitude"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            points.add(new LatLng(cursor.getDouble(0), cursor.getDouble(1)));
        }
        cursor.close();
        return points;
    }
}
