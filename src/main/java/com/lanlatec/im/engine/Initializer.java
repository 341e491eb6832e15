package com.lanlatec.im.engine;

import android.content.Context;

import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.adapter.IMBaseAdapter;
import com.lanlatec.im.engine.adapter.IMUserAdapter;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;

import java.util.List;

/**
 * Starts the IM of the signed-in user: the contacts adapter gets the IM database, and the first
 * pull of the new messages (which starts the push) tells whether the IM is ready.
 */
public class Initializer {
    private final Context mContext;
    private final IMUserAdapter<Member> mUserAdapter;

    public Initializer(Context context, IMUserAdapter<Member> userAdapter) throws IMBaseAdapter.AdapterException {
        if (userAdapter == null) {
            throw new IMBaseAdapter.AdapterException(-1, "no IM user adapter");
        }
        mContext = context;
        mUserAdapter = userAdapter;
    }

    public void init(LogicEngine logicEngine, final IResultCallback<IMProvider, String> callback) {
        if (logicEngine == null || logicEngine.getUser() == null) {
            callback.fail("not logged in");
            return;
        }
        final IMEngine engine = IMEngine.getInstance(mContext);
        mUserAdapter.setDbManager(engine.getDbManager());
        engine.getNewMessages(new IMEngine.IMCallback<List<IMMessage>, String>() {
            @Override
            public void sendSuccess(List<IMMessage> messages) {
                callback.success(engine);
            }

            @Override
            public void sendFail(String reason) {
                callback.fail(reason);
            }
        });
    }
}
