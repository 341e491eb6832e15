package cor.com.moduleWorking.database.table;

import cor.com.moduleWorking.database.greendao.DaoSession;
import cor.com.moduleWorking.database.greendao.ModuleDao;
import cor.com.moduleWorking.database.greendao.SpaceApplicationDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * One workspace module (a group of applications), as the server's workspace list sends it and as
 * it is kept per user. spaceApplications is the server's list; appList is the stored
 * applications whose moduleLocalId is this module's localId.
 */
public class Module {

    private Long localId;
    private String moduleId;
    private String userId;
    private String moduleName;
    private String icon;

    private List<SpaceApplication> spaceApplications;

    private List<SpaceApplication> appList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ModuleDao myDao;

    public Module(Long localId, String moduleId, String userId, String moduleName, String icon) {
        this.localId = localId;
        this.moduleId = moduleId;
        this.userId = userId;
        this.moduleName = moduleName;
        this.icon = icon;
    }

    public Module() {
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<SpaceApplication> getSpaceApplications() {
        return spaceApplications;
    }

    /**
     * The stored applications of this module, loaded on first access and kept until resetAppList.
     */
    public List<SpaceApplication> getAppList() {
        if (appList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SpaceApplicationDao targetDao = daoSession.getSpaceApplicationDao();
            List<SpaceApplication> appListNew = targetDao._queryModule_AppList(localId);
            synchronized (this) {
                if (appList == null) {
                    appList = appListNew;
                }
            }
        }
        return appList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAppList() {
        appList = null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getModuleDao() : null;
    }
}
