/*
 * Holds the two DAOs of the skin tables for a single session, built from the master's
 * configuration map. Each DAO gets its own clone of the shared DaoConfig with an identity scope of
 * the requested type, so sessions keep separate entity caches. registerDao links each entity class
 * to its DAO for the session's generic methods.
 */
package cor.com.modulePersonal.db.greendao;

import cor.com.modulePersonal.db.table.HolidaySkinInfo;
import cor.com.modulePersonal.db.table.SkinInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The skin database's session: the common and holiday skin DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final SkinInfoDao skinInfoDao;
    private final HolidaySkinInfoDao holidaySkinInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the master's config unchanged, and initIdentityScope then gives this
        // session its own cache. The class must have been registered by DaoMaster, or get returns
        // null here.
        DaoConfig skinInfoDaoConfig = daoConfigMap.get(SkinInfoDao.class).clone();
        skinInfoDaoConfig.initIdentityScope(type);
        DaoConfig holidaySkinInfoDaoConfig = daoConfigMap.get(HolidaySkinInfoDao.class).clone();
        holidaySkinInfoDaoConfig.initIdentityScope(type);

        skinInfoDao = new SkinInfoDao(skinInfoDaoConfig, this);
        holidaySkinInfoDao = new HolidaySkinInfoDao(holidaySkinInfoDaoConfig, this);

        // Lets generic calls such as insert(entity) on the session find the DAO for the entity's
        // class.
        registerDao(SkinInfo.class, skinInfoDao);
        registerDao(HolidaySkinInfo.class, holidaySkinInfoDao);
    }

    public SkinInfoDao getSkinInfoDao() {
        return skinInfoDao;
    }

    public HolidaySkinInfoDao getHolidaySkinInfoDao() {
        return holidaySkinInfoDao;
    }
}
