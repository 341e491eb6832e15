/*
 * Opens one process-wide SQLite database named after the app package and creates its alarm table
 * in it. getInstance builds the helper once from the application context, and onCreate reuses
 * onUpgrade starting from version 0, so fresh installs and upgrades run the same schema steps.
 */
package com.galdanex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galdanex.Initializer;

public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade visit the new case values, and each case falls through
     * to the alarm table creation.
     */
    private static final int DATABASE_VERSION = 8;
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, getUserDatabaseName(), null, DATABASE_VERSION);
    }

    public static DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * For the package com.a.b the file is named com_a_b.db; Initializer must already know the
     * package name when the first instance is built.
     */
    private static String getUserDatabaseName() {
        String packageName = Initializer.getInstance().getPackageName();
        packageName = packageName.replace(".", "_");
        return packageName + ".db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, DbOpenHelper.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The test compares i before incrementing it, so the body sees oldVersion+1 through
        // newVersion+1; going from 0 to 8 it sees 1 to 9, runs the CREATE eight times, and the
        // pass with 9 matches no case.
        for (int i = oldVersion; i++ <= newVersion; ) {
            switch (i) {
                case 1:
                    ;
                case 2:
                    ;
                case 3:
                    ;
                case 4:
                    ;
                case 5:
                    ;
                case 6:
                    ;
                case 7:
                    ;
                case 8:
                    // IF NOT EXISTS makes the repeated fall-through runs harmless.
                    db.execSQL("CREATE TABLE IF NOT EXISTS [alarm] (id VARCHAR PRIMARY KEY, msg VARCHAR, time INTEGER, cur_user VARCHAR);");
                    break;
            }
        }
    }

}
