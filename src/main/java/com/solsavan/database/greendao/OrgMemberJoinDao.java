/*
 * Maps rows of the ORG_MEMBER_JOIN table, which link an organisation id to a member id, to
 * OrgMemberJoin objects and back for greenDAO's AbstractDao, keyed by the Long _id. createTable
 * and dropTable manage the schema. The bindValues methods fill insert and update statements in the
 * column order _id, ORG_ID, MEMBER_ID. readKey and readEntity read the cursor in that same order
 * from a starting offset, and updateKeyAfterInsert writes the new row id back into the object. The
 * Property ordinals, the CREATE TABLE columns, the bind indexes and the cursor offsets must all
 * stay in the same order.
 */
package com.solsavan.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsavan.database.table.OrgMemberJoin;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORG_MEMBER_JOIN".
 */
public class OrgMemberJoinDao extends AbstractDao<OrgMemberJoin, Long> {

    public static final String TABLENAME = "ORG_MEMBER_JOIN";

    /**
     * Properties of entity OrgMemberJoin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the "_id" column, bind index 1 (SQLite bind indexes start at 1) and
         * cursor column offset + 0; the other two properties follow the same shift.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrgId = new Property(1, String.class, "orgId", false, "ORG_ID");
        public final static Property MemberId = new Property(2, String.class, "memberId", false, "MEMBER_ID");
    }

    public OrgMemberJoinDao(DaoConfig config) {
        super(config);
    }

    public OrgMemberJoinDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_MEMBER_JOIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORG_ID\" TEXT," + // 1: orgId
                "\"MEMBER_ID\" TEXT);"); // 2: memberId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_MEMBER_JOIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgMemberJoin entity) {
        // Null fields are skipped below, so without this a reused statement would keep the
        // previous entity's value in that slot; a cleared slot binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound and so binds as NULL, and the INTEGER PRIMARY KEY column then
        // gets a new rowid from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(2, orgId);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(3, memberId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgMemberJoin entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(2, orgId);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(3, memberId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor. With offset 0 the key is
        // column 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrgMemberJoin readEntity(Cursor cursor, int offset) {
        OrgMemberJoin entity = new OrgMemberJoin( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orgId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // memberId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrgMemberJoin entity, int offset) {
        // Refills an existing object in place instead of making a new one, using the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemberId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrgMemberJoin entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the insert's rowId is the _id, so the object now
        // carries its stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrgMemberJoin entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgMemberJoin entity) {
        // A null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
