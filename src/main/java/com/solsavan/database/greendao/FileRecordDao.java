/*
 * Maps FileRecord objects to rows of the FILE_RECORD table and back. Properties gives each field's
 * ordinal and column, createTable lays the columns out in the same order, and the bind and read
 * methods address columns by that order, so all three must change together. The key is a nullable
 * Long: a record inserted without an id gets the row id SQLite assigns, and that id is written
 * back into the object after the insert.
 */
package com.solsavan.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsavan.database.table.FileRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_RECORD".
 */
public class FileRecordDao extends AbstractDao<FileRecord, Long> {

    public static final String TABLENAME = "FILE_RECORD";

    /**
     * Properties of entity FileRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column index that readKey and readEntity use. true marks the primary
         * key, which is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sha = new Property(1, String.class, "sha", false, "SHA");
        public final static Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Parameter = new Property(3, String.class, "parameter", false, "PARAMETER");
        /**
         * This is a primitive int, so the column is NOT NULL and is always bound. XDbManager
         * queries it with 1 for downloads and 0 for uploads.
         */
        public final static Property DownOrUpload = new Property(4, int.class, "downOrUpload", false, "DOWN_OR_UPLOAD");
    }

    public FileRecordDao(DaoConfig config) {
        super(config);
    }

    public FileRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT keeps ids rising and never reuses one. That is what lets XDbManager sort
        // records by id in descending order to get the newest first.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHA\" TEXT," + // 1: sha
                "\"LOCAL_PATH\" TEXT," + // 2: localPath
                "\"PARAMETER\" TEXT," + // 3: parameter
                "\"DOWN_OR_UPLOAD\" INTEGER NOT NULL);"); // 4: downOrUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileRecord entity) {
        // Statements are reused from one entity to the next. Clearing first makes a null field
        // become SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Each bind index is the Property ordinal plus one. A null id stays unbound, so on insert
        // SQLite picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sha = entity.getSha();
        if (sha != null) {
            stmt.bindString(2, sha);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }

        String parameter = entity.getParameter();
        if (parameter != null) {
            stmt.bindString(4, parameter);
        }
        stmt.bindLong(5, entity.getDownOrUpload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileRecord entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's own statement
        // type. Both must stay in step with the column order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sha = entity.getSha();
        if (sha != null) {
            stmt.bindString(2, sha);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }

        String parameter = entity.getParameter();
        if (parameter != null) {
            stmt.bindString(4, parameter);
        }
        stmt.bindLong(5, entity.getDownOrUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileRecord readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor: 0 for a plain query, later
        // when joined with another table. For example, at offset 5 the sha is read from column 6.
        FileRecord entity = new FileRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sha
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localPath
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parameter
                cursor.getInt(offset + 4) // downOrUpload
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileRecord entity, int offset) {
        // Fills an existing object in place, as used when refreshing an entity that the session
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSha(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParameter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownOrUpload(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileRecord entity, long rowId) {
        // rowId is the _id SQLite just assigned, so after the insert the passed object carries its
        // new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileRecord entity) {
        // A record that was never inserted has no id, so this returns false for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the library to update or refresh a held record in place through
        // readEntity(cursor, entity, offset).
        return true;
    }
}
