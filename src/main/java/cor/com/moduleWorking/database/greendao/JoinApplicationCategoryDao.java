/*
 * Maps JoinApplicationCategory objects to rows of a four-column SQLite table and back for
 * greenDAO. Writes go through bindValues, which fills 1-based statement slots 1 to 4. Reads go
 * through readKey and readEntity, which take the same columns at cursor offset+0 to offset+3.
 * After an insert, updateKeyAfterInsert copies SQLite's row id into the entity's id. The
 * Properties ordinals, the CREATE TABLE column order, the bind slots and the cursor offsets must
 * all stay in the same order.
 */
package cor.com.moduleWorking.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cor.com.moduleWorking.database.table.JoinApplicationCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "workspace_join_application_category_table": which category each stored
 * application (its local id) belongs to, per user.
 */
public class JoinApplicationCategoryDao extends AbstractDao<JoinApplicationCategory, Long> {

    /**
     * This is the same name that createTable and dropTable spell out, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "workspace_join_application_category_table";

    /**
     * Properties of entity JoinApplicationCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key, stored in column _id; the ordinals
         * double as cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UesrId = new Property(1, String.class, "uesrId", false, "UESR_ID");
        public final static Property LocalId = new Property(2, Long.class, "localId", false, "LOCAL_ID");
        public final static Property CategoryId = new Property(3, String.class, "categoryId", false, "CATEGORY_ID");
    }

    public JoinApplicationCategoryDao(DaoConfig config) {
        super(config);
    }

    public JoinApplicationCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid. Inserting with id unbound
        // (null) makes SQLite pick the next rowid, which updateKeyAfterInsert then writes back
        // into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"workspace_join_application_category_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UESR_ID\" TEXT," + // 1: uesrId
                "\"LOCAL_ID\" INTEGER," + // 2: localId
                "\"CATEGORY_ID\" TEXT);"); // 3: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workspace_join_application_category_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JoinApplicationCategory entity) {
        // Statements are reused between rows, so bindings are cleared first. A null field is then
        // simply not bound, and its slot stays NULL instead of carrying the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uesrId = entity.getUesrId();
        if (uesrId != null) {
            stmt.bindString(2, uesrId);
        }
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(3, localId);
        }
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(4, categoryId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JoinApplicationCategory entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uesrId = entity.getUesrId();
        if (uesrId != null) {
            stmt.bindString(2, uesrId);
        }
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(3, localId);
        }
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(4, categoryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, which is 0 for a plain query.
        // With offset 4, for example, the key is read from column 4 and categoryId from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JoinApplicationCategory readEntity(Cursor cursor, int offset) {
        JoinApplicationCategory entity = new JoinApplicationCategory(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uesrId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // localId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // categoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JoinApplicationCategory entity, int offset) {
        // Refills an existing instance in place, so callers that already hold the object see the
        // new values, null columns included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUesrId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCategoryId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(JoinApplicationCategory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JoinApplicationCategory entity) {
        // getKey tolerates a null entity and returns null; hasKey below dereferences its argument,
        // so it needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JoinApplicationCategory entity) {
        return entity.getId() != null;
    }

    /**
     * Instances have setters, which readEntity and updateKeyAfterInsert use to change them after
     * creation, so the DAO reports them as updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
