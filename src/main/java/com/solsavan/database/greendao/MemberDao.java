/*
 * Maps Member objects to rows of the MEMBER table, keyed by a text id the caller supplies, and
 * finds an organisation's members through the OrgMemberJoin table. Properties, the CREATE TABLE
 * column list and the bind and read methods all use one column order, ordinals 0 to 13, so a new
 * field must be added to all of them at the same position. Members loaded or inserted through a
 * DAO built with a session are handed that session. _queryOrganization_Members keeps one compiled
 * join query, which every later call reuses with a new org id.
 */
package com.solsavan.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsavan.database.table.Member;
import com.solsavan.database.table.OrgMemberJoin;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MEMBER".
 */
public class MemberDao extends AbstractDao<Member, String> {

    public static final String TABLENAME = "MEMBER";

    /**
     * Properties of entity Member.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is a String stored in column ID, not a SQLite row id. The caller picks
         * it, and insertOrReplace in XDbManager replaces any existing member with the same id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property LoginName = new Property(3, String.class, "loginName", false, "LOGIN_NAME");
        public final static Property ImageAddress = new Property(4, String.class, "imageAddress", false, "IMAGE_ADDRESS");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Telephone = new Property(6, String.class, "telephone", false, "TELEPHONE");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property Birthdate = new Property(9, String.class, "birthdate", false, "BIRTHDATE");
        public final static Property PositionName = new Property(10, String.class, "positionName", false, "POSITION_NAME");
        public final static Property OrgName = new Property(11, String.class, "orgName", false, "ORG_NAME");
        /**
         * XDbManager sorts the full member list by this column. It also searches this column with
         * LIKE, together with UserName and LoginName.
         */
        public final static Property PinyinName = new Property(12, String.class, "pinyinName", false, "PINYIN_NAME");
        public final static Property Type = new Property(13, String.class, "type", false, "TYPE");
    }

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays
     * null, and attachEntity then hands null to each member.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryOrganization_Members and reused after that, under this
     * DAO's lock.
     */
    private Query<Member> organization_MembersQuery;

    public MemberDao(DaoConfig config) {
        super(config);
    }

    public MemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Unlike FILE_RECORD there is no AUTOINCREMENT here: ID is TEXT and NOT NULL, so inserting
        // a member whose id is null fails with a constraint error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"LOGIN_NAME\" TEXT," + // 3: loginName
                "\"IMAGE_ADDRESS\" TEXT," + // 4: imageAddress
                "\"PHONE\" TEXT," + // 5: phone
                "\"TELEPHONE\" TEXT," + // 6: telephone
                "\"EMAIL\" TEXT," + // 7: email
                "\"SEX\" TEXT," + // 8: sex
                "\"BIRTHDATE\" TEXT," + // 9: birthdate
                "\"POSITION_NAME\" TEXT," + // 10: positionName
                "\"ORG_NAME\" TEXT," + // 11: orgName
                "\"PINYIN_NAME\" TEXT," + // 12: pinyinName
                "\"TYPE\" TEXT);"); // 13: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Member entity) {
        // Clears the bindings left by the previous member, so a null field is written as SQL NULL.
        // Each index is the Property ordinal plus one; for example, pinyinName has ordinal 12 and
        // binds at 13.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }

        String imageAddress = entity.getImageAddress();
        if (imageAddress != null) {
            stmt.bindString(5, imageAddress);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(7, telephone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }

        String birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindString(10, birthdate);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(11, positionName);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(12, orgName);
        }

        String pinyinName = entity.getPinyinName();
        if (pinyinName != null) {
            stmt.bindString(13, pinyinName);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Member entity) {
        // Binds the same way as the DatabaseStatement overload, for Android's statement type. The
        // two must keep identical indices.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }

        String imageAddress = entity.getImageAddress();
        if (imageAddress != null) {
            stmt.bindString(5, imageAddress);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(7, telephone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }

        String birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindString(10, birthdate);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(11, positionName);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(12, orgName);
        }

        String pinyinName = entity.getPinyinName();
        if (pinyinName != null) {
            stmt.bindString(13, pinyinName);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
    }

    @Override
    protected final void attachEntity(Member entity) {
        // super places the member in the session's identity scope. The member is then given this
        // DAO's session through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key from the first column of this member's block in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Member readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and a SQL NULL becomes a null field. For
        // example, with offset 0, column 12 holds the pinyin name.
        Member entity = new Member( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageAddress
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // telephone
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // email
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // birthdate
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // positionName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // orgName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pinyinName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Member entity, int offset) {
        // Overwrites every field of an existing member in place, nulls included, so a refreshed
        // member holds exactly the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTelephone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthdate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPositionName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrgName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPinyinName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final String updateKeyAfterInsert(Member entity, long rowId) {
        // The key is the member's own text id, so the SQLite row id is ignored and nothing is
        // written back into the object.
        return entity.getId();
    }

    @Override
    public String getKey(Member entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Member entity) {
        // Returns false for a member whose id is still null; such a member cannot be stored under
        // the NOT NULL key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the library to refresh or update a held member in place through
        // readEntity(cursor, entity, offset).
        return true;
    }

    /** Internal query to resolve the "members" to-many relationship of Organization. */
    public List<Member> _queryOrganization_Members(String orgId) {
        // The lock keeps two threads from both building the query on first use; once built, the
        // field is only read.
        synchronized (this) {
            if (organization_MembersQuery == null) {
                QueryBuilder<Member> queryBuilder = queryBuilder();
                // Joins OrgMemberJoin rows whose MemberId equals the member's primary key and
                // keeps only those with the given OrgId. The result is that organisation's
                // members, in no set order.
                queryBuilder.join(OrgMemberJoin.class, OrgMemberJoinDao.Properties.MemberId)
                        .where(OrgMemberJoinDao.Properties.OrgId.eq(orgId));
                // The first call's orgId is built in as parameter 0, which is why every call sets
                // the parameter again below.
                organization_MembersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the query, so setting the parameter
        // here does not disturb another thread's call. For example, a first call with "a" builds
        // the query; a later call with "b" reuses it and sets parameter 0 to "b".
        Query<Member> query = organization_MembersQuery.forCurrentThread();
        query.setParameter(0, orgId);
        return query.list();
    }
}
