/*
 * Gives each of the four tables its own DAO within one session. Each DAO config from DaoMaster is
 * cloned and given an identity scope of the chosen type, so the entity caches belong to this
 * session alone. The DAOs are then built on those configs and registered by entity class, so the
 * session's generic calls find the right DAO. clear empties all four caches at once.
 */
package com.solsavan.database.greendao;

import com.solsavan.database.table.FileRecord;
import com.solsavan.database.table.Member;
import com.solsavan.database.table.OrgMemberJoin;
import com.solsavan.database.table.Organization;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig memberDaoConfig;
    private final DaoConfig organizationDaoConfig;
    private final DaoConfig orgMemberJoinDaoConfig;
    private final DaoConfig fileRecordDaoConfig;

    private final MemberDao memberDao;
    private final OrganizationDao organizationDao;
    private final OrgMemberJoinDao orgMemberJoinDao;
    private final FileRecordDao fileRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the master's shared config untouched; without it, two sessions would share
        // one cache. get returns null, and this line throws, if DaoMaster did not register the
        // class.
        memberDaoConfig = daoConfigMap.get(MemberDao.class).clone();
        memberDaoConfig.initIdentityScope(type);

        organizationDaoConfig = daoConfigMap.get(OrganizationDao.class).clone();
        organizationDaoConfig.initIdentityScope(type);

        orgMemberJoinDaoConfig = daoConfigMap.get(OrgMemberJoinDao.class).clone();
        orgMemberJoinDaoConfig.initIdentityScope(type);

        fileRecordDaoConfig = daoConfigMap.get(FileRecordDao.class).clone();
        fileRecordDaoConfig.initIdentityScope(type);

        // The configs must be cloned and scoped before this point, because each DAO keeps the
        // config it is given.
        memberDao = new MemberDao(memberDaoConfig, this);
        organizationDao = new OrganizationDao(organizationDaoConfig, this);
        orgMemberJoinDao = new OrgMemberJoinDao(orgMemberJoinDaoConfig, this);
        fileRecordDao = new FileRecordDao(fileRecordDaoConfig, this);

        // Maps each entity class to its DAO; for example, insert(someFileRecord) on the session
        // lands in fileRecordDao.
        registerDao(Member.class, memberDao);
        registerDao(Organization.class, organizationDao);
        registerDao(OrgMemberJoin.class, orgMemberJoinDao);
        registerDao(FileRecord.class, fileRecordDao);
    }

    /**
     * Rows changed outside these DAOs can still be served from the caches until this runs. After
     * it, the next load reads the database again.
     */
    public void clear() {
        memberDaoConfig.clearIdentityScope();
        organizationDaoConfig.clearIdentityScope();
        orgMemberJoinDaoConfig.clearIdentityScope();
        fileRecordDaoConfig.clearIdentityScope();
    }

    public MemberDao getMemberDao() {
        return memberDao;
    }

    public OrganizationDao getOrganizationDao() {
        return organizationDao;
    }

    public OrgMemberJoinDao getOrgMemberJoinDao() {
        return orgMemberJoinDao;
    }

    public FileRecordDao getFileRecordDao() {
        return fileRecordDao;
    }
}
