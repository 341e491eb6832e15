package com.solsavan.database;

import android.content.Context;

import com.solsavan.database.greendao.DaoMaster;
import com.solsavan.database.greendao.DaoSession;
import com.solsavan.database.greendao.FileRecordDao;
import com.solsavan.database.greendao.MemberDao;
import com.solsavan.database.table.FileRecord;
import com.solsavan.database.table.Member;
import com.solsavan.database.table.Organization;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;

/**
 * The local greenDAO database (file "solsavan.db"): contacts, organisations and the records of
 * transferred files.
 */
public class XDbManager {

    private static final String DB_NAME = "solsavan.db";

    private static XDbManager instance;

    private final DaoSession mDaoSession;

    private XDbManager(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // a newer schema keeps the stored rows and adds the tables it lacks
                DaoMaster.createAllTables(db, true);
            }
        };
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized XDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new XDbManager(context);
        }
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public Member queryMember(String id) {
        return mDaoSession.getMemberDao().load(id);
    }

    /**
     * Members whose name, pinyin or login name contains keyword.
     */
    public List<Member> queryMemberByName(String keyword) {
        String like = "%" + keyword + "%";
        return mDaoSession.getMemberDao().queryBuilder()
                .whereOr(MemberDao.Properties.UserName.like(like),
                        MemberDao.Properties.PinyinName.like(like),
                        MemberDao.Properties.LoginName.like(like))
                .list();
    }

    public List<Member> queryAllMemberList() {
        return getAllMemberQuery().forCurrentThread().list();
    }

    /**
     * All members by pinyin, as a query that an AsyncSession can run.
     */
    public Query<Member> getAllMemberQuery() {
        return mDaoSession.getMemberDao().queryBuilder().orderAsc(MemberDao.Properties.PinyinName).build();
    }

    /**
     * Inserts the members, replacing those with the same id. A null list changes nothing.
     */
    public boolean insertMemberList(List<Member> members) {
        if (members == null) {
            return true;
        }
        try {
            mDaoSession.getMemberDao().insertOrReplaceInTx(members);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the members with these ids. A null list changes nothing.
     */
    public boolean deleteMemberByIds(List<String> ids) {
        if (ids == null) {
            return true;
        }
        try {
            mDaoSession.getMemberDao().deleteByKeyInTx(ids);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public Organization queryOrganization(String id) {
        return mDaoSession.getOrganizationDao().load(id);
    }

    /**
     * The records of the file with this sha, for downloads (1) or uploads (0), newest first.
     */
    public List<FileRecord> loadFileRecordBySha(String sha, int downOrUpload) {
        return mDaoSession.getFileRecordDao().queryBuilder()
                .where(FileRecordDao.Properties.Sha.eq(sha), FileRecordDao.Properties.DownOrUpload.eq(downOrUpload))
                .orderDesc(FileRecordDao.Properties.Id)
                .list();
    }

    /**
     * The newest record of the file with this sha, or null.
     */
    public FileRecord loadFileRecordBySha1(String sha, int downOrUpload) {
        List<FileRecord> records = loadFileRecordBySha(sha, downOrUpload);
        return records.isEmpty() ? null : records.get(0);
    }

    public void insertFileRecord(FileRecord record) {
        mDaoSession.getFileRecordDao().insert(record);
    }
}
