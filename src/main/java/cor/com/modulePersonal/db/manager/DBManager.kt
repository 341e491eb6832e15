/*
 * Holds a single greenDAO session over the encrypted skin database and exposes DAOs for common and
 * holiday skins. The first getInstance call opens the database through XDBHelper and builds a
 * session with no identity scope, so queries do not reuse cached entities; later calls return the
 * same instance. Two queries look up the holiday skin in effect today and a common skin by id.
 */
package cor.com.modulePersonal.db.manager

import android.content.Context
import cor.com.modulePersonal.db.greendao.DaoMaster
import cor.com.modulePersonal.db.greendao.DaoSession
import cor.com.modulePersonal.db.greendao.HolidaySkinInfoDao
import cor.com.modulePersonal.db.greendao.SkinInfoDao
import cor.com.modulePersonal.db.table.HolidaySkinInfo
import cor.com.modulePersonal.db.table.SkinInfo
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.greendao.identityscope.IdentityScopeType

class DBManager private constructor(val mContext:Context){

    companion object {
        @Volatile
        private var mDbManager:DBManager? = null
        /**
         * Double-checked locking on the volatile field. The Context from the first call is the one
         * kept, and later arguments are ignored.
         */
        fun getInstance(context: Context):DBManager{
            if(mDbManager == null){
                //加锁
                synchronized(DBManager::class.java){
                    if(mDbManager == null){
                        mDbManager = DBManager(context)
                    }
                }
            }
            return mDbManager!!
        }
    }

    private val DB_NAME = "skin_e.db"
    private var mDaoMaster:DaoMaster
    private var mDaoSession:DaoSession

    var mSkinInfoDao: SkinInfoDao

    var mHolidaySkinInfoDao:HolidaySkinInfoDao

    init{
        val helper = XDBHelper(mContext, DB_NAME, null)
        mDaoMaster =  DaoMaster(helper.getEncryptedWritableDb("<db-password>"))
        mDaoSession = mDaoMaster.newSession(IdentityScopeType.None)
        mSkinInfoDao = mDaoSession.skinInfoDao
        mHolidaySkinInfoDao = mDaoSession.holidaySkinInfoDao
    }

    //查询节日皮肤
    fun getHolidaySkin(): HolidaySkinInfo?{
        val formater = SimpleDateFormat("yyyy-MM-dd")
        // Formatting and then parsing drops the time of day, so 14:30 today becomes 00:00 today
        // and the range check compares whole days.
        val curTime = formater.parse(formater.format(Date()))

        // unique() returns null when no row's begin-to-end range contains today.
        val skinLists = mHolidaySkinInfoDao.queryBuilder()
                .where(HolidaySkinInfoDao.Properties.EffectBeginDate.le(curTime),
                        HolidaySkinInfoDao.Properties.EffectEndDate.ge(curTime))
                .build()
                .unique()
        return skinLists
    }

    //查询普通皮肤
    fun getSelectedCommonSkin(id:String):SkinInfo?{
        // Returns null if no skin has this id.
        return mSkinInfoDao.queryBuilder()
                .where(SkinInfoDao.Properties.Id.eq(id))
                .unique()
    }
}
