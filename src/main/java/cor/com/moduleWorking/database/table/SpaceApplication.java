/*
 * Holds one workspace application both as a database row and as parsed server data, and lazily
 * loads its stored categories. The persisted fields are filled positionally by the long
 * constructor or one at a time through setters. The server-only fields have getters but no setters
 * or constructor parameters. Once __setDaoSession is given a session, delete, refresh, update and
 * the first getCategoryIdList use the session's DAOs; before that, each of them throws
 * DaoException.
 */
package cor.com.moduleWorking.database.table;

import cor.com.moduleWorking.database.greendao.ApplicationCategoryDao;
import cor.com.moduleWorking.database.greendao.DaoSession;
import cor.com.moduleWorking.database.greendao.SpaceApplicationDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * One workspace application (table "workspace_application_table"), as the server's workspace
 * list sends it and as it is kept per user. id, name, canOpen and netCategoryIdList come only from
 * the server's JSON (public packs use id and name); categoryIdList is the stored categories,
 * reached through JoinApplicationCategory.
 */
public class SpaceApplication {

    /**
     * Local key, null until the row is inserted. getCategoryIdList passes this value to the
     * category query, so an unsaved application queries with null.
     */
    private Long localId;
    /**
     * Holds a Module's localId, the value Module.getAppList passes to its query, rather than the
     * server's moduleId.
     */
    private Long moduleLocalId;
    private String appId;
    private String moduleId;
    private String userId;
    private String appName;
    private String appCode;
    private String allowPushMsg;
    private String alowDisturb;
    private String download;
    private String localPath;
    private String gotoCode;
    private String icon;
    private String packName;
    private String type;
    private String appType;
    private String unzip;
    private String stopUsed;
    private String markedWords;
    /**
     * The int and long fields are primitives, so they default to 0 under the no-argument
     * constructor and can never hold null, unlike the Long and String fields.
     */
    private int packageState;
    private int downLoadState;
    private long versionSize;
    private int newMsgCount;
    private String newMsgText;
    private String remark;
    private int showNavigation;
    private String startPageIcon;
    private String packageType;
    private String url;

    /**
     * These four fields are neither constructor parameters nor settable through this class, so
     * they stay null on any instance built by either constructor.
     */
    private String id;
    private String name;
    private String canOpen;
    private List<ApplicationCategory> netCategoryIdList;

    /**
     * Cache for getCategoryIdList, where null means not loaded yet. An empty list counts as a
     * loaded result and is not queried again until resetCategoryIdList.
     */
    private List<ApplicationCategory> categoryIdList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SpaceApplicationDao myDao;

    /**
     * Parameters follow the declared order of the fields from localId to url and are assigned
     * positionally. Swapping two same-typed arguments (there are many Strings) still compiles but
     * stores the values in the wrong fields.
     */
    public SpaceApplication(Long localId, Long moduleLocalId, String appId, String moduleId, String userId, String appName, String appCode, String allowPushMsg, String alowDisturb, String download, String localPath, String gotoCode, String icon, String packName, String type, String appType, String unzip, String stopUsed, String markedWords, int packageState, int downLoadState, long versionSize, int newMsgCount, String newMsgText, String remark, int showNavigation, String startPageIcon, String packageType, String url) {
        this.localId = localId;
        this.moduleLocalId = moduleLocalId;
        this.appId = appId;
        this.moduleId = moduleId;
        this.userId = userId;
        this.appName = appName;
        this.appCode = appCode;
        this.allowPushMsg = allowPushMsg;
        this.alowDisturb = alowDisturb;
        this.download = download;
        this.localPath = localPath;
        this.gotoCode = gotoCode;
        this.icon = icon;
        this.packName = packName;
        this.type = type;
        this.appType = appType;
        this.unzip = unzip;
        this.stopUsed = stopUsed;
        this.markedWords = markedWords;
        this.packageState = packageState;
        this.downLoadState = downLoadState;
        this.versionSize = versionSize;
        this.newMsgCount = newMsgCount;
        this.newMsgText = newMsgText;
        this.remark = remark;
        this.showNavigation = showNavigation;
        this.startPageIcon = startPageIcon;
        this.packageType = packageType;
        this.url = url;
    }

    /**
     * Leaves every field null or 0 and the entity detached.
     */
    public SpaceApplication() {
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getModuleLocalId() {
        return moduleLocalId;
    }

    public void setModuleLocalId(Long moduleLocalId) {
        this.moduleLocalId = moduleLocalId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAllowPushMsg() {
        return allowPushMsg;
    }

    public void setAllowPushMsg(String allowPushMsg) {
        this.allowPushMsg = allowPushMsg;
    }

    public String getAlowDisturb() {
        return alowDisturb;
    }

    public void setAlowDisturb(String alowDisturb) {
        this.alowDisturb = alowDisturb;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getGotoCode() {
        return gotoCode;
    }

    public void setGotoCode(String gotoCode) {
        this.gotoCode = gotoCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getUnzip() {
        return unzip;
    }

    public void setUnzip(String unzip) {
        this.unzip = unzip;
    }

    public String getStopUsed() {
        return stopUsed;
    }

    public void setStopUsed(String stopUsed) {
        this.stopUsed = stopUsed;
    }

    public String getMarkedWords() {
        return markedWords;
    }

    public void setMarkedWords(String markedWords) {
        this.markedWords = markedWords;
    }

    public int getPackageState() {
        return packageState;
    }

    public void setPackageState(int packageState) {
        this.packageState = packageState;
    }

    public int getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    public long getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(long versionSize) {
        this.versionSize = versionSize;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public String getNewMsgText() {
        return newMsgText;
    }

    public void setNewMsgText(String newMsgText) {
        this.newMsgText = newMsgText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getShowNavigation() {
        return showNavigation;
    }

    public void setShowNavigation(int showNavigation) {
        this.showNavigation = showNavigation;
    }

    public String getStartPageIcon() {
        return startPageIcon;
    }

    public void setStartPageIcon(String startPageIcon) {
        this.startPageIcon = startPageIcon;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCanOpen() {
        return canOpen;
    }

    public List<ApplicationCategory> getNetCategoryIdList() {
        return netCategoryIdList;
    }

    /**
     * The stored categories of this application, loaded on first access and kept until
     * resetCategoryIdList.
     */
    public List<ApplicationCategory> getCategoryIdList() {
        // The query runs outside the lock, so two threads that both see null may both query. The
        // inner re-check keeps whichever result is stored first. Example: threads A and B both
        // query and A stores its list first; B's check then fails, its own result is dropped, and
        // it returns A's list.
        if (categoryIdList == null) {
            final DaoSession daoSession = this.daoSession;
            // A new or detached instance has no session, so the lazy load cannot run; it throws
            // rather than returning null or an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ApplicationCategoryDao targetDao = daoSession.getApplicationCategoryDao();
            // localId is passed as is, so categories are looked up by this application's local
            // key, not by appId.
            List<ApplicationCategory> categoryIdListNew = targetDao._querySpaceApplication_CategoryIdList(localId);
            synchronized (this) {
                if (categoryIdList == null) {
                    categoryIdList = categoryIdListNew;
                }
            }
        }
        return categoryIdList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCategoryIdList() {
        // This method locks the same monitor as the store in getCategoryIdList, so a reset cannot
        // interleave with that check-and-set; the next get queries again.
        categoryIdList = null;
    }

    /**
     * Deletes the entity through its DAO; it must be attached (loaded or inserted).
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so an instance that never received a session fails
        // here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads the entity's columns from the database.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // categoryIdList keeps its cached value across a refresh, since only resetCategoryIdList
        // clears it.
        myDao.refresh(this);
    }

    /**
     * Writes the entity's columns to its row.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears both the session and myDao, detaching the entity. After that,
        // delete, refresh, update and a first-time getCategoryIdList throw DaoException, while an
        // already loaded categoryIdList is still returned.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSpaceApplicationDao() : null;
    }
}
