/*
 * Maps Organization objects to and from the ORGANIZATION table, whose three text columns are ID
 * (the primary key), NAME and PARENT_ID. Writes go through bindValues, which fills statement slots
 * 1 to 3 in that column order. Reads go through readKey and readEntity, which expect the same
 * order starting at a cursor offset. Two lazily built, cached queries return an organization's
 * children by PARENT_ID and a member's organizations through the OrgMemberJoin table. The
 * deep-load methods join the table to itself so each row's parent organization is filled in one
 * query, and they need the DaoSession passed to the two-argument constructor.
 */
package com.solsavan.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsavan.database.table.OrgMemberJoin;
import com.solsavan.database.table.Organization;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ORGANIZATION".
 */
public class OrganizationDao extends AbstractDao<Organization, String> {

    public static final String TABLENAME = "ORGANIZATION";
    /**
     * Deep SELECT prefix, built once by getSelectDeep and then reused by loadDeep and queryDeep.
     */
    private String selectDeep;
    /**
     * Stays null when the one-argument constructor is used; attachEntity, getSelectDeep and
     * loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryOrganization_ChildrenOrg and reused afterwards; only its
     * parameter changes between calls.
     */
    private Query<Organization> organization_ChildrenOrgQuery;

    public OrganizationDao(DaoConfig config) {
        super(config);
    }

    public OrganizationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated call
        // leaves an existing table in place instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION\" (" + //
         "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
         "\"NAME\" TEXT," + // 1: name
         "\"PARENT_ID\" TEXT);"); // 2: parentId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Organization entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of SQL NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Slots 1, 2 and 3 follow the column order ID, NAME, PARENT_ID from createTable.
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Organization entity) {
        // Same binding as the DatabaseStatement overload, for the plain SQLiteStatement path.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
    }

    @Override
    protected final void attachEntity(Organization entity) {
        super.attachEntity(entity);
        // After the base class has attached the entity, the entity also receives this DAO's
        // session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column, the first of the three columns, so it sits at the offset
        // itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Organization readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2 in Properties order, and a NULL
        // column yields a null field. In the deep select, offset 3 reads the joined parent's
        // columns the same way.
        Organization entity = new Organization( //
         cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // parentId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Organization entity, int offset) {
        // Overwrites all three fields of an existing object in place, using the same offsets and
        // null handling as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Organization entity, long rowId) {
        // The key is the text ID set by the caller, so the SQLite row id of the insert is not
        // used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Organization entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Organization entity) {
        // Expects a non-null entity; an entity counts as keyed as soon as its ID is non-null,
        // whether or not it has been stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "childrenOrg" to-many relationship of Organization. */
    public List<Organization> _queryOrganization_ChildrenOrg(String parentId) {
        // The lock lets only one thread build the shared query. forCurrentThread then gives each
        // thread its own copy, so setParameter on one thread does not change the value seen by
        // another.
        synchronized (this) {
            if (organization_ChildrenOrgQuery == null) {
                QueryBuilder<Organization> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0, which every call sets to the
                // given parentId; for example, "A" returns every row whose PARENT_ID is "A".
                queryBuilder.where(Properties.ParentId.eq(null));
                organization_ChildrenOrgQuery = queryBuilder.build();
            }
        }
        Query<Organization> query = organization_ChildrenOrgQuery.forCurrentThread();
        query.setParameter(0, parentId);
        return query.list();
    }
    private Query<Organization> member_OrganizationsQuery;

    /**
     * Internal query to resolve the "organizations" to-many relationship of Member.
     */
    public List<Organization> _queryMember_Organizations(String memberId) {
        synchronized (this) {
            if (member_OrganizationsQuery == null) {
                QueryBuilder<Organization> queryBuilder = queryBuilder();
                // Joins OrgMemberJoin rows whose OrgId equals the organization's ID and keeps
                // those for the member. The memberId captured here is replaced on every call by
                // setParameter below.
                queryBuilder.join(OrgMemberJoin.class, OrgMemberJoinDao.Properties.OrgId)
                        .where(OrgMemberJoinDao.Properties.MemberId.eq(memberId));
                member_OrganizationsQuery = queryBuilder.build();
            }
        }
        Query<Organization> query = member_OrganizationsQuery.forCurrentThread();
        // Parameter 0 is the member condition on the join, the query's only parameter.
        query.setParameter(0, memberId);
        return query.list();
    }

    /** Properties of entity Organization.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order of createTable and the cursor offsets used by
         * readEntity; only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Example: with three columns, alias T fills cursor columns 0 to 2 and the joined
            // parent T0 fills columns 3 to 5.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOrganizationDao().getAllColumns());
            builder.append(" FROM ORGANIZATION T");
            // LEFT JOIN keeps organizations that have no matching parent row; for those rows the
            // T0 columns are NULL.
            builder.append(" LEFT JOIN ORGANIZATION T0 ON T.\"PARENT_ID\"=T0.\"ID\"");
            // The trailing space lets callers append a WHERE clause directly after the prefix.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected Organization loadCurrentDeep(Cursor cursor, boolean lock) {
        // The row's own organization starts at cursor column 0; lock tells loadCurrent whether to
        // lock the identity scope itself.
        Organization entity = loadCurrent(cursor, 0, lock);
        // The parent's columns start right after this table's own columns, at 3.
        int offset = getAllColumns().length;

        Organization parentOrg = loadCurrentOther(daoSession.getOrganizationDao(), cursor, offset);
        entity.setParentOrg(parentOrg);

        return entity;
    }

    public Organization loadDeep(Long key) {
        // Fails unless the entity has exactly one primary key column, which is then compared with
        // T.ID.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as its decimal text (for example, 42 becomes "42") and matched against
        // the text ID column.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                // No matching row gives null.
                return null;
            } else if (!cursor.isLast()) {
                // A second row means the key matched more than once, which raises an exception
                // naming the row count.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // The single row is loaded together with its parent; the finally block closes the
            // cursor on every path, including the exception.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }


    /** Reads all available rows from the given cursor and returns a list of new Organization objects. */
    public List<Organization> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Organization> list = new ArrayList<Organization>(count);

        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and given room for count
            // entries, which is why each row is loaded with lock set to false below.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable even when reading a row throws; this
                // method does not close the cursor.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected List<Organization> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor after reading, even on failure, which loadAllDeepFromCursor alone
            // does not do.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Organization> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged to the deep select, so it must begin with a keyword such as
        // WHERE. It must also name columns through T or T0, since both aliases have ID, NAME and
        // PARENT_ID; for example, "WHERE T.NAME = ?" with one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
