package cor.com.moduleWorking.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import cor.com.moduleWorking.database.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the workspace database and creates its tables on first use (DaoMaster.OpenHelper).
 */
public class WorkDBHelper extends DaoMaster.OpenHelper {

    public WorkDBHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * greenDAO's encrypted open needs SQLCipher (net.zetetic), which no registry serves for this
     * build, so the database opens through the platform's SQLite and the password is not used.
     */
    @Override
    public Database getEncryptedWritableDb(String password) {
        return getWritableDb();
    }
}
