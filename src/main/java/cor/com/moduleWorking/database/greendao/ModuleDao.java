/*
 * Converts Module objects to and from rows of the five-column workspace module table for greenDAO,
 * and also hands each Module it attaches a link to the DaoSession. bindValues fills statement
 * slots 1 to 5 for writes; readKey and readEntity take columns offset+0 to offset+4 for reads.
 * updateKeyAfterInsert stores SQLite's row id as localId. attachEntity passes the session to the
 * entity, which is what lets Module.getAppList, update and delete work. The Properties ordinals,
 * the CREATE TABLE order, the bind slots and the cursor offsets must stay aligned.
 */
package cor.com.moduleWorking.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cor.com.moduleWorking.database.table.Module;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "workspace_module_table": the workspace modules of each user.
 */
public class ModuleDao extends AbstractDao<Module, Long> {

    /**
     * This is the same name that createTable and dropTable spell out, so a rename has to change
     * all three.
     */
    public static final String TABLENAME = "workspace_module_table";

    /**
     * Properties of entity Module.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * localId, not moduleId, is the primary key and lives in the local _id column. moduleId is
         * ordinary text with no unique constraint or index in this table.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property ModuleId = new Property(1, String.class, "moduleId", false, "MODULE_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property ModuleName = new Property(3, String.class, "moduleName", false, "MODULE_NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
    }

    /**
     * This stays null when the one-argument constructor is used. attachEntity then passes null to
     * the Module, leaving it detached, so its getAppList, update and delete throw DaoException.
     */
    private DaoSession daoSession;

    public ModuleDao(DaoConfig config) {
        super(config);
    }

    public ModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so a Module inserted with localId
        // null gets a new rowid that updateKeyAfterInsert copies back into it.
        db.execSQL("CREATE TABLE " + constraint + "\"workspace_module_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: localId
                "\"MODULE_ID\" TEXT," + // 1: moduleId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"MODULE_NAME\" TEXT," + // 3: moduleName
                "\"ICON\" TEXT);"); // 4: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workspace_module_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Module entity) {
        // Clearing first matters because statements are reused: a null field is left unbound, so
        // its slot must be NULL rather than the previous row's value.
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(2, moduleId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(4, moduleName);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Module entity) {
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(2, moduleId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(4, moduleName);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
    }

    @Override
    protected final void attachEntity(Module entity) {
        // greenDAO calls this when a Module is loaded or inserted through this DAO. Setting the
        // session here gives the Module its ModuleDao and access to SpaceApplicationDao for its
        // appList.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this table in the cursor, which is 0 for a plain query.
        // With offset 3, localId comes from column 3 and icon from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Module readEntity(Cursor cursor, int offset) {
        Module entity = new Module(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // moduleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // moduleName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Module entity, int offset) {
        // Overwrites every column field of an existing instance, including null ones, so stale
        // values are not kept. The cached appList is left as it was.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModuleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Module entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Module entity) {
        // getKey returns null for a null Module; hasKey dereferences its argument and needs a
        // non-null one.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Module entity) {
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
