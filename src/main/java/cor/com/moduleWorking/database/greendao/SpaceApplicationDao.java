/*
 * Maps SpaceApplication entities to rows of the SQLite table workspace_application_table through
 * greenDAO's AbstractDao, with the nullable Long localId as primary key. The static createTable
 * and dropTable build or remove the schema, and the column order there matches the property
 * ordinals. On write, bindValues copies each entity field into an insert or update statement at
 * index ordinal + 1. On read, readEntity takes the same fields back from a cursor at offset +
 * ordinal. Two lazily built, cached queries load the applications that belong to a module or,
 * through a join table, to a category, and attachEntity hands each loaded entity the shared
 * DaoSession.
 */
package cor.com.moduleWorking.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cor.com.moduleWorking.database.table.JoinApplicationCategory;
import cor.com.moduleWorking.database.table.SpaceApplication;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "workspace_application_table".
 * 工作区应用表
 */
public class SpaceApplicationDao extends AbstractDao<SpaceApplication, Long> {

    /**
     * Table name used by createTable, dropTable and the library's generated SQL; the quoted
     * literals in those methods repeat it, so a rename must change all three places.
     */
    public static final String TABLENAME = "workspace_application_table";

    /**
     * Properties of entity SpaceApplication.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal (the column's position, which is also the cursor offset
         * and one less than the bind index), Java type, field name, a primary-key flag and the
         * column name. For example, AppId has ordinal 2, is bound at index 3 and is read from
         * offset + 2.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property ModuleLocalId = new Property(1, Long.class, "moduleLocalId", false, "MODULE_LOCAL_ID");
        public final static Property AppId = new Property(2, String.class, "appId", false, "APP_ID");
        public final static Property ModuleId = new Property(3, String.class, "moduleId", false, "MODULE_ID");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property AppName = new Property(5, String.class, "appName", false, "APP_NAME");
        public final static Property AppCode = new Property(6, String.class, "appCode", false, "APP_CODE");
        public final static Property AllowPushMsg = new Property(7, String.class, "allowPushMsg", false, "ALLOW_PUSH_MSG");
        public final static Property AlowDisturb = new Property(8, String.class, "alowDisturb", false, "ALOW_DISTURB");
        public final static Property Download = new Property(9, String.class, "download", false, "DOWNLOAD");
        public final static Property LocalPath = new Property(10, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property GotoCode = new Property(11, String.class, "gotoCode", false, "GOTO_CODE");
        public final static Property Icon = new Property(12, String.class, "icon", false, "ICON");
        public final static Property PackName = new Property(13, String.class, "packName", false, "PACK_NAME");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        public final static Property AppType = new Property(15, String.class, "appType", false, "APP_TYPE");
        public final static Property Unzip = new Property(16, String.class, "unzip", false, "UNZIP");
        public final static Property StopUsed = new Property(17, String.class, "stopUsed", false, "STOP_USED");
        public final static Property MarkedWords = new Property(18, String.class, "markedWords", false, "MARKED_WORDS");
        /**
         * The primitive int and long properties map to NOT NULL columns, so they are always bound
         * and read without a null check.
         */
        public final static Property PackageState = new Property(19, int.class, "packageState", false, "PACKAGE_STATE");
        public final static Property DownLoadState = new Property(20, int.class, "downLoadState", false, "DOWN_LOAD_STATE");
        /**
         * The field is named versionSize, but its column is VERSIN_SIZE; any raw SQL must use the
         * column name as written here.
         */
        public final static Property VersionSize = new Property(21, long.class, "versionSize", false, "VERSIN_SIZE");
        public final static Property NewMsgCount = new Property(22, int.class, "newMsgCount", false, "NEW_MSG_COUNT");
        public final static Property NewMsgText = new Property(23, String.class, "newMsgText", false, "NEW_MSG_TEXT");
        public final static Property Remark = new Property(24, String.class, "remark", false, "REMARK");
        public final static Property ShowNavigation = new Property(25, int.class, "showNavigation", false, "SHOW_NAVIGATION");
        public final static Property StartPageIcon = new Property(26, String.class, "startPageIcon", false, "START_PAGE_ICON");
        public final static Property PackageType = new Property(27, String.class, "packageType", false, "PACKAGE_TYPE");
        public final static Property Url = new Property(28, String.class, "url", false, "URL");
    }

    /**
     * Session handed to every attached entity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryModule_AppList and reused afterwards; access to it is
     * guarded by synchronizing on this DAO.
     */
    private Query<SpaceApplication> module_AppListQuery;
    /**
     * Built on the first call to _queryApplicationCategory_SpaceApplications and cached the same
     * way as module_AppListQuery.
     */
    private Query<SpaceApplication> applicationCategory_SpaceApplicationsQuery;

    /**
     * Without a session, attachEntity gives loaded entities a null session.
     */
    public SpaceApplicationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because attachEntity needs to pass it on to entities.
     */
    public SpaceApplicationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call leaves an existing table untouched instead of
        // failing; with false, the CREATE statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Declaring _id as INTEGER PRIMARY KEY makes it
        // SQLite's rowid, which is why updateKeyAfterInsert can copy the returned row id into
        // localId.
        db.execSQL("CREATE TABLE " + constraint + "\"workspace_application_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: localId
                "\"MODULE_LOCAL_ID\" INTEGER," + // 1: moduleLocalId
                "\"APP_ID\" TEXT," + // 2: appId
                "\"MODULE_ID\" TEXT," + // 3: moduleId
                "\"USER_ID\" TEXT," + // 4: userId
                "\"APP_NAME\" TEXT," + // 5: appName
                "\"APP_CODE\" TEXT," + // 6: appCode
                "\"ALLOW_PUSH_MSG\" TEXT," + // 7: allowPushMsg
                "\"ALOW_DISTURB\" TEXT," + // 8: alowDisturb
                "\"DOWNLOAD\" TEXT," + // 9: download
                "\"LOCAL_PATH\" TEXT," + // 10: localPath
                "\"GOTO_CODE\" TEXT," + // 11: gotoCode
                "\"ICON\" TEXT," + // 12: icon
                "\"PACK_NAME\" TEXT," + // 13: packName
                "\"TYPE\" TEXT," + // 14: type
                "\"APP_TYPE\" TEXT," + // 15: appType
                "\"UNZIP\" TEXT," + // 16: unzip
                "\"STOP_USED\" TEXT," + // 17: stopUsed
                "\"MARKED_WORDS\" TEXT," + // 18: markedWords
                "\"PACKAGE_STATE\" INTEGER NOT NULL ," + // 19: packageState
                "\"DOWN_LOAD_STATE\" INTEGER NOT NULL ," + // 20: downLoadState
                "\"VERSIN_SIZE\" INTEGER NOT NULL ," + // 21: versionSize
                "\"NEW_MSG_COUNT\" INTEGER NOT NULL ," + // 22: newMsgCount
                "\"NEW_MSG_TEXT\" TEXT," + // 23: newMsgText
                "\"REMARK\" TEXT," + // 24: remark
                "\"SHOW_NAVIGATION\" INTEGER NOT NULL ," + // 25: showNavigation
                "\"START_PAGE_ICON\" TEXT," + // 26: startPageIcon
                "\"PACKAGE_TYPE\" TEXT," + // 27: packageType
                "\"URL\" TEXT);"); // 28: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workspace_application_table\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. It must stay field for field
     * identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SpaceApplication entity) {
        // Clearing first matters because the statement is reused. A nullable field that is skipped
        // below then stays NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            // Bind indexes are 1-based while ordinals start at 0, so localId (ordinal 0) goes to
            // index 1. If localId is null, the key stays NULL and SQLite assigns a new rowid on
            // insert.
            stmt.bindLong(1, localId);
        }
 
        Long moduleLocalId = entity.getModuleLocalId();
        if (moduleLocalId != null) {
            stmt.bindLong(2, moduleLocalId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(3, appId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(4, moduleId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(6, appName);
        }
 
        String appCode = entity.getAppCode();
        if (appCode != null) {
            stmt.bindString(7, appCode);
        }
 
        String allowPushMsg = entity.getAllowPushMsg();
        if (allowPushMsg != null) {
            stmt.bindString(8, allowPushMsg);
        }
 
        String alowDisturb = entity.getAlowDisturb();
        if (alowDisturb != null) {
            stmt.bindString(9, alowDisturb);
        }
 
        String download = entity.getDownload();
        if (download != null) {
            stmt.bindString(10, download);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(11, localPath);
        }
 
        String gotoCode = entity.getGotoCode();
        if (gotoCode != null) {
            stmt.bindString(12, gotoCode);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(13, icon);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(14, packName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
 
        String appType = entity.getAppType();
        if (appType != null) {
            stmt.bindString(16, appType);
        }
 
        String unzip = entity.getUnzip();
        if (unzip != null) {
            stmt.bindString(17, unzip);
        }
 
        String stopUsed = entity.getStopUsed();
        if (stopUsed != null) {
            stmt.bindString(18, stopUsed);
        }
 
        String markedWords = entity.getMarkedWords();
        if (markedWords != null) {
            stmt.bindString(19, markedWords);
        }
        // These four fields are primitives, so they are bound unconditionally. This satisfies the
        // NOT NULL constraints on PACKAGE_STATE, DOWN_LOAD_STATE, VERSIN_SIZE and NEW_MSG_COUNT.
        stmt.bindLong(20, entity.getPackageState());
        stmt.bindLong(21, entity.getDownLoadState());
        stmt.bindLong(22, entity.getVersionSize());
        stmt.bindLong(23, entity.getNewMsgCount());
 
        String newMsgText = entity.getNewMsgText();
        if (newMsgText != null) {
            stmt.bindString(24, newMsgText);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }
        // showNavigation is a primitive as well and fills the NOT NULL SHOW_NAVIGATION column.
        stmt.bindLong(26, entity.getShowNavigation());
 
        String startPageIcon = entity.getStartPageIcon();
        if (startPageIcon != null) {
            stmt.bindString(27, startPageIcon);
        }
 
        String packageType = entity.getPackageType();
        if (packageType != null) {
            stmt.bindString(28, packageType);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(29, url);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, applied to Android's SQLiteStatement. Any
     * column added or reordered must change both overloads, readEntity and createTable together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpaceApplication entity) {
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        Long moduleLocalId = entity.getModuleLocalId();
        if (moduleLocalId != null) {
            stmt.bindLong(2, moduleLocalId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(3, appId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(4, moduleId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(6, appName);
        }
 
        String appCode = entity.getAppCode();
        if (appCode != null) {
            stmt.bindString(7, appCode);
        }
 
        String allowPushMsg = entity.getAllowPushMsg();
        if (allowPushMsg != null) {
            stmt.bindString(8, allowPushMsg);
        }
 
        String alowDisturb = entity.getAlowDisturb();
        if (alowDisturb != null) {
            stmt.bindString(9, alowDisturb);
        }
 
        String download = entity.getDownload();
        if (download != null) {
            stmt.bindString(10, download);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(11, localPath);
        }
 
        String gotoCode = entity.getGotoCode();
        if (gotoCode != null) {
            stmt.bindString(12, gotoCode);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(13, icon);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(14, packName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
 
        String appType = entity.getAppType();
        if (appType != null) {
            stmt.bindString(16, appType);
        }
 
        String unzip = entity.getUnzip();
        if (unzip != null) {
            stmt.bindString(17, unzip);
        }
 
        String stopUsed = entity.getStopUsed();
        if (stopUsed != null) {
            stmt.bindString(18, stopUsed);
        }
 
        String markedWords = entity.getMarkedWords();
        if (markedWords != null) {
            stmt.bindString(19, markedWords);
        }
        stmt.bindLong(20, entity.getPackageState());
        stmt.bindLong(21, entity.getDownLoadState());
        stmt.bindLong(22, entity.getVersionSize());
        stmt.bindLong(23, entity.getNewMsgCount());
 
        String newMsgText = entity.getNewMsgText();
        if (newMsgText != null) {
            stmt.bindString(24, newMsgText);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }
        stmt.bindLong(26, entity.getShowNavigation());
 
        String startPageIcon = entity.getStartPageIcon();
        if (startPageIcon != null) {
            stmt.bindString(27, startPageIcon);
        }
 
        String packageType = entity.getPackageType();
        if (packageType != null) {
            stmt.bindString(28, packageType);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(29, url);
        }
    }

    /**
     * Runs after the library's own attach step, then gives the entity the session stored by the
     * two-argument constructor.
     */
    @Override
    protected final void attachEntity(SpaceApplication entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first column of the row at offset. A NULL value there comes back as null
     * rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new entity from the row starting at column offset. The constructor arguments
     * follow ordinal order 0 to 28, so the entity constructor's parameter order must match it.
     */
    @Override
    public SpaceApplication readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull before being read, so SQL NULL becomes Java
        // null. The primitive columns at offsets 19 to 22 and 25 are read directly.
        SpaceApplication entity = new SpaceApplication(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // moduleLocalId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // moduleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // allowPushMsg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alowDisturb
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // download
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // localPath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gotoCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // icon
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // packName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // appType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // unzip
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // stopUsed
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // markedWords
            cursor.getInt(offset + 19), // packageState
            cursor.getInt(offset + 20), // downLoadState
            cursor.getLong(offset + 21), // versionSize
            cursor.getInt(offset + 22), // newMsgCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // newMsgText
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // remark
            cursor.getInt(offset + 25), // showNavigation
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // startPageIcon
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // packageType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // url
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, using the same null
     * handling and offsets as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, SpaceApplication entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleLocalId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAppId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModuleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAllowPushMsg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlowDisturb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownload(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocalPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGotoCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPackName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUnzip(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStopUsed(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMarkedWords(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPackageState(cursor.getInt(offset + 19));
        entity.setDownLoadState(cursor.getInt(offset + 20));
        entity.setVersionSize(cursor.getLong(offset + 21));
        entity.setNewMsgCount(cursor.getInt(offset + 22));
        entity.setNewMsgText(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setShowNavigation(cursor.getInt(offset + 25));
        entity.setStartPageIcon(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPackageType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * Copies the rowid returned by the insert into localId. Because _id is INTEGER PRIMARY KEY,
     * the rowid is the key, so the entity and its row now match.
     */
    @Override
    protected final Long updateKeyAfterInsert(SpaceApplication entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key, and so does an entity whose localId has not been set yet.
     */
    @Override
    public Long getKey(SpaceApplication entity) {
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * Reports a key only when localId is non-null. Unlike getKey, it dereferences the entity
     * without a null check.
     */
    @Override
    public boolean hasKey(SpaceApplication entity) {
        return entity.getLocalId() != null;
    }

    /**
     * Returning true tells the library that entities of this type may be updated after they are
     * stored.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "appList" to-many relationship of Module. */
    public List<SpaceApplication> _queryModule_AppList(Long moduleLocalId) {
        // Synchronizing on this DAO makes concurrent first calls build the shared query only once.
        synchronized (this) {
            if (module_AppListQuery == null) {
                QueryBuilder<SpaceApplication> queryBuilder = queryBuilder();
                // The null passed to eq only fills a parameter slot when the query is built. The
                // real module id replaces it at parameter 0 on every call.
                queryBuilder.where(Properties.ModuleLocalId.eq(null));
                module_AppListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the cached query. Setting the
        // parameter below therefore does not disturb a query running on another thread.
        Query<SpaceApplication> query = module_AppListQuery.forCurrentThread();
        // Parameter 0 is the ModuleLocalId condition. For example, moduleLocalId 5 lists the
        // applications whose MODULE_LOCAL_ID column is 5.
        query.setParameter(0, moduleLocalId);
        return query.list();
    }

    /** Internal query to resolve the "spaceApplications" to-many relationship of ApplicationCategory. */
    public List<SpaceApplication> _queryApplicationCategory_SpaceApplications(String categoryId) {
        // Same lazy, synchronized construction as _queryModule_AppList, but for the category
        // relation.
        synchronized (this) {
            if (applicationCategory_SpaceApplicationsQuery == null) {
                QueryBuilder<SpaceApplication> queryBuilder = queryBuilder();
                // Joins JoinApplicationCategory rows whose LocalId property equals this table's
                // primary key, then filters them by their CategoryId. The categoryId given at
                // build time is only the initial value of that condition.
                queryBuilder.join(JoinApplicationCategory.class, JoinApplicationCategoryDao.Properties.LocalId)
                    .where(JoinApplicationCategoryDao.Properties.CategoryId.eq(categoryId));
                applicationCategory_SpaceApplicationsQuery = queryBuilder.build();
            }
        }
        // Each call takes the current thread's copy of the cached query and replaces parameter 0
        // with its own categoryId. Without that step, every later call would keep filtering by the
        // categoryId from the first call.
        Query<SpaceApplication> query = applicationCategory_SpaceApplicationsQuery.forCurrentThread();
        query.setParameter(0, categoryId);
        return query.list();
    }

}
