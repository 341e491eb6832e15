/*
 * Stores the workspace's modules, space applications, common applications and application
 * categories in an encrypted database through greenDAO. One instance, created on first request,
 * opens the database, starts a session and keeps one DAO per table, and every public method reads
 * or writes through those DAOs. Most methods take the current user's id from LogicEngine when they
 * are called and filter or stamp rows with it, so one database holds data for many users.
 * Applications link to categories through join rows keyed by user id, application local id and
 * category id. The update and delete methods remove those join rows and category rows together
 * with the application rows.
 */
package cor.com.moduleWorking.database;

import android.content.Context;

import com.solsavan.engine.LogicEngine;

import cor.com.moduleWorking.database.greendao.ApplicationCategoryDao;
import cor.com.moduleWorking.database.greendao.DaoMaster;
import cor.com.moduleWorking.database.greendao.DaoSession;
import cor.com.moduleWorking.database.greendao.JoinApplicationCategoryDao;
import cor.com.moduleWorking.database.greendao.ModuleDao;
import cor.com.moduleWorking.database.greendao.SpaceApplicationDao;
import cor.com.moduleWorking.database.greendao.SpaceCommonApplicationDao;
import cor.com.moduleWorking.database.table.ApplicationCategory;
import cor.com.moduleWorking.database.table.JoinApplicationCategory;
import cor.com.moduleWorking.database.table.Module;
import cor.com.moduleWorking.database.table.SpaceApplication;
import cor.com.moduleWorking.database.table.SpaceCommonApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class WorkingDBHelper {
    /**
     * The single shared instance, created by the first getWorkingDBHelper call and reused by every
     * call after it.
     */
    private static WorkingDBHelper mWorkingDBHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private ModuleDao mModuleDao;
    private SpaceApplicationDao mSpaceApplicationDao;
    private SpaceCommonApplicationDao mSpaceCommonApplicationDao;
    private ApplicationCategoryDao mApplicationCategoryDao;
    private JoinApplicationCategoryDao mJoinApplicationCategoryDao;

    private WorkingDBHelper(Context context) {
        // Opens the named database file through WorkDBHelper and unlocks it with the given key, so
        // every DAO below works on the encrypted writable database.
        WorkDBHelper workDBHelper = new WorkDBHelper(context, "xsimple_workspace_e", null);
        Database db = workDBHelper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");
        mDaoMaster = new DaoMaster(db);
        // With IdentityScopeType.None the session caches no entities, so each query builds new
        // objects, and changing one loaded object does not change another object loaded from the
        // same row.
        mDaoSession = mDaoMaster.newSession(IdentityScopeType.None);
        mModuleDao = mDaoSession.getModuleDao();
        mSpaceApplicationDao = mDaoSession.getSpaceApplicationDao();
        mSpaceCommonApplicationDao = mDaoSession.getSpaceCommonApplicationDao();
        mApplicationCategoryDao = mDaoSession.getApplicationCategoryDao();
        mJoinApplicationCategoryDao = mDaoSession.getJoinApplicationCategoryDao();
    }

    public static WorkingDBHelper getWorkingDBHelper(Context context) {
        if (mWorkingDBHelper == null) {
            // Stores the application context rather than the caller's context, because the
            // instance lives in a static field and outlives any single screen.
            mWorkingDBHelper = new WorkingDBHelper(context.getApplicationContext());
        }
        return mWorkingDBHelper;
    }

    /**
     * 查询公用包
     */
    public SpaceApplication queryPublicPacket(String packageName){
        String userId = LogicEngine.getInstance().getUser().getId();
        // All conditions in where() are ANDed with the whereOr group, so the row must match this
        // app id and user and be one of the two public package types. unique() returns null on no
        // match and throws when more than one row matches.
        return mSpaceApplicationDao.queryBuilder().where(
                SpaceApplicationDao.Properties.AppId.eq(packageName),
                SpaceApplicationDao.Properties.UserId.eq(userId))
                .whereOr(SpaceApplicationDao.Properties.PackageType.eq("PUBLIC_PACKAGE_LIB"),
                        SpaceApplicationDao.Properties.PackageType.eq("PUBLIC_PACKAGE_LIGHT_APP"))
                .unique();
    }

    /**
     * 查询公用库包
     */
    public List<SpaceApplication> queryPublicLibPacket(){
        String userId = LogicEngine.getInstance().getUser().getId();
        // Returns only library packages, not light-app packages, for the current user.
        return mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId),
                SpaceApplicationDao.Properties.PackageType.eq("PUBLIC_PACKAGE_LIB")).list();
    }

    /**
     * 删除本地所有公用包
     */
    public void deleteAllPublicPacket(){
        String userId = LogicEngine.getInstance().getUser().getId();
        // A bulk SQL delete of the user's public packages of both types. It does not touch join
        // rows or category rows, unlike deleteApplicationAndCategory.
        mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId))
                .whereOr(SpaceApplicationDao.Properties.PackageType.eq("PUBLIC_PACKAGE_LIGHT_APP"),
                        SpaceApplicationDao.Properties.PackageType.eq("PUBLIC_PACKAGE_LIB"))
                .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除本地的公用包,在线没有的公用包
     */
    public void  deleteLocalPublicPacketNetNotExist(List<String> appCodes){
        // An empty list returns without deleting anything, so an empty server list never clears
        // local public packages. deleteAllPublicPacket does that.
        if(appCodes == null || appCodes.isEmpty()){
            return;
        }
        String userId = LogicEngine.getInstance().getUser().getId();
        // Keeps the user's public packages whose AppId is in appCodes and deletes the rest. For
        // example, appCodes [a, b] with local rows a, b and c deletes only c.
        mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId),SpaceApplicationDao.Properties.AppId.notIn(appCodes))
                .whereOr(SpaceApplicationDao.Properties.PackageType.eq("PUBLIC_PACKAGE_LIGHT_APP"),
                        SpaceApplicationDao.Properties.PackageType.eq("PUBLIC_PACKAGE_LIB"))
                .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 查询Module根据moduleId
     */
    public Module queryModule(String moduleId) {
        String userId = LogicEngine.getInstance().getUser().getId();
        // Looks up a module by its server module id within the current user. Throws if that user
        // has two rows with this id.
        return mModuleDao.queryBuilder().where(ModuleDao.Properties.ModuleId.eq(moduleId), ModuleDao.Properties.UserId.eq(userId)).unique();
    }

    /**
     * 查询Module根据本地Id
     */
    public Module queryModule(long localId) {
        // Loads by primary key with no user filter.
        return mModuleDao.load(localId);
    }

    /**
     * 查询全部Module
     */
    public List<Module> queryAllModule() {
        // Returns modules of every user, not only the current one.
        return mModuleDao.queryBuilder().build().list();
    }

    /**
     * 删除本地Module，删除不在网络Id内的Module和Application
     */
    public void deleteLocalModuleNetNotExist(List<String> moduleIds) {
        // Same empty-list guard as the public-package variant: a null or empty list deletes
        // nothing.
        if (moduleIds == null || moduleIds.isEmpty()) {
            return;
        }
        String userId = LogicEngine.getInstance().getUser().getId();
        // First bulk-deletes the user's modules that are missing from moduleIds. Their
        // applications are then handled separately so that category links go too.
        mModuleDao.queryBuilder().where(ModuleDao.Properties.UserId.eq(userId), ModuleDao.Properties.ModuleId.notIn(moduleIds)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        // Matches applications by the server ModuleId, not ModuleLocalId, and only of type
        // APP_PACKAGE. Each match then goes through deleteApplicationAndCategory.
        List<SpaceApplication> list = mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId)
                , SpaceApplicationDao.Properties.PackageType.eq("APP_PACKAGE")
                , SpaceApplicationDao.Properties.ModuleId.notIn(moduleIds)).build().list();
        deleteApplicationAndCategory(list);
    }

    /**
     * 删除本地Module，删除所有Module和Application
     */
    public void deleteLocalModuleNetNotExist() {
        String userId = LogicEngine.getInstance().getUser().getId();
        // The no-argument form removes every module of the current user, and then every
        // APP_PACKAGE application of that user together with its category links.
        mModuleDao.queryBuilder().where(ModuleDao.Properties.UserId.eq(userId)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        List<SpaceApplication> list = mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId)
                    , SpaceApplicationDao.Properties.PackageType.eq("APP_PACKAGE")).build().list();
        deleteApplicationAndCategory(list);
    }

    /**
     * 插入或者替换Module
     */
    public long insertOrReplaceModule(Module module) {
        // Returns the row id of the inserted or replaced module.
        return mModuleDao.insertOrReplace(module);
    }

    /**
     * 删除应用空间仓库所有数据
     */
    public void deleteSpaceApplicationAboutUser() {
        String userId = LogicEngine.getInstance().getUser().getId();
        // Takes every package type of the current user, public packages included, and removes each
        // one with its category links.
        List<SpaceApplication> list = mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId)).list();
        if (list != null) {
            deleteApplicationAndCategory(list);
        }
    }

    /**
     * 删除应用空间仓库所有指定类型的数据
     */
    public void deleteSpaceApplicationAboutUser(String packageType) {
        String userId = LogicEngine.getInstance().getUser().getId();
        List<SpaceApplication> list = mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId)
                , SpaceApplicationDao.Properties.PackageType.eq(packageType)).list();
        if (list != null) {
            deleteApplicationAndCategory(list);
        }
    }

    /***
     * 插入本地 packet数据
     */
    public synchronized long insertOrReplaceSpaceApplication(SpaceApplication spaceApplication) {
        // Synchronized on the helper instance, but no other method is, so this only serializes
        // calls to this method with each other.
        return mSpaceApplicationDao.insertOrReplace(spaceApplication);
    }

    /**
     * 插入应用中心
     */
    public long insertOrReplaceSpaceCommonApplication(SpaceCommonApplication packet) {
        // Returns the row id of the saved common application. The user id is whatever the caller
        // set on the entity.
        return mSpaceCommonApplicationDao.insertOrReplace(packet);
    }

    /**
     * 插入应用中心
     */
    public long insertOrReplaceCommonSpaceApplication(SpaceCommonApplication packet) {
        return mSpaceCommonApplicationDao.insertOrReplace(packet);
    }

    /**
     * 查询应用中心
     */
    public List<SpaceCommonApplication> querySpaceCommonApplication() {
        String userId = LogicEngine.getInstance().getUser().getId();
        // Common applications of the current user only.
        return mSpaceCommonApplicationDao.queryBuilder().where(SpaceCommonApplicationDao.Properties.UserId.eq(userId)).list();
    }

    /***
     * 根据本地id来获取本地 packet数据
     */
    public SpaceApplication getSpaceApplication(Long id) {
        // Loads by local primary key with no user or type filter.
        return mSpaceApplicationDao.load(id);
    }

    /***
     * 根据appCode从表SpaceApplication中查询数据
     */
    public SpaceApplication querySpaceApplicationByKey(String appCode) {
        String userId = LogicEngine.getInstance().getUser().getId();
        // Matches any package type, unlike the appid lookup below, which requires APP_PACKAGE.
        return mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.AppCode.eq(appCode), SpaceApplicationDao.Properties.UserId.eq(userId)).unique();
    }

    /***
     * 根据appid从表SpaceApplication中查询数据
     */
    public SpaceApplication querySpaceApplicationByAppid(String appid) {
        mSpaceApplicationDao.queryBuilder().build().list();
        String userId = LogicEngine.getInstance().getUser().getId();
        // Returns the current user's APP_PACKAGE row with this app id, or null when none matches.
        return mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.AppId.eq(appid)
                , SpaceApplicationDao.Properties.UserId.eq(userId)
                , SpaceApplicationDao.Properties.PackageType.eq("APP_PACKAGE")).unique();
    }

    /***
     * 从表SpaceApplication中查询数据
     */
    public List<SpaceApplication> querySpaceApplication() {
        String userId = LogicEngine.getInstance().getUser().getId();
        return mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId)
                , SpaceApplicationDao.Properties.PackageType.eq("APP_PACKAGE")).list();
    }

    /**
     * 根据appCode来删除表SpaceApplication中的数据
     */
    public void deleteSpaceApplicationByKey(String appCode) {
        String userId = LogicEngine.getInstance().getUser().getId();
        // Only the application row is deleted here. Its join rows and categories stay, unlike in
        // deleteSpaceApplicationByAppId.
        SpaceApplication packet = mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.AppCode.eq(appCode)
                , SpaceApplicationDao.Properties.UserId.eq(userId)
                , SpaceApplicationDao.Properties.PackageType.eq("APP_PACKAGE")).unique();
        if (packet != null) {
            mSpaceApplicationDao.delete(packet);
        }
    }

    /**
     * 根据appid来删除表SpaceApplication和数据库Join_ApplicationCategory中的数据
     */
    public void deleteSpaceApplicationByAppId(String appId) {
        String userId = LogicEngine.getInstance().getUser().getId();
        SpaceApplication spaceApplication = mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.AppId.eq(appId)
                , SpaceApplicationDao.Properties.UserId.eq(userId)
                , SpaceApplicationDao.Properties.PackageType.eq("APP_PACKAGE")).unique();
        // A null lookup result is fine, because deleteApplicationAndCategory returns at once on
        // null.
        deleteApplicationAndCategory(spaceApplication);
    }

    /**
     * 删除指定Module下不在网络appId内的应用及其分类关联数据
     */
    public void deleteLocalSpaceApplicationNetNotExist(long moduleLocalId, List<String> appIds) {
        // Only null returns early. Unlike the module variant, an empty list goes on to the query.
        if (appIds == null) {
            return;
        }
        String userId = LogicEngine.getInstance().getUser().getId();
        // Limits the delete to one module by its local id and to APP_PACKAGE rows whose app id is
        // not in appIds.
        List<SpaceApplication> list = mSpaceApplicationDao.queryBuilder().where(SpaceApplicationDao.Properties.UserId.eq(userId)
                , SpaceApplicationDao.Properties.ModuleLocalId.eq(moduleLocalId)
                , SpaceApplicationDao.Properties.PackageType.eq("APP_PACKAGE")
                , SpaceApplicationDao.Properties.AppId.notIn(appIds)).build().list();
        deleteApplicationAndCategory(list);
    }

    /**
     * 删除应用和应用分类的关联表信息
     */
    public void deleteApplicationAndCategory(List<SpaceApplication> packets) {
        // Null returns early. Each application is handled by the single-entity overload, so each
        // one's join rows and categories go with it.
        if (packets == null) {
            return;
        }
        for (SpaceApplication spaceApplication : packets) {
            deleteApplicationAndCategory(spaceApplication);
        }
    }

    /**
     * 更新应用及分类关联数据
     */
    public long updateSpaceApplicationAndCategory(SpaceApplication spaceApplication, List<ApplicationCategory> categoryIdList) {
        String userId = LogicEngine.getInstance().getUser().getId();
        // A null or empty new list means the application ends with no categories: all its join
        // rows, and its category rows that no other application links to, are deleted before the
        // application is saved.
        if (categoryIdList == null || categoryIdList.isEmpty()) {
            // The categories currently linked to the application, read before its join rows are
            // deleted.
            List<ApplicationCategory> list = spaceApplication.getCategoryIdList();
            mJoinApplicationCategoryDao.queryBuilder()
                    .where(JoinApplicationCategoryDao.Properties.UesrId.eq(userId), JoinApplicationCategoryDao.Properties.LocalId.eq(spaceApplication.getLocalId()))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
            for (ApplicationCategory applicationCategory : list) {
                // Runs after this application's join rows were deleted, so a count of 0 means no
                // other application of this user still links to the category.
                if (applicationCategory != null && mJoinApplicationCategoryDao.queryBuilder().where(JoinApplicationCategoryDao.Properties.UesrId.eq(userId)
                        , JoinApplicationCategoryDao.Properties.CategoryId.eq(applicationCategory.getCategoryId())).count() == 0) {
                    mApplicationCategoryDao.delete(applicationCategory);
                }
            }
            // The application row is saved only after its category links are cleared.
            return mSpaceApplicationDao.insertOrReplace(spaceApplication);

        } else {
            List<ApplicationCategory> list = spaceApplication.getCategoryIdList();
            // With no existing categories there is nothing to reconcile, so the new categories and
            // join rows are inserted directly.
            if (list == null || list.isEmpty()) {
                insertApplicationCategory(spaceApplication.getLocalId(), categoryIdList);
                return mSpaceApplicationDao.insertOrReplace(spaceApplication);
            }
            // Worked case: old categories [A, B] and new [A, C] give categoryIds [A, C]. The join
            // row for B is deleted, B is deleted if unlinked, and then C gains a join row while
            // A's is kept.
            List<String> categoryIds = new ArrayList<>();
            for (Iterator<ApplicationCategory> iterator = categoryIdList.iterator(); iterator.hasNext(); ) {
                ApplicationCategory applicationCategory = iterator.next();
                if (applicationCategory == null) {
                    // Removes null entries from the caller's list itself, so
                    // updateApplicationCategory, which does not skip nulls, gets none.
                    iterator.remove();
                    continue;
                }
                categoryIds.add(applicationCategory.getCategoryId());
            }
            // Deletes only this application's join rows whose category is no longer in the new
            // list. Kept categories keep their rows.
            mJoinApplicationCategoryDao.queryBuilder().where(JoinApplicationCategoryDao.Properties.UesrId.eq(userId)
                    , JoinApplicationCategoryDao.Properties.LocalId.eq(spaceApplication.getLocalId()), JoinApplicationCategoryDao.Properties.CategoryId.notIn(categoryIds)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
            // Dropped categories of this application are deleted only when no other application
            // of this user still links to them.
            for (ApplicationCategory applicationCategory : list) {
                if (applicationCategory != null && !categoryIds.contains(applicationCategory.getCategoryId())
                        && mJoinApplicationCategoryDao.queryBuilder().where(JoinApplicationCategoryDao.Properties.UesrId.eq(userId)
                        , JoinApplicationCategoryDao.Properties.CategoryId.eq(applicationCategory.getCategoryId())).count() == 0) {
                    mApplicationCategoryDao.delete(applicationCategory);
                }
            }
            // Adds the join rows and category rows that are missing, then saves the application
            // row.
            updateApplicationCategory(spaceApplication.getLocalId(), categoryIdList);
            return mSpaceApplicationDao.insertOrReplace(spaceApplication);
        }
    }

    /**
     * 更新本地应用中心数据
     */
    public void updateSpaceCommonApplication(SpaceCommonApplication packets) {
        // A null argument is ignored.
        if (packets != null) {
            mSpaceCommonApplicationDao.insertOrReplace(packets);
        }
    }

    /**
     * 删除本地应用中心数据
     */
    public void deleteSpaceCommonApplication() {
        // Clears common applications of every user, unlike the user-filtered query above.
        mSpaceCommonApplicationDao.deleteAll();
    }

    /**
     * 插入本地分类到关联表
     */
    public void insertApplicationCategory(long applicationId, List<ApplicationCategory> category) {
        // A null list returns early. Null entries are skipped in the loop.
        if (category == null) {
            return;
        }
        String userId = LogicEngine.getInstance().getUser().getId();
        for (ApplicationCategory c : category) {
            if (c == null) {
                continue;
            }
            // Stamps each category with the current user before saving it, then writes a join row
            // that links it to the application's local id.
            c.setUserId(userId);
            mApplicationCategoryDao.insertOrReplace(c);
            JoinApplicationCategory j = new JoinApplicationCategory();
            j.setUesrId(userId);
            j.setCategoryId(c.getCategoryId());
            j.setLocalId(applicationId);
            mJoinApplicationCategoryDao.insertOrReplace(j);
        }
    }

    /**
     * 插入或者更新本地分类到关联表
     */
    private void updateApplicationCategory(long applicationId, List<ApplicationCategory> category) {
        if (category == null) {
            return;
        }
        String userId = LogicEngine.getInstance().getUser().getId();
        for (ApplicationCategory c : category) {
            // Looks for this user's join row for this category and application. When one exists,
            // the category row is not saved again and the found join row is written back as it is.
            JoinApplicationCategory obj = mJoinApplicationCategoryDao.queryBuilder().where(JoinApplicationCategoryDao.Properties.UesrId.eq(userId)
                    , JoinApplicationCategoryDao.Properties.CategoryId.eq(c.getCategoryId())
                    , JoinApplicationCategoryDao.Properties.LocalId.eq(applicationId)).build().unique();
            if (obj == null) {
                // A missing link saves the category under the current user and builds a new join
                // row for it.
                c.setUserId(userId);
                mApplicationCategoryDao.insertOrReplace(c);
                obj = new JoinApplicationCategory();
                obj.setCategoryId(c.getCategoryId());
                obj.setUesrId(userId);
                obj.setLocalId(applicationId);
            }
            mJoinApplicationCategoryDao.insertOrReplace(obj);
        }
    }

    /**
     * 删除应用和应用分类的关联表信息
     */
    public void deleteApplicationAndCategory(SpaceApplication spaceApplication) {
        if (spaceApplication == null) {
            return;
        }
        // With no category list there is nothing to unlink, so only the application row is
        // deleted.
        List<ApplicationCategory> list = spaceApplication.getCategoryIdList();
        if (list == null) {
            spaceApplication.delete();
            return;
        }
        String userId = LogicEngine.getInstance().getUser().getId();
        // Each linked category row is deleted right after its join row, without checking whether
        // other applications still link to it, which the update path does check.
        for (ApplicationCategory applicationCategory : list) {
            if(applicationCategory == null){
                continue;
            }
            mJoinApplicationCategoryDao.queryBuilder()
                    .where(JoinApplicationCategoryDao.Properties.UesrId.eq(userId)
                            , JoinApplicationCategoryDao.Properties.LocalId.eq(spaceApplication.getLocalId())
                            , JoinApplicationCategoryDao.Properties.CategoryId.eq(applicationCategory.getCategoryId()))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
            applicationCategory.delete();
        }
        // The application row is deleted last, after all its join and category rows.
        spaceApplication.delete();
    }

    /**
     * 查询应用分类关联表
     */
    public List<JoinApplicationCategory> queryJoinApplicationCategory() {
        // Join rows of every user, with no filter.
        return mJoinApplicationCategoryDao.queryBuilder().list();
    }

    /**
     * 查询应用分类
     */
    public List<ApplicationCategory> queryApplicationCategory() {
        // Categories of every user, with no filter.
        return mApplicationCategoryDao.queryBuilder().list();
    }

}
