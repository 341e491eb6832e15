package cor.com.moduleWorking.database.table;

import cor.com.moduleWorking.database.greendao.ApplicationCategoryDao;
import cor.com.moduleWorking.database.greendao.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * A category of workspace applications, keyed by the server's category id; applications reach it
 * through JoinApplicationCategory.
 */
public class ApplicationCategory {

    private String categoryId;
    private String userId;

    /** Used for active entity operations. */
    private transient ApplicationCategoryDao myDao;

    public ApplicationCategory(String categoryId, String userId) {
        this.categoryId = categoryId;
        this.userId = userId;
    }

    public ApplicationCategory() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        myDao = daoSession != null ? daoSession.getApplicationCategoryDao() : null;
    }
}
