/*
 * Builds one greenDAO session over a database: for each of the five workspace tables it clones the
 * shared DAO config, gives the clone an identity scope of the requested type, creates the DAO
 * bound to this session and registers it under its entity class. The getters hand out those same
 * DAO instances for as long as the session lives. Entities loaded through those DAOs call back
 * into the session to find their own DAO and related DAOs.
 */
package cor.com.moduleWorking.database.greendao;

import cor.com.moduleWorking.database.table.ApplicationCategory;
import cor.com.moduleWorking.database.table.JoinApplicationCategory;
import cor.com.moduleWorking.database.table.Module;
import cor.com.moduleWorking.database.table.SpaceApplication;
import cor.com.moduleWorking.database.table.SpaceCommonApplication;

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

    private final DaoConfig moduleDaoConfig;
    private final DaoConfig spaceApplicationDaoConfig;
    private final DaoConfig spaceCommonApplicationDaoConfig;
    private final DaoConfig applicationCategoryDaoConfig;
    private final DaoConfig joinApplicationCategoryDaoConfig;

    private final ModuleDao moduleDao;
    private final SpaceApplicationDao spaceApplicationDao;
    private final SpaceCommonApplicationDao spaceCommonApplicationDao;
    private final ApplicationCategoryDao applicationCategoryDao;
    private final JoinApplicationCategoryDao joinApplicationCategoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before initIdentityScope, so the identity scope belongs to this
        // session and the map's shared configs stay as given. A map with no entry for a DAO class
        // makes get return null, and the clone call then throws NullPointerException.
        moduleDaoConfig = daoConfigMap.get(ModuleDao.class).clone();
        moduleDaoConfig.initIdentityScope(type);

        spaceApplicationDaoConfig = daoConfigMap.get(SpaceApplicationDao.class).clone();
        spaceApplicationDaoConfig.initIdentityScope(type);

        spaceCommonApplicationDaoConfig = daoConfigMap.get(SpaceCommonApplicationDao.class).clone();
        spaceCommonApplicationDaoConfig.initIdentityScope(type);

        applicationCategoryDaoConfig = daoConfigMap.get(ApplicationCategoryDao.class).clone();
        applicationCategoryDaoConfig.initIdentityScope(type);

        joinApplicationCategoryDaoConfig = daoConfigMap.get(JoinApplicationCategoryDao.class).clone();
        joinApplicationCategoryDaoConfig.initIdentityScope(type);

        // DAOs are built only after all five configs have their scopes. Each DAO gets this session
        // so the entities it attaches can reach sibling DAOs, for example a Module reaching its
        // applications through getSpaceApplicationDao.
        moduleDao = new ModuleDao(moduleDaoConfig, this);
        spaceApplicationDao = new SpaceApplicationDao(spaceApplicationDaoConfig, this);
        spaceCommonApplicationDao = new SpaceCommonApplicationDao(spaceCommonApplicationDaoConfig, this);
        applicationCategoryDao = new ApplicationCategoryDao(applicationCategoryDaoConfig, this);
        joinApplicationCategoryDao = new JoinApplicationCategoryDao(joinApplicationCategoryDaoConfig, this);

        // Registering by entity class lets the session's generic calls, such as insert(entity) or
        // load(Module.class, key), find the right DAO. An entity class not registered here has no
        // DAO in this session.
        registerDao(Module.class, moduleDao);
        registerDao(SpaceApplication.class, spaceApplicationDao);
        registerDao(SpaceCommonApplication.class, spaceCommonApplicationDao);
        registerDao(ApplicationCategory.class, applicationCategoryDao);
        registerDao(JoinApplicationCategory.class, joinApplicationCategoryDao);
    }

    public ModuleDao getModuleDao() {
        return moduleDao;
    }

    public SpaceApplicationDao getSpaceApplicationDao() {
        return spaceApplicationDao;
    }

    public SpaceCommonApplicationDao getSpaceCommonApplicationDao() {
        return spaceCommonApplicationDao;
    }

    public ApplicationCategoryDao getApplicationCategoryDao() {
        return applicationCategoryDao;
    }

    public JoinApplicationCategoryDao getJoinApplicationCategoryDao() {
        return joinApplicationCategoryDao;
    }
}
