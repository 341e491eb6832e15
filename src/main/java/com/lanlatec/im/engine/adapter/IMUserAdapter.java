package com.lanlatec.im.engine.adapter;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMUser;

import java.util.List;

/**
 * The adapter of the app's contacts T to the IM's users (IMUser), kept in the IM database.
 */
public abstract class IMUserAdapter<T> extends IMBaseAdapter<T, IMUser> {
    private DbManager mDbManager;

    /** The database the users are kept in; set by the IM's start (Initializer). */
    public void setDbManager(DbManager dbManager) {
        mDbManager = dbManager;
    }

    @Override
    public void notifyDataSetChanged(List<T> list) throws AdapterException {
        if (mDbManager == null) {
            throw new AdapterException(-1, "IM not started");
        }
        for (T t : list) {
            IMUser user = transform(t);
            if (user != null && user.getId() != null) {
                mDbManager.getDaoSession().getIMUserDao().insertOrReplace(user);
            }
        }
    }
}
