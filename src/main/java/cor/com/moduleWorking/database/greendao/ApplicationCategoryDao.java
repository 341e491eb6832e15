/*
 * Maps ApplicationCategory to two text columns, CATEGORY_ID as the primary key and USER_ID,
 * through greenDAO's AbstractDao. Entities receive the DaoSession when attached, so their relation
 * getters can reach other DAOs. The DAO also resolves SpaceApplication's categoryIdList to-many
 * relation: it joins through JoinApplicationCategory on category id and filters by the
 * application's local id. That query is built once and then reused. Properties indexes, the CREATE
 * TABLE order, bind positions and cursor offsets must all agree.
 */
package cor.com.moduleWorking.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cor.com.moduleWorking.database.table.ApplicationCategory;
import cor.com.moduleWorking.database.table.JoinApplicationCategory;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "workspace_application_category_table": the application categories, keyed by
 * category id.
 */
public class ApplicationCategoryDao extends AbstractDao<ApplicationCategory, String> {

    /**
     * The name is lowercase and quoted in the SQL, matching the literal text in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "workspace_application_category_table";

    /**
     * Properties of entity ApplicationCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * CategoryId alone is the key, so one category id can be stored only once, even under
         * different USER_ID values.
         */
        public final static Property CategoryId = new Property(0, String.class, "categoryId", true, "CATEGORY_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
    }

    /**
     * Set only by the two-argument constructor; with the other constructor it stays null, and
     * attachEntity hands entities a null session.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first relation lookup and then shared by all later calls; building is
     * guarded by synchronized (this).
     */
    private Query<ApplicationCategory> spaceApplication_CategoryIdListQuery;

    public ApplicationCategoryDao(DaoConfig config) {
        super(config);
    }

    public ApplicationCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a second call on the same database into a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"workspace_application_category_table\" (" +
                "\"CATEGORY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: categoryId
                "\"USER_ID\" TEXT);"); // 1: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workspace_application_category_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApplicationCategory entity) {
        // Clears values left from an earlier entity, so a null field here is stored as SQL NULL.
        stmt.clearBindings();
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(1, categoryId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    /**
     * The platform SQLiteStatement path must bind exactly like the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ApplicationCategory entity) {
        stmt.clearBindings();
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(1, categoryId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    @Override
    protected final void attachEntity(ApplicationCategory entity) {
        super.attachEntity(entity);
        // Entities loaded or inserted through this DAO get the session their relation getters rely
        // on.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset + 0 is CATEGORY_ID, the key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ApplicationCategory readEntity(Cursor cursor, int offset) {
        // Arguments go in column order: categoryId first, then userId.
        ApplicationCategory entity = new ApplicationCategory(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ApplicationCategory entity, int offset) {
        // Refreshes an existing instance in place, in the same column order.
        entity.setCategoryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ApplicationCategory entity, long rowId) {
        // The key is the categoryId string, so the SQLite rowId is ignored and a category needs
        // its id set before insert.
        return entity.getCategoryId();
    }

    @Override
    public String getKey(ApplicationCategory entity) {
        if(entity != null) {
            return entity.getCategoryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApplicationCategory entity) {
        // A null categoryId counts as having no key; entity itself must be non-null.
        return entity.getCategoryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "categoryIdList" to-many relationship of SpaceApplication. */
    public List<ApplicationCategory> _querySpaceApplication_CategoryIdList(Long localId) {
        // Keeps two threads from both building the cached query at once.
        synchronized (this) {
            if (spaceApplication_CategoryIdListQuery == null) {
                QueryBuilder<ApplicationCategory> queryBuilder = queryBuilder();
                // Joins this table's CATEGORY_ID against JoinApplicationCategory's CategoryId and
                // filters on the application's LocalId.
                queryBuilder.join(JoinApplicationCategory.class, JoinApplicationCategoryDao.Properties.CategoryId)
                    .where(JoinApplicationCategoryDao.Properties.LocalId.eq(localId));
                spaceApplication_CategoryIdListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot disturb another thread's lookup.
        Query<ApplicationCategory> query = spaceApplication_CategoryIdListQuery.forCurrentThread();
        // The cached query still holds the localId of whichever call built it, so parameter 0 must
        // be replaced on every call.
        query.setParameter(0, localId);
        return query.list();
    }

}
