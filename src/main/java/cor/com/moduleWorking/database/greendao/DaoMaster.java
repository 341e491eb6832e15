/*
 * Registers the five workspace DAOs and creates their tables at schema version 1. Sessions made
 * here share daoConfigMap, and newSession() without arguments uses session identity scope.
 * OpenHelper creates every table on a fresh database; WorkDBHelper builds on it.
 */
package cor.com.moduleWorking.database.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to DatabaseOpenHelper; a higher value makes the helper treat existing databases as
     * needing an upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Adding a DAO needs both a createTable call here and a registerDaoClass call in the
        // constructor.
        ModuleDao.createTable(db, ifNotExists);
        SpaceApplicationDao.createTable(db, ifNotExists);
        SpaceCommonApplicationDao.createTable(db, ifNotExists);
        ApplicationCategoryDao.createTable(db, ifNotExists);
        JoinApplicationCategoryDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ModuleDao.class);
        registerDaoClass(SpaceApplicationDao.class);
        registerDaoClass(SpaceCommonApplicationDao.class);
        registerDaoClass(ApplicationCategoryDao.class);
        registerDaoClass(JoinApplicationCategoryDao.class);
    }

    public DaoSession newSession() {
        // Under session scope, loading the same key twice in one session returns the same object
        // instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false, because a fresh database has no tables yet; a plain CREATE TABLE fails loudly
            // if one already exists.
            createAllTables(db, false);
        }
    }
}
