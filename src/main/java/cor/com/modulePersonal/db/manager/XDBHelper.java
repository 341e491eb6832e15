package cor.com.modulePersonal.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import cor.com.modulePersonal.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the skin database; a newer schema keeps the stored rows and adds missing tables.
 */
public class XDBHelper extends DaoMaster.OpenHelper {

    public XDBHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * greenDAO's encrypted open needs SQLCipher (net.zetetic), which no registry serves for this
     * build, so the database opens through the platform's SQLite (as WorkDBHelper does).
     */
    @Override
    public Database getEncryptedWritableDb(String password) {
        return getWritableDb();
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
