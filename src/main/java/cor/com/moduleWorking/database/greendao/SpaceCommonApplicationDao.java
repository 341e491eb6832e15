/*
 * Maps SpaceCommonApplication objects to and from rows of the SQLite table
 * workspace_common_application_table through greenDAO's AbstractDao, which drives insert, load,
 * update and delete. Properties fixes each field's ordinal and column name, and createTable lays
 * the columns out in that same order. The two bindValues overloads write an entity into statement
 * parameters numbered ordinal + 1, and both readEntity overloads read cursor column offset +
 * ordinal. The Long localId is the row key, and after an insert updateKeyAfterInsert copies the
 * new rowid back into the entity. All of these methods rely on one shared column order, so adding,
 * removing or reordering a column means changing every one of them together.
 */
package cor.com.moduleWorking.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cor.com.moduleWorking.database.table.SpaceCommonApplication;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type, which is the localId field stored in the _id column.
 * getKey, hasKey, readKey and updateKeyAfterInsert all work on that one value.
 */
public class SpaceCommonApplicationDao extends AbstractDao<SpaceCommonApplication, Long> {

    /**
     * createTable and dropTable repeat this literal instead of referring to the constant, so
     * renaming the table means editing all three.
     */
    public static final String TABLENAME = "workspace_common_application_table";

    /**
     * Properties of entity SpaceCommonApplication.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary-key property. Its column is _id
         * rather than an upper-case name like the others, so queries on the key must use _id.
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
         * Properties typed int.class map to primitive fields. Their columns are declared NOT NULL,
         * they are bound without a null check and read with getInt without an isNull test. The
         * same holds for ordinals 20, 22 and 26.
         */
        public final static Property PackageState = new Property(19, int.class, "packageState", false, "PACKAGE_STATE");
        public final static Property DownLoadState = new Property(20, int.class, "downLoadState", false, "DOWN_LOAD_STATE");
        /**
         * The Java name and the column name differ here. Conditions built from this Property use
         * the column VERSIN_SIZE, so any raw SQL has to use that exact column name.
         */
        public final static Property VersionSize = new Property(21, String.class, "versionSize", false, "VERSIN_SIZE");
        public final static Property NewMsgCount = new Property(22, int.class, "newMsgCount", false, "NEW_MSG_COUNT");
        public final static Property NewMsgText = new Property(23, String.class, "newMsgText", false, "NEW_MSG_TEXT");
        public final static Property Remark = new Property(24, String.class, "remark", false, "REMARK");
        public final static Property FunctionZip = new Property(25, String.class, "functionZip", false, "FUNCTION_ZIP");
        public final static Property ShowNavigation = new Property(26, int.class, "showNavigation", false, "SHOW_NAVIGATION");
        public final static Property StartPageIcon = new Property(27, String.class, "startPageIcon", false, "START_PAGE_ICON");
        public final static Property PackageType = new Property(28, String.class, "packageType", false, "PACKAGE_TYPE");
        /**
         * Url is ordinal 29, the last of 30 properties. This count must match the 30 columns in
         * createTable and the parameter indices 1 to 30 in bindValues.
         */
        public final static Property Url = new Property(29, String.class, "url", false, "URL");

    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then hands null to every entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so attachEntity later gives entities a null session.
     */
    public SpaceCommonApplicationDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session because attachEntity needs it for every entity this
     * DAO attaches.
     */
    public SpaceCommonApplicationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, calling this on a database that already has the table is a
        // no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, an INTEGER PRIMARY KEY column is an alias for the rowid. Inserting with a
        // null _id therefore gets an id assigned, which updateKeyAfterInsert then stores. The four
        // primitive-backed columns are declared NOT NULL, and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"workspace_common_application_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: localId
                "\"MODULE_LOCAL_ID\" INTEGER," + // 1: moduleLocalId
                "\"APP_ID\" TEXT," + // 2: appId
                "\"MODULE_ID\" TEXT," + // 3: moduleId
                "\"USER_ID\" TEXT," + // 4: userId
                "\"APP_NAME\" TEXT," + // 5: appName
                "\"APP_CODE\" TEXT," + // 6: appCode
                "\"ALLOW_PUSH_MSG\" TEXT," + // 7: allowPushMsg
                "\"ALOW_DISTURB\" TEXT," + // 8:alowDisturb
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
                "\"VERSIN_SIZE\" TEXT," + // 21: versionSize
                "\"NEW_MSG_COUNT\" INTEGER NOT NULL ," + // 22: newMsgCount
                "\"NEW_MSG_TEXT\" TEXT," + // 23: newMsgText
                "\"REMARK\" TEXT," + // 24: remark
                "\"FUNCTION_ZIP\" TEXT," + // 25: functionZip
                "\"SHOW_NAVIGATION\" INTEGER NOT NULL ," + // 26: showNavigation
                "\"START_PAGE_ICON\" TEXT," + // 27: startPageIcon
                "\"PACKAGE_TYPE\" TEXT," + // 28: packageType
                "\"URL\" TEXT);"); // 29: url
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to false, dropping a table that is not there raises an SQL error.
        // Dropping the table deletes all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workspace_common_application_table\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SpaceCommonApplication entity) {
        // Clearing first resets every parameter to NULL. Null fields below are skipped rather than
        // bound, so without this a statement reused for a second entity would keep the first
        // entity's value in those slots.
        stmt.clearBindings();

        // A null localId leaves parameter 1 as NULL, which lets SQLite choose the key on insert.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        // Each nullable field follows the same pattern: parameter index = ordinal + 1, bound only
        // when the field is non-null. For example, moduleLocalId has ordinal 1 and uses parameter
        // 2.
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
        // The primitive fields are always bound, so these parameters are never NULL. This matches
        // the NOT NULL columns. packageState has ordinal 19 and uses parameter 20, and
        // downLoadState has ordinal 20 and uses parameter 21.
        stmt.bindLong(20, entity.getPackageState());
        stmt.bindLong(21, entity.getDownLoadState());

        String versionSize = entity.getVersionSize();
        if (versionSize != null) {
            stmt.bindString(22, versionSize);
        }
        // newMsgCount has ordinal 22 and uses parameter 23. It is bound unconditionally, like the
        // other int fields.
        stmt.bindLong(23, entity.getNewMsgCount());

        String newMsgText = entity.getNewMsgText();
        if (newMsgText != null) {
            stmt.bindString(24, newMsgText);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }

        String functionZip = entity.getFunctionZip();
        if (functionZip != null) {
            stmt.bindString(26, functionZip);
        }
        // showNavigation has ordinal 26 and uses parameter 27, and it is always bound.
        stmt.bindLong(27, entity.getShowNavigation());

        String startPageIcon = entity.getStartPageIcon();
        if (startPageIcon != null) {
            stmt.bindString(28, startPageIcon);
        }

        String packageType = entity.getPackageType();
        if (packageType != null) {
            stmt.bindString(29, packageType);
        }

        // url is the last parameter, 30, matching ordinal 29. A statement for this table has
        // exactly 30 parameters.
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(30, url);
        }


    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpaceCommonApplication entity) {
        // This overload mirrors the one above for Android's own SQLiteStatement. Both must bind
        // the same value to the same index, because either may be the one used to write a row.
        stmt.clearBindings();

        // A null key again leaves parameter 1 as NULL after clearBindings, so an insert gets an
        // SQLite-assigned rowid.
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
        // These are the unconditional bindings of the primitive fields, matching the
        // DatabaseStatement overload index for index.
        stmt.bindLong(20, entity.getPackageState());
        stmt.bindLong(21, entity.getDownLoadState());

        String versionSize = entity.getVersionSize();
        if (versionSize != null) {
            stmt.bindString(22, versionSize);
        }
        stmt.bindLong(23, entity.getNewMsgCount());

        String newMsgText = entity.getNewMsgText();
        if (newMsgText != null) {
            stmt.bindString(24, newMsgText);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }

        String functionZip = entity.getFunctionZip();
        if (functionZip != null) {
            stmt.bindString(26, functionZip);
        }
        stmt.bindLong(27, entity.getShowNavigation());

        String startPageIcon = entity.getStartPageIcon();
        if (startPageIcon != null) {
            stmt.bindString(28, startPageIcon);
        }

        String packageType = entity.getPackageType();
        if (packageType != null) {
            stmt.bindString(29, packageType);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(30, url);
        }


    }

    /**
     * Runs when the base class attaches an entity loaded or saved through this DAO.
     */
    @Override
    protected final void attachEntity(SpaceCommonApplication entity) {
        super.attachEntity(entity);
        // Stores this DAO's session in the entity. If the DAO was built without a session, the
        // value passed here is null.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset. Reading NULL yields a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SpaceCommonApplication readEntity(Cursor cursor, int offset) {
        // The offset lets the row start at any column of the cursor, and ordinal i is read from
        // offset + i. For example, with offset 5, packageState (ordinal 19) comes from column 24.
        // Arguments are passed in ordinal order 0 to 29. Nullable columns become null on SQL NULL,
        // while the four int columns are read directly with getInt.
        SpaceCommonApplication entity = new SpaceCommonApplication( //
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
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // versionSize
                cursor.getInt(offset + 22), // newMsgCount
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // newMsgText
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // remark
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // functionZip
                cursor.getInt(offset + 26), // showNavigation
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // startPageIcon
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // packageType
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // url
        );
        // Returns a new object each call. Filling an existing instance is the job of the
        // three-argument overload.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SpaceCommonApplication entity, int offset) {
        // This overload refills an existing instance instead of creating one. Every field is
        // overwritten, including localId, so any unsaved changes on the object are replaced by the
        // row's values.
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
        // The int fields are read without a null check, relying on the NOT NULL constraint on
        // their columns.
        entity.setPackageState(cursor.getInt(offset + 19));
        entity.setDownLoadState(cursor.getInt(offset + 20));
        entity.setVersionSize(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNewMsgCount(cursor.getInt(offset + 22));
        entity.setNewMsgText(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFunctionZip(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setShowNavigation(cursor.getInt(offset + 26));
        entity.setStartPageIcon(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPackageType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // url is read from offset + 29, the last column this DAO maps.
        entity.setUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(SpaceCommonApplication entity, long rowId) {
        // rowId is the value the insert reported. Because _id is an INTEGER PRIMARY KEY, it is
        // also the row's _id. For example, if an insert returns 8, localId becomes 8, so a later
        // update or delete of this object finds that row.
        entity.setLocalId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SpaceCommonApplication entity) {
        // This method is null-safe and returns null for a null entity.
        if (entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SpaceCommonApplication entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must not be null. It
        // returns false before the first insert whenever localId was left unset.
        return entity.getLocalId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be changed and
        // written back with updates, rather than treated as read-only.
        return true;
    }

}
